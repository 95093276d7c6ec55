/*
 * Hands the splash screen's show-app request to its own router, doing nothing if that router is
 * null.
 */
package com.cyritra.app.Splash.Presenter

import com.cyritra.app.Splash.Router.SplashRouter
import com.cyritra.app.Splash.SplashContracts

class SplashPresenter: SplashContracts.Presenter {

    override var router: SplashContracts.Router? = SplashRouter()

    override fun showApp() {
        router?.showApp()
    }

}
