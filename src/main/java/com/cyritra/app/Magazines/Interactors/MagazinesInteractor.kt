/*
 * Coordinates the magazine page by starting a remote fetch and letting the remote result replace
 * the stored widgets when they differ. Once the request's queue notifies, it publishes the stored
 * page to the presenter. A refresh first empties the stored widgets, then asks the output to
 * reload, which leads back to retrieveMagazine. Clearing output in unregister keeps later
 * callbacks from reaching the presenter.
 */
package com.cyritra.app.Magazines.Interactors

import android.content.Context
import android.util.Log

import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Magazines.MagazinesContracts
import com.cyritra.app.Models.Widget

class MagazinesInteractor(var output: MagazinesContracts.InteractorOutput?):
    MagazinesContracts.Interactor, MagazinesContracts.RemoteDataManagerOutput {

    private var context: Context? = null
    var queue: DispatchQueue? = null

    /**
     * Every retrieveLocalMagazinePage call on this manager returns the same page object, so the
     * presenter is handed that shared instance.
     */
    val magazineLocalDataManger: MagazinesContracts.LocalDataManager = MagazinesLocalDataManager()
    val remoteDataManger: MagazinesContracts.RemoteDataManager = MagazinesRemoteDataManager(this)
    val TAG = "MagazineInteractor"


    override fun setContext(context: Context?) {
        this.context = context
    }
    override fun getContext(): Context? {
        return this.context
    }

    override fun unregister() {
        this.output = null
    }

    override fun refreshData() {
        this.magazineLocalDataManger.cleanWidgets()
        this.output?.refreshingData()
    }

    override fun retrieveMagazine() {
        // Each call makes a new queue, so a notify set on an earlier queue belongs to an earlier
        // request.
        queue = DispatchQueue()
        this.remoteDataManger.findMagazine(queue)

        // Once the remote request has left the queue, publish the locally stored page
        this.queue!!.myDispatchNotify = (object : DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                Log.i("Fatto", "SI")
                val widgetViewModel = magazineLocalDataManger.retrieveLocalMagazinePage()
                // Empty pages are published too, so an empty or failed response ends the loading.
                output?.foundMagazinePage(widgetViewModel)
            }
        })
    }

    override fun foundMagazine (widgets: Collection<Widget>){
        // List equality compares element by element, so an identical response leaves the stored
        // list untouched, while any difference, including an empty result, replaces it.
        if (widgets != this.magazineLocalDataManger.retrieveLocalMagazinePage().widgets){
            this.magazineLocalDataManger.cleanWidgets()
            this.magazineLocalDataManger.saveWidgets(widgets)
        }
    }
}
