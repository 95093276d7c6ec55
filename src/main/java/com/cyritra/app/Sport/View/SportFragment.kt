/*
 * Shows a sport page for the ItemWidget passed in the arguments, following a view/presenter split.
 * onCreate builds a SportPresenter and asks it for categories and page data. onCreateView inflates
 * the binding and wires the back and search buttons. The presenter answers through
 * showLoadingData, showPage and showCategory. Lifecycle callbacks are forwarded to the presenter,
 * and the portrait lock set in onCreate is lifted in onPause.
 */
package com.cyritra.app.Sport.View

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Models.Category
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R
import com.cyritra.app.Sport.SportContracts
import com.cyritra.app.Sport.SportPresenter
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentSportBinding
import com.google.android.material.appbar.AppBarLayout
import com.cyritra.app.ViewModel.WidgetViewModel

class SportFragment : BaseVideoFragment(), SportContracts.View {

    private val TAG = "SportFragment"
    private var mLastClickTime: Long = 0
    var presenter: SportContracts.Presenter? = null
        set(value) {
            basePresenter = value
            field = value
        }
    var binding: FragmentSportBinding? = null

    var mToolbar: Toolbar? = null
    lateinit var itemWidget: ItemWidget
    var adapter: LayoutAdapter? = null
    var adapterGrid: LayoutAdapter? = null
    var recyclerView: RecyclerView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The binding survives view recreation because retainInstance keeps this fragment, so
        // inflation, click listeners and the toolbar lookup run only on the first call.
        if (binding == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sport, container, false)
            binding?.let {
                it.back?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Debounces the back button: with the last accepted tap at 5000 ms, a tap
                        // at 5800 gives 800 < 1000 and is ignored, while one at 6100 goes through.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        activity?.onBackPressed()
                    }
                })
            }
            binding?.let {
                it.search?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        presenter?.showSearch()
                    }
                })
            }

            // The toolbar is searched two parents above the container, and only when that view is
            // a ConstraintLayout; otherwise mToolbar stays null.
            if(container!!.parent.parent is ConstraintLayout){
                mToolbar = (container.parent.parent as ConstraintLayout).findViewById<Toolbar>(R.id.toolbar)

            }
            recyclerView = binding!!.recyclerView
        }

        // Runs on every view creation, so the presenter points at this fragment even when the
        // retained binding is reused.
        presenter?.view = this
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


        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter?.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes, which is what lets the
        // binding and presenter fields outlive a destroyed view.
        retainInstance = true
        presenter!!.view = this

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter?.onCreate()
        // The presenter is created here, before onCreateView and onViewCreated, which both rely on
        // it being set.
        presenter = SportPresenter()

        try {
            // The cast throws if the argument is missing or has another type; the exception is
            // caught and only printed.
            itemWidget = arguments?.get("itemWidget") as ItemWidget
            Log.i(TAG, "itemWidget ${itemWidget}")

        } catch (e: Exception) {
            e.printStackTrace()

        }
        //get categories and page data for the sport item
        presenter?.loadCategories(itemWidget)
        presenter?.loadData(itemWidget)
        //portrait orientation while the sport page is shown
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }


    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG, "showLoadingData ${isLoading}")
        // True shows the progress state of the stateful layout, and false switches it back to
        // content.
        if (isLoading) {
            binding?.let {
                it.statefulLayout?.showProgress()
            }


        } else {
            binding?.let {
                it.statefulLayout?.showContent()
            }

        }
    }

    override fun showPage(widgetViewModel: WidgetViewModel) {

          // Grid widgets are copied into their own WidgetViewModel for adapterGrid, while the
          // vertical list adapter receives the whole view model.
          val queue :  List<Widget> = widgetViewModel.grid
            var widgetViewModelGrid   = WidgetViewModel()
        widgetViewModelGrid.widgets.addAll(queue)
         adapter = LayoutAdapter(widgetViewModel,presenter!!)
         recyclerView!!.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(ListPaddingDecoration(getActivityContext()!!,0,10))
        //navbar turns transparent after scrolling up and dark while scrolling down
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var scrolledUp = false
            private var scrolledDown = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.i("dx", dx.toString())
                Log.i("dy",""+dy)
                // Only the most recent scroll delta matters: negative dy marks the list as last
                // moved toward its top, positive dy toward its end, and zero clears both.
                scrolledUp = dy < 0
                scrolledDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The transparent colour is applied only once scrolling has settled to idle after
                // an upward move.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledUp) {
                    view!!.findViewById<AppBarLayout>(R.id.navbar)?.let {
                        it.setBackgroundColor(Color.parseColor("#00FFFFFF"))


                    }

                } else if (scrolledDown) {
                    view!!.findViewById<AppBarLayout>(R.id.navbar)?.let {

                        it.setBackgroundColor(Color.parseColor("#000C18"))
                    }
                }

            }

        })

         adapterGrid = LayoutAdapter(
            widgetViewModelGrid,
            presenter!!
        )
    }


    override fun showCategory(categories: List<Category>) {
        // Builds an ArrayAdapter over the categories, using spinner_selected_item for the shown
        // row and the platform's simple dropdown layout for the open list.
        ArrayAdapter(
            requireContext(),
            R.layout.spinner_selected_item,
            categories
        ).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

}
