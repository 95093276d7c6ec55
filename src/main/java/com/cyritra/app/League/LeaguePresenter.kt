/*
 * Drives the league screen: loadData remembers the item and asks the interactor for its page,
 * foundLeaguePage shows the result and turns loading off, and refreshingLeaguePage turns loading
 * back on and reloads the remembered item. isLoadingData starts true, so the view reports loading
 * until the first page arrives. onCreate hands the activity to the interactor and builds the
 * router only when the view supplies an Activity.
 */
package com.cyritra.app.League

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.League.Interactors.LeagueInteractor
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.ViewModel.WidgetViewModel

class LeaguePresenter : BaseVideoPresenter(), LeagueContracts.Presenter, LeagueContracts.InteractorOutput {

    override var view: LeagueContracts.View? = null
        set(value){
            baseView = value
            field = value
        }

    var interactor: LeagueContracts.Interactor? = LeagueInteractor(this)
    var router: LeagueContracts.Router? = null
        set(value){
            baseRouter = value
            field = value
        }

    var isLoadingData = true

    var item: ItemWidget ? = null

    val TAG = "LeaguePresenter"
    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)
        Log.i(TAG, "onCreate")
        val activity = view?.getActivityContext() as? Activity
        if (activity != null) {
            interactor?.context = activity
            router = LeagueRouter(activity)
        }
    }

    override fun onDestroy() {
        // With the view dropped and the interactor unregistered, late results have nowhere to be
        // shown.
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun loadData(itemWidget:ItemWidget) {
        item = itemWidget
        interactor?.retrieveLeague(itemWidget)
    }

    override fun refreshData() {
        interactor?.refreshData()
    }
    override fun isLoadingData() {
        view?.showLoadingData(isLoadingData)
    }

    override fun showSearch() {
        router?.showSearchModule()
    }

    override fun foundLeaguePage(widgetViewModel: WidgetViewModel) {
        view?.showLeaguePage(widgetViewModel)
        isLoadingData = false
        view?.showLoadingData(isLoadingData)
    }

    override fun refreshingLeaguePage() {
        isLoadingData = true
        view?.showLoadingData(isLoadingData)

        // Requires loadData to have run first; a refresh before any load throws here.
        loadData(item!!)
    }
}
