/*
 * Shows a vertical list of widgets that are loaded from the "url" argument, under a header taken
 * from the "title" argument. onCreate creates a ViewAllPresenter and asks it to load the URL. The
 * presenter later calls back showLoadingData, which switches the stateful layout between progress
 * and content, and showViewAllPage, which builds the adapter and sets up the RecyclerView.
 * Lifecycle events are passed on to the presenter, and it is pointed back at this fragment each
 * time a view is created.
 */
package com.cyritra.app.ViewAll.View

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.ViewAll.View.Adapter.ViewAllAdapter
import com.cyritra.app.ViewAll.ViewAllContracts
import com.cyritra.app.ViewAll.ViewAllPresenter
import com.cyritra.app.databinding.FragmentViewAllBinding
import com.cyritra.app.ViewModel.WidgetViewModel

class ViewAllFragment : BaseVideoFragment(), ViewAllContracts.View {

    private val TAG = "ViewAllFragment"
    var binding: FragmentViewAllBinding? = null
    var adapter: ViewAllAdapter? = null
    /**
     * The setter keeps BaseVideoFragment's basePresenter in step, so clearing this field in
     * onDestroy clears both.
     */
    var presenter: ViewAllContracts.Presenter? = null
        set(value) {
            basePresenter = value
            field = value
        }
    lateinit var itemWidget: ItemWidget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and is reused when the view is recreated, so the
        // search listener is attached once. The back button is set up on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_all, container, false)
            binding?.appBar?.search?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter?.showSearch()
                }
            })
        }
        binding?.appBar?.back?.visibility = View.VISIBLE
        binding?.appBar?.back?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@ViewAllFragment.activity?.onBackPressed()
            }
        })
        presenter?.view = this

        binding?.headerTitle?.let {
            // The !! throws NullPointerException if the arguments have no "title" string.
            val title = arguments?.getString("title")!!
            it.text = title
        }
        presenter?.isLoadingData()

        return binding?.root

    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // This reattaches the current adapter on every resume. The adapter is still null until
        // showViewAllPage has run, and view!! throws if there is no view.
        val recyclerView = this.view!!.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
        // The orientation is set to full sensor after the superclass pause and after the
        // presenter's pause.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // After this, the presenter?. calls do nothing, but presenter!! in onViewCreated or
        // showViewAllPage would throw.
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the instance is retained, onCreate, and with it the data load, does not run
        // again on configuration changes, and the binding and adapter fields are kept.
        retainInstance = true
        presenter!!.view = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ViewAllPresenter()
        presenter?.onCreate()
        // The "url" argument is required, and !! throws if it is absent.
        val url = arguments?.getString("url")!!
        presenter?.loadData(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val recyclerView = this.view!!.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
    }

    override fun showViewAllPage(widgetViewModel: WidgetViewModel) {
        // The adapter is rebuilt on each call, and it shares this fragment's presenter with every
        // cell.
        this.adapter = ViewAllAdapter(widgetViewModel, this@ViewAllFragment.presenter!!)
        val layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.let {
            it.adapter = this.adapter
            it.layoutManager = layoutManager
            it.addItemDecoration(ListPaddingDecoration(requireContext(), 0, 10))
            it.setHasFixedSize(true)
        }
    }

    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG, "showLoadingData $isLoading")
        if (isLoading) {
            binding?.statefulLayout?.showProgress()
        } else {
            binding?.statefulLayout?.showContent()
        }
    }

}
