/*
 * Navigates away from the account screen by starting LoginActivity or MainActivity from the held
 * Activity. Each is started in a new task that clears the existing back stack. unregister drops
 * the activity reference.
 */
package com.cyritra.app.Account

import android.app.Activity
import android.content.Intent

import com.cyritra.app.BaseVideo.BaseVideoRouter
import com.cyritra.app.Login.LoginActivity
import com.cyritra.app.MainModule.MainActivity

class AccountRouter(override var activity: Activity?): BaseVideoRouter(activity), AccountContracts.Router{
    private val TAG = "AccountRouter"

    override fun unregister(){
        activity = null
    }

    override fun showLogin() {
        val intent = Intent(activity?.applicationContext, LoginActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK makes login the only activity in
        // its task, so Back cannot return to the account screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity?.startActivity(intent)
    }

    override fun presentHome() {
        // Any exception from building or starting the intent is only printed, not rethrown.
        // showLogin has no such guard.
        try {
            val intent = Intent(activity?.applicationContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
