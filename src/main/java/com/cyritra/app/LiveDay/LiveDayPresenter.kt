/*
 * Keeps one day and an optional filter category, asks the interactor for that day's live events,
 * and forwards each InteractorOutput callback to the view. Assigning view or router also sets the
 * matching base-class field, so the shared video logic uses the same objects. The view must be set
 * before onCreate, because onCreate takes the router's Activity from it. After onDestroy, view,
 * interactor and router are all null, so every later call does nothing.
 */
package com.cyritra.app.LiveDay

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.LiveFilterCategory

import java.util.Date

import com.cyritra.app.ViewModel.WidgetViewModel

class LiveDayPresenter(var date: Date) : BaseVideoPresenter(), LiveDayContracts.Presenter, LiveDayContracts.InteractorOutput {

    val TAG = "LiveDayPresenter"

    override var liveFilterCategory: LiveFilterCategory? = null

    override var view: LiveDayContracts.View? = null
        set(value) {
            baseView = value
            field = value
        }

    /**
     * Built at once with this presenter as its output, so loadEvents works before onCreate runs.
     */
    var interactor : LiveDayContracts.Interactor? = LiveDayInteractor(this)
    var router : LiveDayContracts.Router? = null
        set(value) {
            baseRouter = value
            field = value
        }

    override fun onCreate(bundle: Bundle?) {
        super<BaseVideoPresenter>.onCreate(bundle)
        // With no view yet, or a context that is not an Activity, no router is built and router
        // stays null.
        val context = this.view?.getActivityContext()
        if (context is Activity) {
            this.router = LiveDayRouter(context)
        }
    }

    override fun onDestroy() {
        // Each collaborator is unregistered before its reference is dropped, since after nulling
        // it can no longer be reached.
        this.view = null
        this.interactor?.unregister()
        this.interactor = null
        this.router?.unregister()
        this.router = null
    }

    override fun clickedDate() {
    }

    override fun refreshingEvents() {
    }

    override fun loadEvents() {

        // The current filter may be null, which the remote layer sends without a category.
        this.interactor?.findLiveEvents(this.date, this.liveFilterCategory)

    }

    /**
     * Replaces the filter, including with null, and reloads the same date at once.
     */
    override fun filter(forLiveFilterCategory: LiveFilterCategory?) {
        this.liveFilterCategory = forLiveFilterCategory

        Log.i(TAG, "filter " + this.liveFilterCategory)

        this.loadEvents()
    }

    // MARK: - InteractorOutput

    override fun foundWidgetViewModel(widgetViewModel: WidgetViewModel) {
        this.view?.showLoadedWidgetViewModel(widgetViewModel)
    }

    override fun showLoadingState() {
        this.view?.showLoadingState()

    }

    override fun errorFindingLiveEvents(error: Error?) {
        this.view?.showLoadingError(error!!.getLocalizedMessage());
    }

}
