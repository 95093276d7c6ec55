/*
 * Loads a view-all page by combining a remote fetch with a local store. retrieveViewAll creates a
 * fresh DispatchQueue and passes it with the URL to the remote manager. The remote manager reports
 * results back through foundViewAll, which appends them to the local store. When the queue's
 * notify callback fires, the stored WidgetViewModel is handed to the presenter output.
 */
package com.cyritra.app.ViewAll.Interactors

import android.content.Context
import android.util.Log
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewAll.ViewAllContracts

class ViewAllInteractor: ViewAllContracts.Interactor, ViewAllContracts.RemoteDataManagerOutput {
    var output:ViewAllContracts.InteractorOutput?
    var localDataManager:ViewAllContracts.LocalDataManager
    val remoteDataManger: ViewAllContracts.RemoteDataManager
    override var context: Context?= null
    var queue: DispatchQueue? = null

    private final val TAG = "ViewAllInteractor"

    constructor(output:ViewAllContracts.InteractorOutput?){
        this.localDataManager = ViewAllLocalDataManager()
        this.output = output
        // Passing this interactor as the remote manager's output is what routes fetched widgets
        // into foundViewAll below.
        this.remoteDataManger = ViewAllRemoteDataManager(this)
    }

    override fun unregister() {
        // With output cleared, a later notify still reads the local store but delivers nothing.
        this.output = null
    }


    // Interactor
    override fun retrieveViewAll(url:String) {
        queue = DispatchQueue()
        this.remoteDataManger.findViewAll(queue, url)

        queue!!.myDispatchNotify = object: DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                Log.i("Fatto", "SI")
                val widgets = localDataManager.retrieveLocalViewAllPage()
                // An empty page is reported too, so loadingData ends when no widgets arrive.
                output?.foundViewAllPage(widgets)
            }
        }
    }

    override fun refreshInteractor() {
        // Only the stored widgets are emptied; no new fetch starts here.
        this.localDataManager.cleanData()
    }

    override fun foundViewAll(widgets: Collection<Widget>) {
        this.localDataManager.saveWidgets(widgets)
    }

}
