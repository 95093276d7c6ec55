/*
 * Drives the password-reset screen: it checks the entered email with an email validator and passes
 * recovery requests to its interactor. The interactor reports back through passwordRecovered or
 * errorRecoveringPassword, and each of those shows a dialog. The interactor is built in the
 * constructor, but its context and the router are set only in onCreate.
 */
package com.cyritra.app.ResetPassword

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.ResetPassword.Interactors.ResetPasswordInteractor
import org.apache.commons.validator.routines.EmailValidator

class ResetPasswordPresenter(view: ResetPasswordContracts.View) : ResetPasswordContracts.Presenter, ResetPasswordContracts.InteractorOutput{

    private val TAG ="ResetPasswordPresenter"
    var router: ResetPasswordContracts.Router? =null

    override var view: ResetPasswordContracts.View? =null
    var interactor: ResetPasswordContracts.Interactor? =null                           //Actual Interactor
    val userLocalDataManager : LoginContracts.UserLocalDataManagerInteractor? = UserLocalDataManager.instance

    init {
        this.view = view
         // Passing this makes the presenter the interactor's output, so recovery results come back
         // to the two callbacks below.
         this.interactor = ResetPasswordInteractor(this)
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the view's context is not an Activity, both the interactor context and the router
        // stay null.
        if(view?.activityContext!=null && view?.activityContext is Activity) {
            interactor?.context = view?.activityContext as Activity
            router = ResetPasswordRouter(view?.activityContext as Activity)
        }
    }
    override fun onDestroy() {
        // Because the view is cleared first, callbacks that arrive after destruction reach no
        // view, since every view call goes through ?.
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null

    }

    /**
     * Reset Password Presenter
     */
    override fun validateForm(email: String) {

        // A null or empty email is reported as invalid.
        val status: Boolean = EmailValidator.getInstance().isValid(email)
        this.view?.formValidationStatus(status)
    }

    override fun recoveryPassword(email: String) {
        // Once onDestroy has cleared the interactor, this request is dropped silently.
        interactor?.recoveryPasswordFromMail(email)
    }
    override fun errorRecoveringPassword(error: Error?) {
        try {
            this.view?.showErrorDialog(error?.localizedMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }    }

    override fun passwordRecovered() {
       try {
            // If the translation is null, message!! throws; the catch absorbs it and no dialog is
            // shown.
            val message = Translation.getWordTranslated("\$t(reset password email sent)")
            this.view?.showCustomDialog(message!!, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
