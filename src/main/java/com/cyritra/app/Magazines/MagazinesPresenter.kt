/*
 * Connects the magazine view to its interactor and tracks whether data is loading. Loading starts
 * on loadData, and foundMagazinePage shows the page and then turns the loading flag off. A refresh
 * goes through the interactor, which calls refreshingData back to turn the flag on and reload.
 * setView and the router setter also fill the base presenter's fields, so both classes see the
 * same objects.
 */
package com.cyritra.app.Magazines

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Magazines.Interactors.MagazinesInteractor

import com.cyritra.app.ViewModel.WidgetViewModel

class MagazinesPresenter: BaseVideoPresenter(), MagazinesContracts.Presenter, MagazinesContracts.InteractorOutput {

    private var view: MagazinesContracts.View? = null
    var router: MagazinesContracts.Router? = null
        set(value) {
            super.baseRouter = value
            field = value
        }

    var interactor: MagazinesContracts.Interactor? = MagazinesInteractor(this)
    /**
     * Starts true so a view that asks before the first page arrives is told data is loading.
     */
    var loadingData: Boolean = true
    val TAG = "MagazinePresenter"

    override fun getView(): MagazinesContracts.View? {
        return view
    }

    override fun setView(view: MagazinesContracts.View?){
        super.baseView = view
        this.view = view
    }

    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)
        Log.i(TAG,"onCreate")
        // The interactor context and router are set only when a view is present and its context is
        // an Activity, and otherwise both stay unset.
        getView()?.getActivityContext()?.let { activityContext ->
            (activityContext as? Activity)?.let { activity ->
                this.interactor?.setContext(activity)
                this.router = MagazinesRouter(activity)
            }
        }
    }

    override fun onDestroy() {
        // Clearing the view and unregistering the interactor keep late results from updating a
        // destroyed view.
        this.setView(null)
        this.interactor?.unregister()
        this.interactor = null
        this.router?.unregister()
        this.router = null
    }

    override fun loadData(){
        this.interactor?.retrieveMagazine()
    }

    override fun isLoadingData(){
        getView()?.showLoadingData(this.loadingData)
    }

    override fun refreshData() {
        this.interactor?.refreshData()
    }

    override fun foundMagazinePage(widgetViewModel: WidgetViewModel) {
        Log.i(TAG,"foundMagazinePage $widgetViewModel")
        getView()?.showMagazinePage(widgetViewModel)
        this.loadingData = false
        getView()?.showLoadingData(this.loadingData)
    }

    override fun refreshingData() {
        this.loadingData = true
        getView()?.showLoadingData(this.loadingData)
        loadData()
    }
}
