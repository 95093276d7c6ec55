/*
 * Drives the sports page load. retrievePage starts a remote fetch on a fresh DispatchQueue.
 * foundVodWidgets replaces the local widgets when the fetched ones differ. The queue's notify
 * listener then passes the stored page to the presenter, but only if it holds widgets. refreshData
 * clears the local store first, so the next non-empty fetch is saved.
 */
package com.cyritra.app.Sports.Interactors

import android.content.Context
import android.util.Log
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget
import com.cyritra.app.Sports.SportsContracts

class SportsInteractor(var output: SportsContracts.InteractorOutput?):
    SportsContracts.Interactor,
    SportsContracts.RemoteDataManagerOutput {
    /**
     * Null is ignored, so a context that has been set is kept until a non-null one replaces it.
     */
    override var context:Context? = null
        set(value) {
            value?.let {
                field = it
            }
        }
    val localDataManager: SportsContracts.LocalDataManager = SportsLocalDataManager()
    val remoteDataManager: SportsContracts.RemoteDataManager = SportsRemoteDataManager(this)
    var queue:DispatchQueue? = null

    override fun unregister() {
        output = null
    }
    override fun retrievePage() {
        queue = DispatchQueue()
        remoteDataManager.findVodWidgets(queue)
        queue!!.myDispatchNotify = object: DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                Log.i("Fatto","SI retrievePage")
                val localWidgets = localDataManager.retrieveLocalVodWidgets()
                if (localWidgets.widgets.isNotEmpty()) {
                    output?.foundVodPage(localWidgets)
                }
            }
        }
    }
    override fun refreshData() {
        localDataManager.cleanVod()
        output?.refreshingData()

    }
    override fun foundVodWidgets(widgets:Collection<Widget>) {
        // An empty fetch against a filled store clears the store, so the notify listener then
        // delivers no page.
        if (widgets != localDataManager.retrieveLocalVodWidgets().widgets) {
            localDataManager.cleanVod()
            localDataManager.saveVodWidgets(widgets)
        }
    }
}
