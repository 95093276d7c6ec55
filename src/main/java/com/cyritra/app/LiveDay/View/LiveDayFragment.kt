/*
 * Shows one day's live events as a list inside a stateful layout that switches among progress,
 * empty and content. Setting date creates the presenter, so the category must already be set, as
 * the router's assembleModule does. onCreateView and onViewCreated attach this fragment as the
 * presenter's view, then onCreate runs and events are loaded. The presenter calls back with the
 * loading state, the loaded widget model or an error message. onDestroy tears the presenter down
 * and drops it.
 */
package com.cyritra.app.LiveDay.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoFragment
import com.cyritra.app.Commons.Translation
import com.cyritra.app.LiveDay.LiveDayContracts
import com.cyritra.app.LiveDay.LiveDayPresenter
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.databinding.LiveFragmentLayoutBinding

import java.util.Date

import com.cyritra.app.ViewModel.WidgetViewModel

class LiveDayFragment : BaseVideoFragment(), LiveDayContracts.View {

    val TAG = "LiveDayFragment"

    var liveFilterCategory: LiveFilterCategory? = null

    var presenter: LiveDayContracts.Presenter? = null

    var date: Date? = null
        set(value) {
            field = value
            if (value != null) {
                // Each non-null date builds a fresh presenter, registered as basePresenter.
                // Setting null keeps the previous presenter.
                this.presenter = LiveDayPresenter(value)
                this.presenter!!.liveFilterCategory = liveFilterCategory
                basePresenter = this.presenter
            }
        }


    var binding: LiveFragmentLayoutBinding? = null
    var adapter: LayoutAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is kept across view recreation and inflated only the first time.
        if (binding == null){
            binding = DataBindingUtil.inflate<LiveFragmentLayoutBinding>(inflater, R.layout.live_fragment_layout, container, false)
        }

        // The view must be attached before presenter.onCreate, which reads the activity context
        // from it to build the router.
        this.presenter?.view = this
        this.setLayoutManager()

        return binding?.root
    }

    fun setLayoutManager(){
    }

    override fun onResume() {
        super.onResume()
        this.presenter?.onResume()
    }

    override fun onPause() {
        // The presenter pauses before the superclass call and resumes after it, mirroring each
        // other.
        this.presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after the superclass finishes. The presenter clears its own view reference, then
        // this fragment drops the presenter.
        this.presenter?.onDestroy()
        this.presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.presenter?.view = this
        this.presenter?.onCreate()
        // Loading only starts while the fragment is attached to an activity.
        if(this.activity!= null){
            this.presenter?.loadEvents()
        }

    }

    override fun showLoadingState() {
        binding?.statefulLayout?.showProgress()
    }

    /**
     * Both error paths show the same dialog with the message and no second argument.
     */
    override fun showAlertForEventError(string: String) {
        this.showCustomDialog(string, null)
    }

    override fun showLoadingError(error: String) {
        this.showCustomDialog(error, null)
    }

    override fun showLoadedWidgetViewModel(widgetViewModel: WidgetViewModel) {

        // A result that arrives while the fragment is detached is ignored.
        if (this.activity != null) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(this.getActivityContext(), RecyclerView.VERTICAL, false)

            // Each result builds a new adapter, which replaces the previous one along with its
            // data.
            adapter = LayoutAdapter(widgetViewModel, this.presenter!!)
            adapter?.presenter = this.presenter!!
            binding?.recyclerView?.adapter = adapter
            // With no widgets, the translated "no events" text goes into emptyText when that view
            // exists, and the empty state is shown.
            if (widgetViewModel.widgets.isEmpty()) {

                val emptyText: AppCompatTextView? = binding?.statefulLayout?.emptyView?.findViewById<AppCompatTextView>(R.id.emptyText)
                if (emptyText != null) {
                    emptyText.text = Translation.getWordTranslated("\$t(NESSUN EVENTO PROGRAMMATO PER QUESTA DATA)");
                }
                binding?.statefulLayout?.showEmpty()
            } else {
                // With at least one widget, the layout ends in the content state.
                binding?.statefulLayout?.showEmpty()
                binding?.statefulLayout?.showContent()
            }

            adapter?.notifyDataSetChanged()
        }
    }
}
