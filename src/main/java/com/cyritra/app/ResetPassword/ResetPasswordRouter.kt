/*
 * Holds the activity for navigation and drops it on unregister.
 */
package com.cyritra.app.ResetPassword

import android.app.Activity

class ResetPasswordRouter(override var activity: Activity?) : ResetPasswordContracts.Router {

    override fun unregister() {
        activity = null
    }
}
