/*
 * Connects the sports view to its interactor. loadData starts a page fetch, foundVodPage shows the
 * page and turns the loading indicator off, and refreshingData turns it back on and reloads.
 * isLoadingData holds that indicator state and starts as true until the first page arrives. The
 * interactor context and router are set only when onCreate finds an Activity as the view's
 * context.
 */
package com.cyritra.app.Sports

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Sports.Interactors.SportsInteractor
import com.cyritra.app.ViewModel.WidgetViewModel

class SportsPresenter: BaseVideoPresenter(), SportsContracts.Presenter, SportsContracts.InteractorOutput {
    override var view: SportsContracts.View? = null
        set(value) {
            // Mirrors the view into baseView so the base presenter sees the same view, including
            // null on destroy.
            super.baseView = value
            field = value
        }

    var interactor: SportsContracts.Interactor? = SportsInteractor(this)
    var router: SportsContracts.Router? = null
        set(value) {
            super.baseRouter = value
            field = value
        }
    private var isLoadingData = true
    val TAG = "SportsPresenter"
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseVideoPresenter>.onCreate(savedInstanceState)
        val activityContext = view?.activityContext
        if (activityContext is Activity) {
            interactor?.context = activityContext
            router = SportsRouter(activityContext)
        }
    }
    override fun onDestroy() {
        // After this and the interactor is cleared, late interactor results and loadData calls do
        // nothing.
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }
    override fun loadData() {
        interactor?.retrievePage()
    }
    override fun isLoadingData() {
        view?.showLoadingData(isLoadingData)
    }
    override fun refreshData() {
        Log.i(TAG,"refreshData()")
        interactor?.refreshData()
    }
    override fun foundVodPage(page: WidgetViewModel) {
        view?.showPage(page)
        isLoadingData = false
        view?.showLoadingData(isLoadingData)
    }
    override fun refreshingData() {
        isLoadingData = true
        view?.showLoadingData(isLoadingData)
        loadData()
    }
}
