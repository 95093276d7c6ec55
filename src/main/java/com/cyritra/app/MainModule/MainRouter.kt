/*
 * Opens LoginActivity from the held activity in a cleared new task. Any non-null error adds a
 * fixed "session" extra.
 */
package com.cyritra.app.MainModule

import android.app.Activity
import android.content.Intent
import com.cyritra.app.Login.LoginActivity

class MainRouter(override var activity: Activity?): MainContracts.Router {

    private val TAG = "MainRouter"

    override fun unregister(){
        activity = null
    }

    override fun presentLoginView(error:String?){
        val intent = Intent(activity, LoginActivity::class.java)
        if (error != null) intent.putExtra("session","session expired")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity?.startActivity(intent)
    }

}
