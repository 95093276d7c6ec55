/*
 * Connects the login presenter to remote and local data: presenter requests go to a
 * LoginRemoteInteractor, which is handed this object, and the RemoteInteractorOutput callbacks
 * here handle its results. Each callback updates local storage where needed, then forwards a
 * result to output. Because unregister nulls output, callbacks that arrive after the presenter
 * detaches still change storage but notify nobody.
 */
package com.cyritra.app.Login.Interactors

import android.util.Log
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import com.cyritra.app.R
import java.util.Date

open class LoginInteractor : LoginContracts.Interactor, LoginContracts.RemoteInteractorOutput
{
    open var output : LoginContracts.InteractorOutput? = null

    private val TAG: String = "LoginInteractor"

    override fun unregister() {
         this.output = null
    }

    constructor(output: LoginContracts.InteractorOutput?)
    {
        this.output = output
        this.remoteInteractor = LoginRemoteInteractor(this)
        // Both fields come from UserLocalDataManager.instance. Credentials go through
        // userLocalDataManager, user records through localDataManager.
        this.localDataManager = UserLocalDataManager.instance
        this.userLocalDataManager = UserLocalDataManager.instance
    }

    var remoteInteractor: LoginContracts.RemoteInteractor? = null
    var localDataManager: LoginContracts.UserLocalDataManagerInteractor
    open var userLocalDataManager : LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    var forceAutoReconnect : Boolean = true

    override fun standardLoginWithMail(mail: String, password: String?, save : Boolean)
    {
        // With save true and a non-null password, credentials are stored before the remote call; a
        // null password skips storing but is still sent. No remote call happens while
        // remoteInteractor is null.
        if (!save)
        {
            this.remoteInteractor?.standardLoginWithMail(mail, password)
        }
        else {
            password?.let{ this.userLocalDataManager.saveCredentials(mail, password)
            }
            this.remoteInteractor?.standardLoginWithMail(mail, password)
        }
    }


    override fun recoveryPasswordFromMail(mail: String)
    {
        this.remoteInteractor?.recoveryPassword(mail)
    }

    override fun standardLogout()
    {
        val user = this.localDataManager.findConnectedUser()

       Log.i(this.TAG, "standardLogout " + user)

        // With no connected user stored, no remote call is made, so no logout callback ever
        // reaches output.
        user?.let {

            this.remoteInteractor?.logoutUser(user)
        }

    }

    override fun remoteLoginCompletedWithUser(user: User)
    {
        // The time is stamped before saving so the stored record carries it, and saving comes
        // before userLogged because the presenter navigates home on that call.
        user.lastConnection = Date()

        this.localDataManager.saveLocalUser(user)

        this.output?.userLogged(user)

        this.forceAutoReconnect = true
    }

    override fun remoteRecoveryCompletedSuccessfully()
    {
        this.output?.passwordRecovered()
    }

    override fun remoteLoginFailedWithError(error: Error?)
    {
        if(error == null)
        {
            // A null error is reported with the app's generic UnknownError text, read through the
            // application context.
            this.output?.userLoginFailedWithMessage(MyApplication.appContext!!.getString(R.string.UnknownError))
        }
        else
        {
            // Every server message, "WRONG LOGIN", "User not found" and "Password not set" included, is passed on.
            this.output?.userLoginFailedWithMessage(error.localizedMessage!!)
        }

    }
    override fun remoteRecoveryFailedWithError(error: Error?)
    {

        if(error == null)
        {
            // Recovery failures reach output through userLoginFailedWithMessage, the same path as
            // login failures; errorRecoveringPassword is not called.
            this.output?.userLoginFailedWithMessage(MyApplication.appContext!!.getString(R.string.UnknownError))
        }
        else
        {
            Log.i("LoginIteractor","error " + error)
            // Unlike the login path, a null localized message here falls back to UnknownError.
            this.output?.userLoginFailedWithMessage(error.localizedMessage ?: MyApplication.appContext!!.getString(R.string.UnknownError))
        }

    }


    override fun remoteLogout()
    {
        this.output?.userNotLogged(null)
    }

    override fun remoteLogoutFailedWithError(error: Error?)
    {
        Log.i(this.TAG, "remoteLogoutFailedWithError() | " + error)
        // The local user is removed before reporting, so the device ends up logged out even when
        // the server logout failed.
        this.localDataManager.deleteLocalUser()
        if(error == null)
        {
            this.output?.userLogoutFailedWithMessage(MyApplication.appContext!!.getString(R.string.UnknownError))
        }
        else
        {
            this.output?.userLogoutFailedWithMessage(error.localizedMessage!!)
        }
    }

    override fun userDisconnectedFromServer()
    {
        this.localDataManager.deleteLocalUser()
        // A server disconnect clears the local user and sends no reason; the social login failure
        // below does the same but passes "social login".
        this.output?.userLoginFailedGoToLogin(null)
    }

    override fun remoteSocialLoginFailed() {

        Log.i(this.TAG, "remoteSocialLoginFailed() | " )
        this.localDataManager.deleteLocalUser()
        this.output?.userLoginFailedGoToLogin("social login")
        Log.i(this.TAG, "remoteSocialLoginFailed() | after output" )
    }

}
