/*
 * Loads a group's widgets and reloads them when the connected user changes. retrieveGroup creates
 * a DispatchQueue and starts a remote fetch. The remote manager saves its results into the local
 * store through foundWidgets. The queue's notify hook then sends the local store's contents to the
 * output. A refresh, or a user-status broadcast with a different user, clears the store before
 * asking the output to reload, because saving appends. The broadcast observer is registered when
 * the context is set and removed in unregister.
 */
package com.cyritra.app.Group.Interactors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Group.GroupPageContracts
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.User
import com.cyritra.app.Models.Widget

class GroupPageInteractor(var output: GroupPageContracts.InteractorOutput?) : GroupPageContracts.Interactor, GroupPageContracts.RemoteDataManagerOutput {

    /**
     * Null is ignored, so the context can be replaced but never cleared. Each non-null value
     * moves the user-status observer to it.
     */
    override var context: Context? = null
        set(value) {
            if (value != null) {
                ObservableCenter.removeObserver(field, userStatusChanged)
                field = value
                ObservableCenter.addObserver(context, NotificationType.UserStatusChanged, userStatusChanged)
            }
        }
    /**
     * Starts null, so the first broadcast counts as a change unless no user is connected.
     */
    var currentUser: User? = null
    var queue: DispatchQueue? = null
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    val localDataManger: GroupPageContracts.LocalDataManager = GroupPageLocalDataManager()
    val remoteDataManger: GroupPageContracts.RemoteDataManager = GroupPageRemoteDataManager(this)

    private val userStatusChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a change of connected user matters; a broadcast with the same user leaves the
            // page as it is.
            if (currentUser == userLocalDataManager.findConnectedUser()) return

            currentUser = userLocalDataManager.findConnectedUser()
            // The store appends on save, so it is emptied first to keep the old user's widgets out
            // of the reload.
            localDataManger.cleanWidgets()
            output?.refreshingGroupPage()
        }
    }

    val TAG : String = "CompetitionsInteractor"

    override fun unregister() {
        output = null
        ObservableCenter.removeObserver(context, userStatusChanged)
    }

    override fun retrieveGroup(itemWidget: ItemWidget) {
        // Each call gets a new queue, so the notify hook below belongs only to this request.
        queue = DispatchQueue()

        remoteDataManger.findWidgets(queue, itemWidget)

        queue!!.myDispatchNotify = object : DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                val localWidgets = localDataManger.retrieveLocalWidgets()
                // With no widgets the output is called too, so the loading indicator goes off.
                output?.foundGroupPage(localWidgets)
            }
        }
    }

    override fun refreshPageInteractor() {
        localDataManger.cleanWidgets()
        output?.refreshingGroupPage()
    }

    /**
     * Called by the remote manager on every outcome, with an empty collection on failure.
     */
    override fun foundWidgets(widgets: Collection<Widget>) {
        localDataManger.saveWidgets(widgets)
    }


}
