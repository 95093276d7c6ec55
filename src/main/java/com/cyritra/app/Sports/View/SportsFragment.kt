/*
 * Shows the sports page as a vertical list, with the fragment acting as the view of a
 * SportsPresenter that it creates in onCreate. The presenter is set as this view in onCreate,
 * onCreateView and onViewCreated, and onViewCreated asks it to load data. The presenter then calls
 * showPage with a WidgetViewModel, which builds the LayoutAdapter, and calls showLoadingData to
 * switch between the progress and content states. Because the instance is retained, the binding is
 * inflated once and reused, and the adapter is reattached on resume and on configuration change.
 */
package com.cyritra.app.Sports.View

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.API
import com.cyritra.app.R
import com.cyritra.app.Sports.SportsContracts
import com.cyritra.app.Sports.SportsPresenter
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.Layout.LayoutAdapterType
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentSportsBinding

import com.cyritra.app.ViewModel.WidgetViewModel

class SportsFragment : BaseVideoFragment()  , SportsContracts.View{

    private val TAG = "VodFragment"

    /**
     * The setter also stores the value in basePresenter, so the base class sees the same
     * presenter, and setting it to null in onDestroy clears both.
     */
    var presenter: SportsContracts.Presenter? = null
        public set(value) {
            basePresenter = value
            field = value
        }

    var binding: FragmentSportsBinding? = null

    /**
     * Stays null until the first onCreateView, so a showPage call before then builds the adapter
     * but attaches it to nothing.
     */
    var myRecyclerView: RecyclerView? = null

    /**
     * Built in showPage and kept so that onResume and onConfigurationChanged can attach it to the
     * recycler view again.
     */
    var adapter: LayoutAdapter? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is inflated only on the first call, so later calls on the retained instance
        // reuse the same view tree and listeners.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports, container, false)
            binding?.appBar?.search?.setOnClickListener(object  :View.OnClickListener{
                override fun onClick(view: View?) {
                    presenter?.showSearch()
                }

            })
            binding?.swipeContainer?.setOnRefreshListener(object  : SwipeRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    presenter?.refreshData()
                    // The spinner is hidden after a fixed delay, not when refreshData completes.
                    Handler().postDelayed({
                        binding?.swipeContainer?.isRefreshing = false
                    }, API.SWIPE_REFRESH_SECS)
                }

            })
            myRecyclerView = binding!!.recyclerView
        }

        // Phones are locked to portrait, while tablets follow the sensor.
        if(!getResources().getBoolean(R.bool.isTablet))
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR


        // The fragment is attached as the view again each time its layout is created, before the
        // presenter is asked about its loading state.
        presenter?.view = this
        presenter?.isLoadingData()
        return  binding?.root
    }




    override  fun onResume() {
        super.onResume()

        presenter?.onResume()
        // Reattaches the current adapter to the recycler view, which is null until showPage has
        // run.
        val myRecyclerView: RecyclerView = view!!.findViewById(R.id.recyclerView)
        myRecyclerView.adapter = adapter


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val myRecyclerView: RecyclerView = view!!.findViewById(R.id.recyclerView)
        myRecyclerView.adapter = adapter
    }

    /**
     * The presenter is paused before super, and the orientation is freed to the full sensor while
     * the page is hidden.
     */
    override fun onPause() {
        presenter?.onPause()
        super.onPause()

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        this.presenter = null
    }

    //where the activity starts using this fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any view exists, so onCreateView, and the non-null assertion in
        // onViewCreated, find a presenter already set.
        presenter = SportsPresenter()
        presenter!!.view = this
        presenter?.onCreate()



        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the instance retained, onCreate does not run again on a configuration change, so
        // the presenter and cached binding survive it.
        retainInstance = true

        presenter!!.view = this

        // get the data
        presenter?.loadData()
    }

    override fun showPage(widgetViewModel: WidgetViewModel) {
        Log.i(TAG, "showPage widgetViewModel " + widgetViewModel)
        // Each call builds a new adapter, which replaces the previous one.
        adapter = LayoutAdapter(widgetViewModel, presenter!!)
        adapter!!.layoutAdapterType = LayoutAdapterType.layoutSports
        myRecyclerView?.let {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = layoutManager
            it.adapter = adapter

            // The guard stops repeated showPage calls from stacking more padding decorations.
            if (it.itemDecorationCount == 0) it.addItemDecoration(ListPaddingDecoration(activityContext!!, 0, 10))
        }



    }

    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG, "showLoadingData " + isLoading)
        if(isLoading)
            binding?.statefulLayout?.showProgress()
        else
            binding?.statefulLayout?.showContent()

    }
}
