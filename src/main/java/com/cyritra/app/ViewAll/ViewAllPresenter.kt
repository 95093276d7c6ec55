/*
 * Presents the view-all screen. It builds its interactor at construction and gives it the host
 * Activity in onCreate. It forwards loadData and refreshData to the interactor, and pushes the
 * found page, then the end of loading, to the view. The view and router setters also fill the base
 * presenter's baseView and baseRouter. loadingData starts true, becomes false once a page is found
 * and stays false afterwards.
 */
package com.cyritra.app.ViewAll

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.ViewAll.Interactors.ViewAllInteractor
import com.cyritra.app.ViewModel.WidgetViewModel

class ViewAllPresenter : BaseVideoPresenter(), ViewAllContracts.Presenter, ViewAllContracts.InteractorOutput {
    // region Variables
    override var view: ViewAllContracts.View? = null
        set(value) {
            baseView = value
            field = value
        }
    var router: ViewAllContracts.Router? = null
        set(value) {
            baseRouter = value
            field = value
        }
    var interactor: ViewAllContracts.Interactor? = null
    val TAG = "ViewAllPresenter"
    var viewUrl: String?= null
    var loadingData = true
    // endregion
    init {
        this.interactor = ViewAllInteractor(this)
    }
    // region BasePresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseVideoPresenter>.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        // If activityContext is null or not an Activity, neither the interactor context nor the
        // router is set.
        this.view?.activityContext?.let {
            val activity = it as? Activity
            if (activity != null) {
                this.interactor?.context = activity
                this.router = ViewAllRouter(activity)
            }
        }
    }

    override fun onDestroy() {
        this.view = null
        // Unregistering nulls the interactor's output, so a page arriving after destruction no
        // longer reaches this presenter.
        this.interactor?.unregister()
        this.interactor = null
        this.router?.unregister()
        this.router = null
    }
    // endregion

    // region Presenter
    override fun loadData(url:String) {
        this.viewUrl = url
        this.interactor?.retrieveViewAll(url)
    }

    override fun isLoadingData() {
        // Before any page is found this reports true; afterwards it reports false.
        this.view?.showLoadingData(loadingData)
    }

    override fun refreshData() {
        // Clears stored widgets only; a following loadData repopulates the page.
        this.interactor?.refreshInteractor()
    }
    // endregion

    // region InteractorOutput
    override fun foundViewAllPage(widgetViewModel: WidgetViewModel) {
        // The page is shown before loading is switched off, so the indicator hides after content
        // is in place.
        this.view?.showViewAllPage(widgetViewModel)
        this.loadingData = false
        this.view?.showLoadingData(loadingData)
    }

    override fun refreshingViewAllPage() {
    }

    // endregion
}
