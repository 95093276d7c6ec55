/*
 * Shows a magazine page as a list, with a presenter deciding what to load and when. onCreate
 * builds a MagazinesPresenter and attaches this view. The view callbacks then hand it the view
 * again, ask it for the loading state and start the load. The presenter answers through
 * showLoadingData, which switches the stateful layout between progress and content, and through
 * showMagazinePage, which builds a LayoutAdapter in magazine mode for the RecyclerView. Lifecycle
 * events are forwarded to the presenter, and onDestroy releases it.
 */
package com.cyritra.app.Magazines.View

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
import com.cyritra.app.Magazines.MagazinesContracts
import com.cyritra.app.Magazines.MagazinesPresenter
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.Layout.LayoutAdapterType
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentMagazinesBinding


import com.cyritra.app.ViewModel.WidgetViewModel

class MagazinesFragment : BaseVideoFragment(), MagazinesContracts.View{

    var binding: FragmentMagazinesBinding? = null
    private val TAG = "MagazinesFragment"

    /**
     * The setter copies every value into basePresenter, so the base fragment always holds the same
     * presenter; assigning null in onDestroy clears both.
     */
    var presenter: MagazinesContracts.Presenter? = null
        set(value) {
            basePresenter = value
            field = value
        }

    var myRecyclerView: RecyclerView? = null
    var adapter: LayoutAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only the first time; later calls reuse the same root, so the
        // refresh listener and myRecyclerView are set up just once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_magazines,
                container,
                false
            )
            binding?.swipeContainer?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    presenter?.refreshData()
                    // The spinner is hidden after the fixed API.SWIPE_REFRESH_SECS delay, whether
                    // or not refreshData has finished.
                    Handler().postDelayed({
                        binding?.swipeContainer?.isRefreshing = false
                    }, API.SWIPE_REFRESH_SECS)
                }
            })
            myRecyclerView = binding!!.recyclerView
        }
        // The presenter is re-attached on every view creation, not only the first.
        presenter?.setView(this)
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
        // Retaining the instance keeps binding and presenter across configuration changes, which
        // is why onCreateView checks for an existing binding.
        retainInstance = true
        presenter!!.setView(this)

        presenter?.loadData()
    }



    /**
     * onCreate runs before onCreateView and onViewCreated, so the presenter exists when those call
     * setView again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MagazinesPresenter()
        presenter!!.setView(this)
        presenter?.onCreate()
    }
    //MARK: - MagazinesContracts.View Methods

    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG, "showLoadingData $isLoading")
        if(isLoading) {
            binding?.statefulLayout?.showProgress()
        } else{
            binding?.statefulLayout?.showContent()
        }
    }

    override fun showMagazinePage(widgetViewModel: WidgetViewModel) {


        Log.i(TAG, "showMagazinePage widgetViewModel $widgetViewModel")


        // If presenter is null, the !! throws.
        adapter = LayoutAdapter(widgetViewModel, presenter!!)
        // Set before the adapter is attached, so the first layout pass already uses magazine mode.
        adapter?.layoutAdapterType = LayoutAdapterType.layoutMagazines
        myRecyclerView?.let {
            // Each call replaces the layout manager and adapter, so a new WidgetViewModel redraws
            // the whole list.
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
            // The count check keeps repeated calls from stacking padding decorations.
            if (it.itemDecorationCount == 0) it.addItemDecoration(ListPaddingDecoration(activityContext!!, 0, 10))
        }
    }
}
