/*
 * Links the reset-password presenter side to the network layer. A recovery request goes straight
 * to a ResetPasswordRemoteInteractor, which is created with this object as its listener. That
 * layer's success and failure callbacks are then forwarded to output. Once unregister clears
 * output, those callbacks reach nothing.
 */
package com.cyritra.app.ResetPassword.Interactors

import android.content.Context

import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.ResetPassword.ResetPasswordContracts.Interactor
import com.cyritra.app.ResetPassword.ResetPasswordContracts.InteractorOutput
import com.cyritra.app.ResetPassword.ResetPasswordContracts.RemoteInteractor
import com.cyritra.app.ResetPassword.ResetPasswordContracts.RemoteInteractorOutput

class ResetPasswordInteractor(output: InteractorOutput?) : Interactor,
    RemoteInteractorOutput {
    override var context: Context? = null
        set(value) {
            // A null assignment is ignored, so a context that has been set cannot be cleared by
            // assigning null.
            value?.let {
                field = it
            }
        }
    var output: InteractorOutput? = output
    var queue: DispatchQueue? = null
    /**
     * Built eagerly with this as its listener, so every remote result comes back through the two
     * callbacks below.
     */
    val remoteInteractor: RemoteInteractor = ResetPasswordRemoteInteractor(this)

    override fun recoveryPasswordFromMail(mail: String) {
        remoteInteractor.recoveryPassword(mail)

    }

    override fun unregister() {
        // Only output is cleared; remoteInteractor still holds this, so a pending request still
        // calls back here and stops at the null-safe call.
        output = null
    }

    /**
     * callBacks
     */

    override fun remoteRecoveryCompletedSuccessfully() {
        output?.passwordRecovered()
    }

    override fun remoteRecoveryFailedWithError(error: Error?) {
        output?.errorRecoveringPassword(error)
    }

}
