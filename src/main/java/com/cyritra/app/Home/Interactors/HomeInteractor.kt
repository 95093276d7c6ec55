/*
 * Fetches the home page widgets through HomeRemoteDataManager, keeps them in the WidgetViewModel
 * held by HomeLocalDataManager, and hands that model to the output when the DispatchQueue created
 * in retrieveHome calls back. It also listens through ObservableCenter for user-status and
 * language broadcasts and asks the output to refresh the home page. The receivers are registered
 * only when a non-null context is set. unregister drops the output and removes both receivers.
 */
package com.cyritra.app.Home.Interactors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Home.HomeContracts
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import com.cyritra.app.Models.Widget

class HomeInteractor: HomeContracts.Interactor, HomeContracts.RemoteDataManagerOutput {

    /**
     * Only a non-null value is stored. Each such assignment registers both receivers again, and by
     * then the getter already returns the new context.
     */
    override var context: Context? = null
        set(value) {
            if (value != null) {
                field = value
                ObservableCenter.addObserver(context,NotificationType.UserStatusChanged,userStatusChanged)
                ObservableCenter.addObserver(context,NotificationType.LanguageChanged,languageChanged)
            }
        }
    var currentUser: User? = null
    var output: HomeContracts.InteractorOutput? = null
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    var queue: DispatchQueue? = null
    val homeLocalDataManger: HomeContracts.LocalDataManager = HomeLocalDataManager()
    /**
     * Passes itself as the output, so replies come back through foundHomeWidgets.
     */
    val remoteDataManger: HomeContracts.RemoteDataManager = HomeRemoteDataManager(this)

    private val userStatusChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes only when the connected user differs from the last one seen, for example
            // after a login or logout. A broadcast that finds no user while currentUser is still
            // null does nothing.
            if(currentUser!= userLocalDataManager.findConnectedUser()){
                currentUser = userLocalDataManager.findConnectedUser()
                output?.refreshingHome()
            }

        }
    }

    private val languageChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            output?.refreshingHome()
        }
    }

    val TAG = "HomeInteractor"


    constructor(output: HomeContracts.InteractorOutput?) {
        this.output = output
    }



    override fun retrieveHome() {
        // A new queue is made for each request, and the remote manager enters it before the call
        // is enqueued.
        queue = DispatchQueue()
        remoteDataManger.findHomeWidgets(queue)
        // The notify callback reads the shared local store, which foundHomeWidgets fills. An empty
        // store is forwarded too, so a failed request ends the loading.
        queue!!.myDispatchNotify = object : DispatchQueue.DispatchQueueNotify{
            override fun notifyDispatch() {
                val homeWidgets = homeLocalDataManger.retrieveLocalHomeWidgets()
                output?.foundHomePage(homeWidgets)
            }
        }

    }


    /**
     * Empties the stored widgets before asking the output to refresh, so the next reply differs
     * from the store and is saved.
     */
    override fun refreshHomeInteractor() {
        homeLocalDataManger.cleanHome()
        output?.refreshingHome()
    }

    override fun unregister() {
        // Callbacks still in flight then see a null output and report nothing.
        output = null
        ObservableCenter.removeObserver(context,userStatusChanged)
        ObservableCenter.removeObserver(context,languageChanged)
    }

    override fun foundHomeWidgets(widgets: Collection<Widget>) {

        // Replaces the stored list only when the contents differ, so an identical reply leaves the
        // model untouched. The empty list sent after a failure clears a store that still holds
        // widgets.
        if (widgets != homeLocalDataManger.retrieveLocalHomeWidgets().widgets){
            homeLocalDataManger.cleanHome()
            homeLocalDataManger.saveHomeWidgets(widgets)
        }

    }


}
