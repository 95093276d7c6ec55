/*
 * Presents the home screen by forwarding load and refresh requests to a HomeInteractor, which
 * receives this object as its output. Results and the loading flag are then pushed to the view.
 * isLoadingData starts true, so a view attached before the first result shows progress.
 */
package com.cyritra.app.Home

import android.app.Activity
import android.os.Bundle

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Home.Interactors.HomeInteractor

import com.cyritra.app.ViewModel.WidgetViewModel

class HomePresenter : BaseVideoPresenter(), HomeContracts.Presenter, HomeContracts.InteractorOutput {
    var router: HomeContracts.Router? = null
        set(value) {
            super.baseRouter = value
            field = value
        }
    override var view: HomeContracts.View? = null
        set(value) {
            super.baseView = value
            field = value
        }

    var interactor: HomeContracts.Interactor? = HomeInteractor(this)
    var isLoadingData = true

    val TAG = "HomePresenter"

    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)

        // The interactor's context and the router are set only when the view's context is an
        // Activity.
        val activity = (view?.activityContext as? Activity)

        if (activity != null) {
            this.interactor?.context = activity
            this.router = HomeRouter(activity)
        }
    }

    /**
     * Clearing view through its setter also clears baseView. After this, load and refresh requests
     * reach no interactor and results reach no view.
     */
    override fun onDestroy() {
        this.view = null

        this.interactor?.unregister()
        this.interactor = null

        this.router?.unregister()
        this.router = null
    }

    override fun loadData() {
        interactor?.retrieveHome()
    }

    override fun refreshHome() {
        interactor?.refreshHomeInteractor()
    }

    /**
     * The interactor calls this when a refresh begins. It switches the view to progress, then
     * reloads the home data through loadData.
     */
    override fun refreshingHome() {
        this.view?.userChangedRefresh()

        isLoadingData = true
        view?.showLoadingData(isLoadingData)
        this.loadData()
    }

    override fun isLoadingData() {
        this.view?.showLoadingData(isLoadingData)
    }


    override fun foundHomePage(widgetViewModel: WidgetViewModel)
    {
        this.view?.let {
            it.showHomePage(widgetViewModel)
        }
        // The flag is cleared only after the page has been handed over, so the switch to content
        // shows the new list.
        isLoadingData = false
        this.view?.showLoadingData(isLoadingData)
    }

}
