/*
 * Shows the home page list for a HomePresenter that it creates in onCreate and also hands to
 * BaseVideoFragment as basePresenter. Lifecycle events are passed on to the presenter, which calls
 * back into showLoadingData and showHomePage. The binding is inflated once and kept in a field, so
 * later onCreateView calls reuse it and its listeners. showHomePage builds a new LayoutAdapter
 * over the given model on every call. It attaches that adapter to the RecyclerView only when the
 * fragment's view exists.
 */
package com.cyritra.app.Home.View

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.API
import com.cyritra.app.Home.HomeContracts
import com.cyritra.app.Home.HomePresenter
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentHomeBinding

import com.cyritra.app.ViewModel.WidgetViewModel

class HomeFragment : BaseVideoFragment(), HomeContracts.View {

    private val TAG = "HomeFragment"
    var adapter: LayoutAdapter? = null
    var binding: FragmentHomeBinding? = null

    /**
     * The setter copies every assignment into basePresenter, including the null set in onDestroy.
     */
    var presenter: HomeContracts.Presenter? = null
        set(value) {
            basePresenter = value
            field = value
        }




    override fun onResume() {
        super.onResume()
        presenter?.onResume()

    }

    override fun onPause() {
        presenter?.onPause()
        // The presenter is paused before the base class, the reverse of the order in onResume.
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // Clearing through the setter also clears basePresenter.
        this.presenter = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A reused binding keeps the listeners it already has, so they are attached only once per
        // fragment instance.
        if (binding == null) {

            binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false)

            binding?.appBar?.search?.setOnClickListener {
                presenter?.showSearch()
            }

            binding?.swipeContainer?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                presenter?.refreshHome()

                // The indicator is hidden after API.SWIPE_REFRESH_SECS, which postDelayed takes as
                // milliseconds. This happens whether or not the refresh has finished.
                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Stop the refreshing indicator
                            binding?.swipeContainer?.isRefreshing = false
                        }, API.SWIPE_REFRESH_SECS)
            })
        }


        // Phones are locked to portrait, while tablets follow the sensor.
        if (!resources.getBoolean(R.bool.isTablet)) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        presenter?.view = this
        // The view is attached before isLoadingData, so the presenter can call back into this
        // fragment.
        presenter?.isLoadingData()
        return binding?.root
    }

    override fun showLoadingData(isLoading: Boolean) {
        if(isLoading){
            binding?.statefulLayout?.showProgress()
        }else{
            binding?.statefulLayout?.showContent()
        }
    }

    override fun userChangedRefresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists. The view reference is set later, in onCreateView and
        // onViewCreated.
        presenter = HomePresenter()
        presenter?.loadData()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This requires a non-null presenter, which holds from
        // onCreate until onDestroy.
        this.retainInstance = true
        presenter!!.view = this
        presenter?.onCreate()

    }

    override fun showHomePage(widgetViewModel: WidgetViewModel) {
        adapter = LayoutAdapter(widgetViewModel,presenter!!)
        // A page whose view is gone (another screen covers it) keeps the adapter for later.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { myList ->

            myList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            myList.adapter = adapter
            // The count check stops repeated calls from stacking padding decorations on the same
            // list.
            if (myList.itemDecorationCount == 0) myList.addItemDecoration(ListPaddingDecoration(activityContext!!, 0,10))
        }




    }
}
