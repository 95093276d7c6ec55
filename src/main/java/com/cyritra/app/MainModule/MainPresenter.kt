/*
 * Connects the main view to MainInteractor and MainRouter. The interactor is built at construction
 * with this presenter as its output. The router exists only after onCreate, and only if the view's
 * context is an Activity; until then the routing calls do nothing. handleUserState starts the user
 * lookup. The not-logged and login-failed callbacks open the login screen, and onDestroy
 * unregisters and clears all three references.
 */
package com.cyritra.app.MainModule

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import org.json.JSONObject

class MainPresenter(view: MainContracts.View?): MainContracts.Presenter, LoginContracts.InteractorOutput {

    private val TAG = "MainPresenter"
    var view: MainContracts.View? = view
    var interactor: MainContracts.Interactor? = MainInteractor(this, view?.getActivityContext())
    var router: MainContracts.Router? = null

    override fun onCreate(bundle: Bundle?){
        super.onCreate(bundle)
        (view?.getActivityContext() as? Activity)?.let { router = MainRouter(it) }
    }

    override fun onDestroy(){
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun handleUserState(){
        print("handleUserState")
        interactor?.findUser()
    }

    override fun userNotLogged(error: String?) {
        // Ignores the error argument and always passes a non-null text, so the router always adds
        // its session extra.
        router?.presentLoginView("SESSION EXPIRED")
    }

    override fun userLogged(user: User) {
        Log.i(TAG,"userLogged ${user}")
    }

    override fun errorRecoveringPassword(error: Error?) {}

    override fun passwordRecovered(){}

    override fun userCancelledLogIn(){}
    override fun userLoginFailedWithMessage(error:String){}
    override fun userLoginFailedGoToLogin(error: String?) {
        router?.presentLoginView(error)
    }

    override fun userLoginInProgress(){}
    override fun userLogoutFailedWithMessage(error:String){}

    override fun didSelectedHome(){
        print("didSelectedHome")
        val eventData = JSONObject()
        eventData.put("typeLive", "click")

    }
}
