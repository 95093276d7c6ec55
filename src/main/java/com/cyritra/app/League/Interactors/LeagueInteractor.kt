/*
 * Loads a league page in two stages: retrieveLeague gives the remote data manager a fresh
 * DispatchQueue, foundLeague stores each returned batch of widgets in the local data manager, and
 * the queue's notify hook then reads the stored view model and hands it to the presenter output.
 * refreshData clears the stored widgets before the output reloads, so a refresh does not append to
 * old entries.
 */
package com.cyritra.app.League.Interactors

import android.content.Context
import android.util.Log
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.League.LeagueContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget

class LeagueInteractor (output: LeagueContracts.InteractorOutput?): LeagueContracts.Interactor, LeagueContracts.RemoteDataManagerOutput {
    private val TAG = "SportsPageInteractor"
    var output: LeagueContracts.InteractorOutput? = output
    var localDataManager: LeagueContracts.LocalDataManager = LeagueLocalDataManager()
    val remoteDataManger: LeagueContracts.RemoteDataManager = LeagueRemoteDataManager(this)
    override var context: Context? = null
    var queue: DispatchQueue? = null

    override fun unregister() {
        // After this, results that still arrive are saved locally but no longer reach the
        // presenter.
        output = null
    }

    override fun retrieveLeague(itemWidget: ItemWidget) {
        queue = DispatchQueue()
        remoteDataManger.findLeague(queue,itemWidget)
        queue!!.myDispatchNotify = object: DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                Log.i("Fatto","SI")
                val widgetViewModel = localDataManager.retrieveLocalLeaguePage()
                // An empty result is forwarded too, so a failed request still ends the loading state.
                output?.foundLeaguePage(widgetViewModel)
            }

        }
    }

    override fun refreshData() {
        localDataManager.cleanWidgets()
        output?.refreshingLeaguePage()
    }

    override fun foundLeague(widgets: Collection<Widget>) {
        localDataManager.saveWidgets(widgets)
    }

}
