/*
 * Resolves live filters cache-first. A non-null local result is sent to the output at once;
 * otherwise a remote fetch is started, and its result arrives later through foundRemote.
 */
package com.cyritra.app.LiveHome

import android.util.Log
import com.cyritra.app.Models.LiveFilterCategory

// Obtiene los filtros de la caché local o, si no hay, del servidor
class LiveHomeInteractor(var output: LiveHomeContracts.InteractorOutput?) :
    LiveHomeContracts.Interactor, LiveHomeContracts.LiveFilterRemoteOutputDataManager {

    var filtersLocalDataManger: LiveHomeContracts.LiveFilterLocalDataManager? =
        LiveFilterLocalDataManager()
    var remoteDataManger: LiveHomeContracts.LiveFilterRemoteDataManager? =
        LiveFilterRemoteDataManager(this)
    private val TAG = "LiveHomeInteractor"


    /**
     * Unregistering the remote manager and clearing output means a late network reply reaches
     * nobody.
     */
    override fun unregister() {
        remoteDataManger?.unregister()
        this.output = null
    }

    override fun findLiveFilters() {

        val liveFilters = filtersLocalDataManger?.getFilters()

        if (liveFilters != null) {
            output?.foundLiveFilters(liveFilters)

            return
        }
        remoteDataManger?.findRemoteLiveFilters()
    }

    override fun foundRemote(liveFilters: Collection<LiveFilterCategory>) {
        output?.foundLiveFilters(liveFilters)

    }

    override fun errorFindingRemoteLiveEvents(error: Error) {
        // Errors are only logged; the presenter gets nothing here.
        Log.i(TAG, "errorFindingRemoteLiveEvents $error")
    }
}
