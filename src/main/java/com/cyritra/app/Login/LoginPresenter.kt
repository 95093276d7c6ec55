/*
 * Drives the login screen: it validates form input, forwards login, recovery and logout requests
 * to the interactor, and turns the interactor's callbacks into view messages or router navigation.
 * The interactor is built in a property initializer with this presenter as its output, view is set
 * by the constructor, and router only in onCreate once the view supplies an Activity. onDestroy
 * detaches all three, so late calls find nulls and do nothing.
 */
package com.cyritra.app.Login

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cyritra.app.Login.Interactors.LoginInteractor
import com.cyritra.app.Models.User
import org.apache.commons.validator.routines.EmailValidator

open class LoginPresenter : LoginContracts.Presenter, LoginContracts.InteractorOutput
{

    override var router: LoginContracts.Router? = null
    override var view: LoginContracts.View? = null
    // Runs before the constructor body, so the interactor receives this presenter as its output
    // before view is assigned.
    override var interactor: LoginContracts.Interactor? = LoginInteractor(this)
    var isFirstTime : Boolean = false
    private var  loginSocialError : String? = ""

    constructor(view: LoginContracts.View?)
    {
        this.view = view
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (this.view?.getActivityContext() as? Activity)?.let {
            this.router = LoginRouter(it)
            // get args
            savedInstanceState?.let{

                this.isFirstTime = it.getBoolean("firstTime", false)
                // The "" default covers a missing key, so only a non-empty stored error opens the
                // dialog, which shows fixed text rather than that error.
                this.loginSocialError = it.getString("error", "")

                if((this.loginSocialError != ""))
                {
                    this.view?.showErrorDialog("Social Login Failed")
                }

            }
        }
    }


    override fun onDestroy() {

        this.view = null
        // unregister runs before the reference is dropped so the interactor's output is cleared
        // and its late callbacks stop there.
        this.interactor?.unregister()
        this.interactor = null
        this.router?.unregister()
        this.router = null

    }

    override fun skipUserLogin()
    {
        this.router?.presentHome()
    }


    override fun validateForm(email: String, password: String): Boolean
    {
        return EmailValidator.getInstance().isValid(email) &&
                password.length >= 6
    }

    override fun loginUserWith(mail: String, password: String, save : Boolean)
    {
        // Input that fails validation is dropped here with no view feedback.
        if(this.validateForm(mail, password))
        {
            this.view?.showGettingUser()
            this.interactor?.standardLoginWithMail(mail, password, save)
        }
    }

    override fun recoveryPassword(email: String)
    {
        this.interactor?.recoveryPasswordFromMail(email)
    }

    override fun logout()
    {
        this.interactor?.standardLogout()
    }

    override fun showResetPassword(){
        Log.i("routerpre","test")
        this.router?.presentResetPage()
    }

    override fun showSubscribeNow()
    {
        this.router?.presentSubscribeNow()
    }

    override fun userLogged(user: User)
    {
        this.router?.presentHome()

    }

    override fun userNotLogged(string: String?)
    {
        this.router?.presentLoginView(string)
    }


    override fun passwordRecovered()
    {

    }

    override fun errorRecoveringPassword(error: Error?) {

    }

    override fun userLoginFailedWithMessage(error: String)
    {
        this.view?.showUserFailedToAuth(error)
    }

    override fun userLoginInProgress()
    {

    }
    override fun userLoginFailedGoToLogin(error: String?)
    {

    }
    override fun userLogoutFailedWithMessage(error: String)
    {
        this.view?.showUserFailedToAuth(error)
    }

    override fun userCancelledLogIn()
    {

    }

}
