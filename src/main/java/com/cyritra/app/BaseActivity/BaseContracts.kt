/*
 * Groups the base interfaces that each module's contracts extend: views can hand out a context and
 * show dialogs, presenters get lifecycle calls that default to doing nothing, and routers hold an
 * activity that they drop on unregister.
 */
package com.cyritra.app.BaseActivity

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle

/**
 * The roles that every module's contracts build on.
 */
object BaseContracts {

    interface View : ActivityContextOwner {
        fun showErrorDialog(error: String?)
        fun showCustomDialog(string: String, icon: Drawable?)
    }

    interface Presenter {
        fun onCreate(bundle: Bundle? = null) {}
        fun onResume() {}
        fun onPause() {}
        fun onDestroy() {}
    }

    interface Interactor {
        fun unregister() {}
    }

    interface InteractorOutput

    interface Router {
        var activity: Activity?
        fun unregister()
    }
}
