/*
 * Loads the widgets for a live day under an optional category filter. It serves the cached view
 * model when that model is marked current and otherwise fetches from the remote manager. Remote
 * results arrive in foundWidgets, which stores them and runs findLiveEvents again with the stored
 * date and filter, so this second pass finds the cache marked current and delivers it. A receiver
 * registered through context clears the cache and asks the output to refresh when the connected
 * user changes. unregister drops the output and the receiver.
 */
package com.cyritra.app.LiveDay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.User
import com.cyritra.app.Models.Widget

import java.util.Date

class LiveDayInteractor : LiveDayContracts.Interactor, LiveDayContracts.RemoteDataManagerOutput {

    /**
     * Null assignments are ignored. Every non-null assignment registers userStatusChanged once more, in place of the last.
     */
    override var context: Context? = null
        set(value) {
            field = value ?: return
            ObservableCenter.removeObserver(context, userStatusChanged)
            ObservableCenter.addObserver(context!!, NotificationType.UserStatusChanged, userStatusChanged)
        }
    var output: LiveDayContracts.InteractorOutput? = null
    var currentUser: User? = null
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    /**
     * Set by findLiveEvents and read by foundWidgets, so a remote result must follow at least one
     * findLiveEvents call.
     */
    lateinit var date: Date
    /**
     * Filter from the previous call; null sends the next call down the first-call branch,
     * including after a call that passed a null filter.
     */
    var liveFilter: LiveFilterCategory? = null
    private val TAG = "LiveDayInteractor"

    var localDataManger: LiveDayContracts.LocalDataManager
    var remoteDataManger: LiveDayContracts.RemoteDataManager


    constructor(output: LiveDayContracts.InteractorOutput?) {
        this.output = output
        this.localDataManger = LiveDayLocalDataManager()
        this.remoteDataManger = LiveDayRemoteDataManager(this)
    }

    /**
     * Compares against the user captured by the last findLiveEvents; when they are equal, the
     * cache is kept.
     */
    private val userStatusChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (currentUser == userLocalDataManager.findConnectedUser()) {
                return
            }

            localDataManger.clearEvents()
            output?.refreshingEvents()
        }
    }

    override fun unregister() {
        this.output = null
        ObservableCenter.removeObserver(context, userStatusChanged)
    }

    override fun findLiveEvents(date: Date, filter: LiveFilterCategory?) {
        Log.i(TAG, "findLiveEvents filter $filter | date $date")
        currentUser = userLocalDataManager.findConnectedUser()
        this.date = date

        // Trace: the first call with filter A sets liveFilter to A and finds check false. It marks
        // the cache current, shows loading, requests A remotely and delivers the still-unfilled
        // model. The remote reply then re-enters through foundWidgets with A, takes the else
        // branch and delivers the filled model.
        if (this.liveFilter == null) {
            this.liveFilter = filter

            val widget = localDataManger.retrieveLocalWidgets(filter)
            Log.i(TAG, "events $widget | check: ${widget.check} | ${this.liveFilter} ")
            if (widget.check) {
                this.output?.foundWidgetViewModel(widget)
            } else {
                // Marking the model current before the request lets the re-entrant call from
                // foundWidgets serve the cache instead of fetching again.
                widget.check = true

                this.output?.showLoadingState()

                remoteDataManger.findWidgets(date, this.liveFilter)
                // Delivered straight away with its current contents, before the remote results
                // arrive.
                this.output?.foundWidgetViewModel(widget)
            }


        } else {
            val widget = localDataManger.retrieveLocalWidgets(this.liveFilter)
            Log.i(TAG, "liveFilter -> ${this.liveFilter} | $filter")
            // Switching from filter A to B clears check, so B is fetched even though the cache
            // still holds A's widgets.
            if (this.liveFilter != filter) {
                widget.check = false
            }

            this.liveFilter = filter

            if (widget.check) {
                this.output?.foundWidgetViewModel(widget)
            } else {
                widget.check = true

                this.output?.showLoadingState()

                remoteDataManger.findWidgets(date, this.liveFilter)
                this.output?.foundWidgetViewModel(widget)
            }
        }
    }

    override fun errorFindingLiveEvents(error: Error?) {
        this.output?.errorFindingLiveEvents(error)
    }

    /**
     * The saved list replaces the cached one, and the rerun then delivers it.
     */
    override fun foundWidgets(widgets: Collection<Widget>) {
        Log.i(TAG, "foundWidgets $widgets")
        localDataManger.saveWidgets(widgets)
        findLiveEvents(date, liveFilter)
    }

}
