/*
 * Chooses the first real screen after the splash. It asks the shared local user store for a
 * connected user and starts either the main or the login activity from the activity it was given.
 * It then finishes that activity, so going back does not return to the splash.
 */
package com.cyritra.app.Splash.Router

import android.app.Activity
import android.content.Intent

import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.Models.User
import com.cyritra.app.Splash.SplashContracts

class SplashRouter: SplashContracts.Router {

    /**
     * The view sets this before showApp runs, and sets it again on each start.
     */
    override var activity: Activity? = null
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    var currentUser: User? = null

    override fun showApp() {

        currentUser = this.userLocalDataManager.findConnectedUser()

        // A connected user goes straight to the main screen, otherwise to login
        if (this.currentUser != null) {
            val intent = Intent(this.activity, MainActivity::class.java)
            this.activity?.startActivity(intent)
            this.activity?.finish()
        } else {
            val intent = Intent(this.activity, LoginActivity::class.java)
            this.activity?.startActivity(intent)
            this.activity?.finish()
        }

    }

}
