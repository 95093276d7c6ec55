/*
 * Coordinates the sport screen. View requests go to the interactor, and the interactor's results
 * come back through the InteractorOutput methods, which update the view and a loading flag. The
 * view and router setters also fill the base presenter's fields, so base video behaviour works
 * with the same objects. onCreate needs the view set first, because it takes the view's activity
 * to give the interactor a context and to build the router. After onDestroy clears these
 * references, the null-safe calls do nothing.
 */
package com.cyritra.app.Sport

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.Category
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Sport.Interactors.SportInteractor

import com.cyritra.app.ViewModel.WidgetViewModel

class SportPresenter: BaseVideoPresenter(), SportContracts.Presenter, SportContracts.InteractorOutput {

    override var view: SportContracts.View? = null
        set(value) {
            this.baseView = value
            field = value
        }

    var router: SportContracts.Router? = null
        set(value) {
            this.baseRouter = value
            field = value
        }

    val TAG = "SportPresenter"
    var interactor: SportContracts.Interactor? = SportInteractor(this)
    /**
     * Starts true, so the view shows loading before the first page arrives; foundSportPage clears
     * it and refreshingData sets it again.
     */
    var isLoadingData = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super<BaseVideoPresenter>.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")

        (this.view?.getActivityContext() as? Activity)?.let {
            this.interactor?.context = it
            this.router = SportRouter(it)
        }

    }

    override fun onDestroy() {

        // Going through the setter also clears baseView.
        this.view = null
        this.interactor?.unregister()
        this.interactor = null
        this.router?.unregister()
        this.router = null

    }

    override fun loadData(itemWidget: ItemWidget) {

        this.interactor?.retrieveSport(itemWidget, null)

    }

    override fun isLoadingData() {
        this.view?.showLoadingData(this.isLoadingData)
    }

    override fun refreshData(itemWidget: ItemWidget) {
        this.interactor?.refreshData(itemWidget)
    }

    override fun loadCategories(itemWidget: ItemWidget) {
        this.interactor?.retrieveCategories(itemWidget)
    }

    override fun filterVod(category: Category, itemWidget: ItemWidget) {
        this.interactor?.retrieveSport(itemWidget, category)
    }

    override fun foundSportPage(widgetViewModel: WidgetViewModel) {

        this.view?.showPage(widgetViewModel)

        this.isLoadingData = false
        this.view?.showLoadingData(this.isLoadingData)

    }

    override fun refreshingData(itemWidget: ItemWidget) {
        this.isLoadingData = true
        this.view?.showLoadingData(this.isLoadingData)
        this.loadData(itemWidget)
    }

    override fun foundCategoriesData(categories: List<Category>) {
        this.view?.showCategory(categories)
    }

}
