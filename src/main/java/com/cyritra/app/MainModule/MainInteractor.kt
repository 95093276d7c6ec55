/*
 * Keeps the signed-in user for the main screen and makes assignments to currentUser drive the
 * session. Setting a user posts a status change when the user differs and starts the shared
 * refresh timer if none is running. Setting null stops that timer, deletes the stored user, posts
 * a status change and sends the output to login. findUser loads the stored user and asks the
 * server to refresh it, and the inherited login callbacks run the parent logic first and then
 * update currentUser. Each timer tick calls performRefreshSession.
 */
package com.cyritra.app.MainModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.LoginInteractor
import com.cyritra.app.Login.Interactors.SingletonRefreshTimer
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import java.util.Date

class MainInteractor(output: LoginContracts.InteractorOutput?, override var context: Context?): LoginInteractor(output), MainContracts.Interactor {

    private val TAG ="MainInteractor"
    private val MINUTES_REFRESH = 10

    private val PERIOD: Long = (1000 * 60 * MINUTES_REFRESH).toLong()
    /**
     * Taken from SingletonRefreshTimer.instance; the setter reads its timer field to decide
     * whether one is already running.
     */
    val singletonRefreshTimer = SingletonRefreshTimer.instance
    override var output: LoginContracts.InteractorOutput? = output
    var currentUser: User? = null
        set(value) {
            // Captured before the write so the new value can be compared with the old one below.
            val previous = field
            field = value
            Log.i(TAG,"robin refresh currentUser --> value = ${value} ")
            if (value == null) {
                singletonRefreshTimer.stopTimer()
                localDataManager.deleteLocalUser()
                // Requires a non-null context; the `!!` throws if the interactor was built without
                // one.
                ObservableCenter.postNotification(context!!, NotificationType.UserStatusChanged, null)
                goToLogin()
            }
            else {
                // Uses User equality, so assigning an equal user again skips the notification but
                // still reaches the timer check.
                if (value != previous)
                    ObservableCenter.postNotification(context!!, NotificationType.UserStatusChanged, null)

                Log.i(TAG,"refresh ExipresIn | singletonRefreshTimer=${singletonRefreshTimer} | timer=${singletonRefreshTimer.timer}")
                // Starts a timer only when none exists, so repeated assignments after each server
                // refresh do not stack timers.
                if (singletonRefreshTimer.timer == null) {
                    singletonRefreshTimer.startTimer{performRefreshSession()}
                    Log.i(TAG,"refresh startTimer | singletonRefreshTimer=${singletonRefreshTimer} | timer=${singletonRefreshTimer.timer}")
                }
            }
        }

    override fun findUser() {

        // Registers the logout receiver again on each call to findUser.
        ObservableCenter.addObserver(context!!, NotificationType.UserLoggedOut, logoutResponseReceiver)

        // check if user is logged
        currentUser = localDataManager.findConnectedUser()
        if (currentUser ==null){
            output?.userNotLogged(null)
        }
        else
        {
            remoteInteractor?.refreshUserWithServer(currentUser!!)
        }
    }

    override fun refreshUserState() {
        try {
            // With no current user the `!!` throws, and the catch reports the user as not logged.
            remoteInteractor?.refreshUserWithServer(currentUser!!)
        }
        catch (e: Exception) {
            output?.userNotLogged(null)
        }
    }

    /**
     * `let` runs after the parent call returns, so the parent handling finishes before currentUser
     * is set and its setter side effects fire.
     */
    override fun remoteLoginCompletedWithUser(user: User) = super.remoteLoginCompletedWithUser(user).let { this.currentUser = user }

    override fun  userDisconnectedFromServer() = super.userDisconnectedFromServer().let { this.currentUser = null}

    override fun remoteLoginFailedWithError(error: Error?) = super.remoteLoginFailedWithError(error).let { this.currentUser = null}
    /**
     * After this, callbacks from the remote interactor or the timer reach no output.
     */
    override fun unregister(){ output = null }

    /**
     * Passed as the timer callback from the currentUser setter.
     */
    fun performRefreshSession() {
        Log.i(TAG,"perform RefreshSession ???")
        if (this.currentUser != null) {
            Log.i(TAG,"refresh Refresh SI ${this.currentUser} | ${Date()}  ")
            remoteInteractor?.refreshUserWithServer(this.currentUser!!)
        }
        else{
            Log.i(TAG,"Refresh NO")
            output?.userNotLogged(null)
        }
    }

    fun goToLogin() {
        output?.userNotLogged("SESSION EXPIRED")
    }

    fun performLogout(){
        // The session ends here, and its refresh timer with it.
        singletonRefreshTimer.stopTimer()
        if (currentUser != null) {
            remoteInteractor?.logoutUser(currentUser!!)
            Log.i("perform logout","perform logout")
        }
    }

    /**
     * Listens for UserLoggedOut notifications registered in findUser and turns each one into
     * performLogout.
     */
    private val logoutResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            performLogout()
        }
    }

}
