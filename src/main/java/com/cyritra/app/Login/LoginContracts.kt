/*
 * Declares the interfaces that link the login screen's parts. Requests go from View to Presenter
 * to Interactor to RemoteInteractor, and results come back through RemoteInteractorOutput to the
 * interactor and through InteractorOutput to the presenter, which then drives View and Router. In
 * the code here LoginInteractor implements Interactor and RemoteInteractorOutput, and
 * LoginPresenter implements Presenter and InteractorOutput.
 */
package com.cyritra.app.Login

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.Models.User

object LoginContracts {
    interface View : BaseContracts.View {
        var presenter: Presenter?
        fun showRecoveryPasswordCompleted(successString: String)
        fun showRecoveryPasswordError(error: String)
        fun formValidationStatus(status: Boolean)
        fun showGettingUser()
        fun showUserCancelledLogin()
        fun showUserFailedToAuth(errorString: String?)
    }

    /**
     * Local store used by LoginInteractor: saveCredentials when the user chooses to save, and the
     * user record methods on login, logout and disconnection.
     */
    interface UserLocalDataManagerInteractor : BaseContracts.Interactor {
        fun saveCredentials(mail :String, password: String)
        fun retrievePassword(): String?
        fun retrieveEmail(): String?
        fun findConnectedUser() : User?
        fun deleteLocalUser()
        fun saveLocalUser(user: User)

    }

    interface Presenter  : BaseContracts.Presenter{
        var router: Router?
        var view: View?
        var interactor: Interactor?
        fun showResetPassword()
        fun showSubscribeNow()
        fun skipUserLogin()
        fun loginUserWith(mail : String, password : String, save : Boolean)
        fun validateForm(email : String, password: String) : Boolean
        fun recoveryPassword(email : String)
        fun logout()

    }

    interface Interactor : BaseContracts.Interactor{
        /**
         * save decides whether credentials are stored locally before the remote call.
         */
        fun standardLoginWithMail(mail: String, password: String?, save : Boolean)
        fun recoveryPasswordFromMail(mail : String)
        fun standardLogout()
    }

    interface RemoteInteractor :   BaseContracts.Interactor
    {
        // Has no save flag: storing credentials is left to the interactor.
        fun standardLoginWithMail(mail: String, password: String?)
        fun recoveryPassword(email: String)
        fun refreshUserWithServer(user: User)
        fun logoutUser(user: User)

    }

    interface InteractorOutput :  BaseContracts.InteractorOutput
    {
        fun userLogged(user: User)
        fun userNotLogged(string: String?)
        fun passwordRecovered()
        fun errorRecoveringPassword(error : Error?)
        fun userLoginFailedWithMessage(error: String)
        fun userLoginFailedGoToLogin(error: String?)
        fun userLoginInProgress()
        fun userLogoutFailedWithMessage(error: String)
        fun userCancelledLogIn()

    }
    /**
     * Error here is kotlin.Error, the JVM Error type; LoginInteractor treats a null value as an
     * unknown failure and maps it to the UnknownError string.
     */
    interface RemoteInteractorOutput : BaseContracts.InteractorOutput
    {
        fun remoteRecoveryCompletedSuccessfully()
        fun remoteLoginFailedWithError(error: Error?)
        fun remoteLoginCompletedWithUser(user: User)
        fun remoteRecoveryFailedWithError(error: Error?)
        fun remoteLogout()
        fun remoteLogoutFailedWithError(error: Error?)
        fun userDisconnectedFromServer()
        fun remoteSocialLoginFailed()
    }

    interface Router : BaseContracts.Router {
        fun presentHome()
        fun presentLoginView(error: String?)
        fun presentResetPage()
        fun presentSubscribeNow()
    }

}
