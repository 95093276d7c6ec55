/*
 * Presenter of the player screen. It wires the interactor and router to the view's activity,
 * forwards load requests to the interactor, and passes results and the loading flag back to the
 * view. loadData remembers the id so refreshingPage can reload it. showSearch and foundVideo each
 * replace the router with a new PlayerRouter before navigating, and onDestroy unregisters and
 * drops the view, interactor and router.
 */
package com.cyritra.app.Player

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Player.Interactors.PlayerInteractor

import com.cyritra.app.ViewModel.WidgetViewModel

class PlayerPresenter: BaseVideoPresenter(), PlayerContracts.Presenter,
    PlayerContracts.InteractorOutput {

    /**
     * The setter also stores the view as baseView, so BaseVideoPresenter works with the same
     * instance.
     */
    override var view: PlayerContracts.View? = null
    set(value) {
        super.baseView = value
        field = value
    }
    private var itemWidgetId: Int = 0
    var router: PlayerContracts.Router? = null
    /**
     * Created with this presenter as its output, before onCreate gives it a context.
     */
    var interactor: PlayerContracts.Interactor? = PlayerInteractor(this)
    private val TAG = "PlayerPresenter"
    var loadingData : Boolean = false

    // ---------------- Presentation logic -------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseVideoPresenter>.onCreate(savedInstanceState)
        // Without an Activity, neither the interactor's context nor the router is set here.
        val activity = view?.activityContext as? Activity
        if (activity != null) {
            interactor?.context = activity
            router = PlayerRouter(activity)
        }
    }
    override fun onDestroy() {
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }
    // ---------------- User interaction logic ---------------------------------------------------------------
    override fun showSearch() {
        val activity = view?.activityContext as? Activity
        router = PlayerRouter(activity)
        router?.showSearchModule()
    }

    override fun loadData(id: Int) {
        Log.i(TAG,"loadData($id)")
        itemWidgetId = id
        interactor?.retrieveVods(id)
    }

    /**
     * Only reports the current flag; it starts false and is set to true only by refreshingPage.
     */
    override fun isLoadingData(){
        view?.showLoadingData(loadingData)
    }


    // ---------------- Interactor output logic --------------------------------------------------------------
    override fun foundVodsPage(widgetViewModel: WidgetViewModel) {
        view?.showPage(widgetViewModel)
        loadingData = false
        view?.showLoadingData(loadingData)
    }

    override fun refreshingPage() {
        loadingData= true
        view?.showLoadingData(loadingData)
        // Reloads the id from the last loadData call, or 0 if no call has been made.
        loadData(itemWidgetId)
    }

    // ---------------- Router output logic ------------------------------------------------------------------
    override fun foundVideo(itemWidget: ItemWidget) {
        val activity = view?.activityContext as? Activity
        router = PlayerRouter(activity)
        router?.presentPlayerFor(itemWidget)
    }
}
