/*
 * Shows a group page as a vertical list inside a stateful layout with swipe-to-refresh, driven by
 * a GroupPagePresenter. onCreate builds the presenter and starts loading from the ItemWidget read
 * out of the fragment arguments. onCreateView and onViewCreated then attach the fragment as the
 * presenter's view. The presenter calls back into showGroupPage and showLoadingData, and lifecycle
 * events are forwarded to it.
 */
package com.cyritra.app.Group.View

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
import com.cyritra.app.Group.GroupPageContracts
import com.cyritra.app.Group.GroupPagePresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.UXClasses.ListPaddingDecoration
import com.cyritra.app.databinding.FragmentGroupPageBinding

import com.cyritra.app.ViewModel.WidgetViewModel

class GroupPageFragment : BaseVideoFragment(), GroupPageContracts.View {

    /**
     * Setting this also stores the same object in the base class's basePresenter, so both
     * references change together, including when it is cleared to null.
     */
    var presenter: GroupPageContracts.Presenter? = null
        set(value) {
            super.basePresenter = value
            field = value
        }
    lateinit var itemWidget: ItemWidget

    private val TAG = "GroupPageFragment"
    var adapter: LayoutAdapter? = null

    var binding: FragmentGroupPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused on later onCreateView calls, so the refresh
        // listener is registered once per fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_page, container, false)
            binding?.swipeContainer?.setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    presenter?.refreshPage()

                    // Hide the refresh indicator after a short delay
                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {
                            // The indicator is cleared after the fixed API.SWIPE_REFRESH_SECS
                            // delay, whether or not the presenter has finished reloading.
                            binding?.swipeContainer?.isRefreshing = false
                        }
                    }, API.SWIPE_REFRESH_SECS)
                }
            })
        }

        // Attaching the view and then asking for the loading state makes a new view show progress
        // or content to match the presenter's current flag.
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
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainInstance = true

        // This relies on onCreate having created the presenter, since onCreate runs before this
        // callback.
        presenter!!.view = this

        presenter?.onCreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = GroupPagePresenter()

        // loadData starts here, before onCreateView has attached this fragment as the presenter's
        // view.
        itemWidget = ItemWidget.serializeArguments(arguments)
        presenter?.loadData(itemWidget)
    }

    override fun showGroupPage(widgetViewModel: WidgetViewModel) {
        // Each call builds a fresh adapter that replaces the previous one and hands it the same
        // presenter, which must still be set here.
        adapter = LayoutAdapter(widgetViewModel, presenter!!)

        binding?.let { binding ->
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
                adapter = this@GroupPageFragment.adapter
                addItemDecoration(ListPaddingDecoration(requireContext(), 0, 10))
            }
        }
    }

    override fun userChangedRefresh() {

    }

    override fun showLoadingData(isLoading: Boolean) {
        if (isLoading) {
            binding?.statefulLayout?.showProgress()
        } else {
            binding?.statefulLayout?.showContent()
        }
    }
}
