/*
 * Declares the splash module's view, presenter and router roles; the view reaches the router
 * through its presenter.
 */
package com.cyritra.app.Splash

import android.app.Activity

object SplashContracts {

    interface Router {

        var activity : Activity?

        fun showApp()

    }

    interface View {

        var presenter : Presenter?

    }

    interface Presenter {

        var router: Router?

        fun showApp()

    }

}
