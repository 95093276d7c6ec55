/*
 * Runs the calendar screen: a current-month title, a filter button that opens a category picker,
 * and day tabs linked to a pager of day fragments. The presenter, built when the fields are
 * initialized, gets the lifecycle calls and answers through showLiveCategories, which fills the
 * filter list, and showFragments, which builds the pager and tabs. A filter picked in the dialog
 * goes to the presenter and is also kept in filterItem, so day fragments delivered later get the
 * same filter. The binding is inflated once and kept, so a recreated view reuses it.
 */
package com.cyritra.app.LiveHome.View

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.cyritra.app.BaseActivity.OnListItemClickedListener
import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.Translation
import com.cyritra.app.LiveDay.View.LiveDayFragment
import com.cyritra.app.LiveHome.LiveHomeContracts
import com.cyritra.app.LiveHome.LiveHomePresenter
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.SchedulePagingItem
import com.cyritra.app.R
import com.cyritra.app.UXClasses.BorderFrameLayout
import com.cyritra.app.UXClasses.capitalizeFirstLetter
import com.cyritra.app.databinding.FragmentLiveHomeBinding
import com.google.android.material.tabs.TabLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LiveHomeFragment : BaseVideoFragment(), LiveHomeContracts.View {

    /**
     * Kept across view recreation; onCreateView inflates only while this is null, so later calls
     * return the same root.
     */
    var binding: FragmentLiveHomeBinding? = null
    var listener: TabLayout.OnTabSelectedListener? = null
    var adapter: LiveDayFragmentPagerAdapter? = null
    /**
     * Holds the first result passed to showFragments; later calls leave it unchanged.
     */
    var pairs: Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int>? = null
    val TAG = "LiveHomeFragment"
    /**
     * Filled by showLiveCategories; dialog positions index into it, so its order must match the
     * dialog's list.
     */
    var filters: MutableCollection<LiveFilterCategory> = mutableListOf()
    var currentFilterTabSelected = 0
    /**
     * Index of the day tab to show; showFragments sets it from the presenter's value and the
     * day-tab listener updates it.
     */
    var currentDayTabSelected = 0
    /**
     * Last filter picked in the dialog; showFragments applies it to each day fragment it receives.
     */
    var filterItem: LiveFilterCategory? = null
    /**
     * One dialog instance for the fragment's life; this is why the click handler checks isAdded
     * before showing it again.
     */
    val dialogFragment: FiltersDialogFragment = FiltersDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_live_home, container, false
            )

            binding?.appBar?.appBarLogo?.text = "Calendario"
            binding?.appBar?.back?.visibility = View.GONE

            // Current Month
            val date: Date = Calendar.getInstance().time
            // A full month name in the locale mapped to the app's language code; for example,
            // March under a Spanish locale gives "marzo", which capitalize turns into "Marzo".
            val monthFormat: DateFormat = SimpleDateFormat("MMMM", Translation.supportedLanguageLocale.get(Translation.getLangCode()))
            val month: String = monthFormat.format(date)
            binding?.monthTitle?.text = month.capitalize()

            //Filters Dialog
            binding?.scheduled?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The dialog already shown takes no second show.
                    if (dialogFragment.isAdded) return
                    val args = Bundle()
                    // The bundle API takes an ArrayList, so the collection is copied into one;
                    // this needs LiveFilterCategory to be Parcelable.
                    args.putParcelableArrayList("filters", ArrayList(filters.toList()))

                    val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                    dialogFragment.arguments = args
                    dialogFragment.show(transaction, FiltersDialogFragment.TAG)

                    // The callback gets a position in filters; elementAt throws if that position
                    // is outside the collection.
                    dialogFragment.setOnListItemSelectedListener(object : OnListItemClickedListener {
                        override fun onListItemClick(resourceId: Int) {
                            filterItem = filters.elementAt(resourceId)
                            binding?.scheduled?.text = filters.elementAt(resourceId).name
                            presenter?.filterForIndex(resourceId)
                            dialogFragment.dismiss()
                        }
                    })
                }
            })

            // Phones are locked to portrait; tablets follow the device sensor.
            if (!resources.getBoolean(R.bool.isTablet)) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        return binding?.root
    }

    override fun showAlertForEventError(error: String) {
        showCustomDialog(error, null)
    }

    /**
     * Created when the fragment object is built, before any view exists, so the presenter must not
     * touch the view until onCreate is forwarded.
     */
    var presenter: LiveHomeContracts.Presenter? = LiveHomePresenter(this)

    override fun onResume() {
        super.onResume()
        presenter?.onResume()

    }

    override fun onPause() {
        // The presenter is paused before the base class handles onPause, the reverse of the
        // onResume order.
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // After this, every presenter?. call in the fragment does nothing.
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.onCreate()
        // A non-null adapter means showFragments already ran for a kept binding, so loading again
        // is skipped.
        if (adapter == null) {
            presenter?.loadData()
        }
    }

    override fun showLiveCategories(categories: Collection<LiveFilterCategory>) {
        // Adds to the list instead of replacing it, so a second delivery of categories appends its
        // entries after the first.
        filters.addAll(categories)

        listener = object : TabLayout.OnTabSelectedListener {


            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab is expected to carry a TextView as its custom view; any other view
                // makes this cast throw.
                val textView: TextView = tab.customView as TextView

                // context!! throws if the fragment is no longer attached when the tab event
                // arrives.
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.tab_live_home_selected))
                presenter?.filterForIndex(tab.position)
                currentFilterTabSelected = tab.position
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView: TextView = tab.customView as TextView
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.tab_live_home_unselected))
            }


            override fun onTabReselected(tab: TabLayout.Tab) {
                val textView: TextView = tab.customView as TextView
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.tab_live_home_selected))
            }

        };

    }

    override fun showFragments(fragments: Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int>) {
        if (pairs == null) {
            pairs = fragments
        }
        var dayFragments: MutableCollection<LiveDayFragment> = mutableListOf()
        for (pair: Pair<LiveDayFragment, SchedulePagingItem> in fragments.first
        ) {
            val fragment: LiveDayFragment = pair.first
            // Filters only fragments whose category differs from the picked one, which avoids
            // refiltering a day that already shows it.
            if (filterItem != null && fragment.liveFilterCategory != filterItem) {
                fragment.presenter?.filter(filterItem!!)
            }
            dayFragments.add(fragment);
        }
        // A new adapter is built on every call, so the pager and its tabs are rebuilt from the
        // given list.
        adapter = LiveDayFragmentPagerAdapter(
            requireContext(),
            childFragmentManager,
            dayFragments
        )
        binding?.viewpager?.adapter = adapter


        // This rebuilds the tabs from the adapter's pages, so custom views must be set afterwards,
        // as the loop below does.
        binding?.tabsDays?.setupWithViewPager(binding?.viewpager)

        for (i in 0 until fragments.first.size) {

            var schedulePagingItem: SchedulePagingItem = fragments.first.elementAt(i).second
            val inflater = LayoutInflater.from(context)
            // month_hidden carries the month for this day; the tab listener reads it to update the
            // title when a tab in another month is picked.
            val holder = inflater.inflate(R.layout.live_day_tab, null, false) as BorderFrameLayout


            val month_hidden: TextView = holder.findViewById(R.id.month_hidden)
            holder.findViewById<TextView>(R.id.day).text = schedulePagingItem.dateText
            holder.findViewById<TextView>(R.id.month).text = schedulePagingItem.weekdayText
            month_hidden.text = schedulePagingItem.monthText

            holder.minimumHeight = resources.getDimension(R.dimen.liveTabHeight).toInt()

            // fragments.second is the index the presenter wants shown; only that tab gets the
            // selected look at build time.
            if (i == fragments.second) {
                holder.background = resources.getDrawable(R.drawable.corner_radius)
                holder.findViewById<TextView>(R.id.day).setTextColor(ContextCompat.getColor(requireContext(),R.color.textColorLight))
                holder.findViewById<TextView>(R.id.month).setTextColor(ContextCompat.getColor(requireContext(),R.color.textColorLight))
            }

            binding?.tabsDays?.getTabAt(i)?.customView = holder
          }

        // Read by the delayed selection below and updated by the listener as the user changes
        // days.
        this.currentDayTabSelected = fragments.second

        binding?.tabsDays?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView: View? = tab.customView
                if (tabView != null) {
                    tabView.findViewById<TextView>(R.id.day)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.textColorLight))
                    tabView.findViewById<TextView>(R.id.month)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.textColorLight))
                    tabView.background = resources.getDrawable(R.drawable.corner_radius)

                    currentDayTabSelected = tab.position

                    val month_hidden: TextView = tabView.findViewById(R.id.month_hidden)

                    binding?.monthTitle?.text = month_hidden.text.toString().capitalizeFirstLetter()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView: View? = tab.customView
                if (tabView != null) {
                    // The background is set three times; the last line sets the unselected
                    // drawable again, and that is the one the tab keeps.
                    tabView.background = resources.getDrawable(R.drawable.unselected_day)
                    tabView.findViewById<TextView>(R.id.day)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.tab_live_day_unselected))
                    tabView.findViewById<TextView>(R.id.month)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.tab_live_day_unselected))
                    tabView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.liveDayBackground))

                    tabView.background = resources.getDrawable(R.drawable.unselected_day)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabView: View? = tab.customView
                if (tabView != null) {
                    tabView.findViewById<TextView>(R.id.day)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.textColorLight))
                    tabView.findViewById<TextView>(R.id.month)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.textColorLight))
                    tabView.setBackgroundColor(
                        ContextCompat.getColor(context!!, R.color.liveDaySelectBackground)
                    )

                    tabView.background = resources.getDrawable(R.drawable.corner_radius)
                }
            }
        })

        if (binding?.tabsDays != null) {
            // The tabs usually start on the pager's current page, which is 0 for a new adapter. If
            // the presenter asked for index 3, the two differ, and tab 3 is selected after 900 ms.
            // That fires the listener, which styles the tab and sets the month title.
            if (currentDayTabSelected != binding?.tabsDays?.selectedTabPosition) {
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        // The binding may have changed by the time this runs, so exceptions are
                        // printed and not rethrown.
                        try {
                            binding?.tabsDays?.getTabAt(currentDayTabSelected)?.select()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 900)
            }
        }

    }

    /**
     * Errors while loading categories cause no visible change here.
     */
    override fun showErrorLoadingCategories(error: String) {

    }

    /**
     * A category load that is still running shows no indicator here.
     */
    override fun showLoadingCategories() {

    }

}
