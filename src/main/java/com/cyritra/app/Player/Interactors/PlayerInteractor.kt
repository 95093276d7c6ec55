/*
 * Coordinates loading VOD widgets for the player. retrieveVods creates a DispatchQueue and asks
 * the remote data manager to fetch an id. The remote manager reports back through foundWidgets,
 * which stores the widgets in the local data manager. When the queue notifies, the shared view
 * model is read and passed to output if it is non-empty. Setting a non-null context registers a
 * user-status receiver that keeps currentUser in sync, and unregister drops output and removes
 * that receiver.
 */
package com.cyritra.app.Player.Interactors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import com.cyritra.app.Models.Widget
import com.cyritra.app.Player.PlayerContracts

class PlayerInteractor(var output : PlayerContracts.InteractorOutput?)
    : PlayerContracts.Interactor, PlayerContracts.RemoteDataManagerOutput {

    /**
     * Null assignments are ignored, so the previous context stays; each non-null assignment adds
     * the observer again.
     */
    override var context: Context? = null
        set(value) {
            if (value != null) {
                field = value

                // Observer
                ObservableCenter.addObserver(context!!,NotificationType.UserStatusChanged, this.userStatusChanged)
            }
        }

    /**
     * Reloads the connected user on each status broadcast and skips the update when it equals the
     * current one by User's equality.
     */
    private val userStatusChanged = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val user = userLocalDataManager.findConnectedUser()
            if(this@PlayerInteractor.currentUser == user) {
                return
            }

            this@PlayerInteractor.currentUser = userLocalDataManager.findConnectedUser()
        }
    }

    // values
    val TAG = "PlayerInteractor"
    var queue : DispatchQueue? = null
    var currentUser : User? = null

    val userLocalDataManager : LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    val playerLocalDataManager : PlayerContracts.LocalDataManager = PlayerLocalDataManager()
    /**
     * Passes this interactor as the output, so remote results arrive in foundWidgets.
     */
    var playerRemoteDataManager : PlayerContracts.RemoteDataManager = PlayerRemoteDataManager(this)

    // Methods
    override fun unregister() {
        // With output cleared, a later queue notify no longer reaches it, because each call to
        // output goes through ?.
        this@PlayerInteractor.output = null
        // Removal needs a non-null context; any exception, including one from context!!, is logged
        // instead of thrown.
        try {
            ObservableCenter.removeObserver(context!!,this@PlayerInteractor.userStatusChanged)
        }
        catch (e: Exception) {
            Log.e(TAG, "unregister exception: $e")
        }
    }

    override fun retrieveVods(id : Int) {
        Log.i(TAG, "retrieveVods")
        // A new queue is made per call, so the queue field always refers to the latest request.
        this@PlayerInteractor.queue = DispatchQueue()
        this@PlayerInteractor.playerRemoteDataManager.findVods(this@PlayerInteractor.queue , id)

        this@PlayerInteractor.queue!!.myDispatchNotify = object : DispatchQueue.DispatchQueueNotify {
            override fun notifyDispatch() {
                // The view model belongs to the local data manager, so it holds every widget saved
                // so far, not only this request's.
                val viewModel = playerLocalDataManager.retrieveVods()
                Log.i("Fatto", "SI vods=$viewModel")
                if (viewModel.widgets.isNotEmpty()) {
                    this@PlayerInteractor.output?.foundVodsPage(viewModel)
                }
            }
        }
    }

    /**
     * Widgets are appended, not replaced: saving 3 and then 2 leaves 5 in the view model.
     */
    override fun foundWidgets(widgets: Collection<Widget>) {
        this.playerLocalDataManager.saveWidgets(widgets)
    }
}
