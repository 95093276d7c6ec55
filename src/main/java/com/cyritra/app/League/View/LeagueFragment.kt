/*
 * Shows a league page as a vertical list of widgets and acts as the view for a league presenter.
 * onCreate creates a LeaguePresenter, reads an ItemWidget from the fragment arguments and asks the
 * presenter to load it. onCreateView inflates the layout once and wires the back and search
 * buttons, and onViewCreated hands this view to the presenter before calling its onCreate. The
 * presenter then calls back showLoadingData to switch between progress and content, and
 * showLeaguePage to fill the list. Resume, pause and destroy are forwarded to the presenter, which
 * is dropped on destroy.
 */
package com.cyritra.app.League.View

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.League.LeagueContracts
import com.cyritra.app.League.LeaguePresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentLeagueBinding
import com.google.android.material.appbar.AppBarLayout

import com.cyritra.app.ViewModel.WidgetViewModel

class LeagueFragment : BaseVideoFragment(), LeagueContracts.View {

    var mToolbar: Toolbar? = null

    /**
     * The setter copies every assignment into basePresenter, so the base fragment and this class
     * always hold the same presenter, and the null set in onDestroy clears both.
     */
    var presenter: LeagueContracts.Presenter? = null
        set(newValue) {
            basePresenter = newValue
            field = newValue
        }
    var binding: FragmentLeagueBinding? = null
    var adapter: LayoutAdapter? = null
    private val TAG = "LeagueFragment"
    /**
     * Set in onCreate and read in onCreateView, so it relies on the fragment lifecycle running
     * onCreate first.
     */
    lateinit var itemWidget: ItemWidget
    /**
     * Time of the last accepted back click, in elapsedRealtime milliseconds; ignored clicks do not
     * update it.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives a single view because the instance is retained, so inflation and
        // listener wiring happen only on the first call.
        if (binding == null) {
            Log.i("leagusefragment", itemWidget.toString())
            //Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_league, container, false)

            binding?.back?.setOnClickListener {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // For example, a click at 5000 ms followed by one at 5600 ms gives 600 < 1000,
                    // so the second click returns here and the timestamp stays 5000.
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                activity?.onBackPressed()
            }

            // Expects a non-null container; the toolbar is looked up two levels above it and is
            // found only when that ancestor is a ConstraintLayout, otherwise mToolbar stays null.
            val viewLayout = container!!.parent.parent
            if (viewLayout is ConstraintLayout) {
                mToolbar = viewLayout.findViewById(R.id.toolbar)
            }

            binding?.search?.setOnClickListener {
                presenter?.showSearch()
            }
        }

        // Re-attached on every view creation, since the view may be created again while the
        // presenter lives on.
        presenter?.view = this
        Log.i("leagusefragment", itemWidget.toString())
        presenter?.isLoadingData()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // save the state across configuration changes
        retainInstance = true

        // The presenter was created in onCreate, so it is non-null here.
        presenter!!.view = this

        presenter?.onCreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = LeaguePresenter()

        itemWidget = ItemWidget.serializeArguments(arguments)

        presenter?.loadData(itemWidget)
    }

    override fun showLeaguePage(widgetViewModel: WidgetViewModel) {
        // The adapter also gets the presenter so list items can call back into it.
        adapter = LayoutAdapter(widgetViewModel, presenter!!)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
            adapter = this@LeagueFragment.adapter
            addItemDecoration(ListPaddingDecoration(requireContext(), 0, 10))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Direction of the most recent scroll delta, read when the scroll state changes.
            var scrolledUp = false
            var scrolledDown = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.i("dx", dx.toString())
                Log.i("dy", dy.toString())
                // Negative dy means scrolling toward the top; a zero dy clears both flags.
                this.scrolledUp = dy < 0
                this.scrolledDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when {
                    // Goes transparent only once scrolling has come to rest after moving up.
                    newState == RecyclerView.SCROLL_STATE_IDLE && this.scrolledUp -> {

                        /*
                        scrolling up has stopped:
                        transparent app bar
                         */
                        requireView().findViewById<AppBarLayout>(R.id.navbar)?.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                    }
                    // Unlike the upward case, this fires on any state change, dragging or settling
                    // included, while the last delta was downward, and makes the app bar opaque.
                    this.scrolledDown -> {
                        requireView().findViewById<AppBarLayout>(R.id.navbar)?.setBackgroundColor(Color.parseColor("#000C18"))
                    }
                }
            }
        })
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    override fun getActivityContext(): Context? {
        return activity
    }

    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG, "showLoadingData " + isLoading)
        if (isLoading) {

            binding?.statefulLayout?.showProgress()
        } else {
            binding?.statefulLayout?.showContent()

        }
    }

    override fun showAlertForEventError(string: String) {
        // basePresenter is the same object as presenter because of that property's setter.
        basePresenter?.loadAlertError(string)
    }

}
