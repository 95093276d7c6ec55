/*
 * Drives the live home screen. loadData asks the interactor for filter categories,
 * foundLiveFilters shows them and asks the router for the day pages, and filterForIndex applies
 * the chosen category to those pages. The router is created in onCreate from the view's activity,
 * and onDestroy drops view, interactor and router.
 */
package com.cyritra.app.LiveHome

import android.app.Activity
import android.os.Bundle
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.LiveFilterCategory

class LiveHomePresenter(var view: LiveHomeContracts.View?) : BaseVideoPresenter(),
    LiveHomeContracts.Presenter, LiveHomeContracts.InteractorOutput {

    var router : LiveHomeContracts.Router? = null
        set(value) {
            this.baseRouter = value
            field = value
        }

    var filters: Collection<LiveFilterCategory> = ArrayList()
    var interactor: LiveHomeContracts.Interactor? =
        LiveHomeInteractor(this)
    val TAG = "LiveHomePresenter"


    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)

        val activity = view?.activityContext as? Activity
        activity?.let {
            if (this.router == null) {
                this.router = LiveHomeRouter(activity)
            }
        }
    }

    override fun loadData() {
        interactor?.findLiveFilters()
    }

    override fun onDestroy() {
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    /**
     * index must be a valid position in filters, as set by the last foundLiveFilters; otherwise
     * elementAt throws.
     */
    override fun filterForIndex(index: Int) {
        router?.filterLiveDay(filters.elementAt(index))
    }

    override fun foundLiveFilters(categories: Collection<LiveFilterCategory>) {
        filters = categories

        view?.showLiveCategories(categories)

        if (filters.isEmpty()) {

            view?.let {
                router?.createModules(null)
                it.showFragments(router?.createModules(null)!!)
            }
        } else {

            view?.let {
                router?.createModules(filters.elementAt(0))
                it.showFragments(router?.createModules(filters.elementAt(0))!!)
            }
        }
    }
}
