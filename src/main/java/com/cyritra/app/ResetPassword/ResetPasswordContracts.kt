/*
 * Groups the interfaces for the password-reset screen's roles: the view shows validation results
 * and dialogs, the presenter takes the user's email, the interactor performs recovery and reports
 * back through the interactor output, and a remote interactor pair mirrors that exchange for the
 * network side.
 */
package com.cyritra.app.ResetPassword

import android.content.Context
import com.cyritra.app.BaseActivity.BaseContracts

object ResetPasswordContracts {
    /**
     * View Module interface
     */
    interface View : BaseContracts.View {

        fun formValidationStatus(status: Boolean)

    }

    /**
     * Presenter Module interface
     */
    interface Presenter : BaseContracts.Presenter {
        var view : View?

        fun recoveryPassword(email: String)

        /**
         * The result is not returned; it is reported through View.formValidationStatus.
         */
        fun validateForm(email: String)

    }

    /**
     * Interactor Module interface
     */
    interface Interactor :BaseContracts.Interactor {
        /**
         * The presenter sets this only once an Activity context is available, so it is null until
         * then.
         */
        var context: Context?

        fun recoveryPasswordFromMail(mail: String)

    }

    /**
     * Interactor Output Module interface
     */
    interface InteractorOutput: BaseContracts.InteractorOutput {

        fun passwordRecovered()

        fun errorRecoveringPassword(error: Error?)
    }

    /**
     * Router Module interface
     */
    interface Router : BaseContracts.Router

    /**
     * Remote Interactor Module interface
     */
    interface RemoteInteractor : BaseContracts.Interactor{
        fun recoveryPassword(email:String)
    }

    /**
     * Remote Interactor Output Module interface
     */
    interface RemoteInteractorOutput : BaseContracts.InteractorOutput {
        fun remoteRecoveryCompletedSuccessfully()
        fun remoteRecoveryFailedWithError(error: Error?)
    }

}
