/*
 * Turns login navigation requests into Activity starts from the held login Activity, whose
 * reference unregister clears.
 */
package com.cyritra.app.Login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.cyritra.app.MainModule.MainActivity
import com.cyritra.app.ResetPassword.View.ResetPasswordActivity

open class LoginRouter(activity: Activity?) : LoginContracts.Router
{
    override var activity : Activity? = activity

    override fun unregister()
    {
        this.activity = null
    }

    override fun presentHome()
    {
        val intent = Intent(this.activity, MainActivity::class.java)
        this.activity?.startActivity(intent)
        // Finishing removes login from the back stack, so Back from home does not return to it.
        this.activity?.finish()

    }

    override fun presentLoginView(error : String?)
    {
        TODO("Not yet implemented")
    }

    override fun presentResetPage(){
        Log.i("routerlogin","test")
        val intent = Intent(this.activity, ResetPasswordActivity::class.java)
        // The login Activity stays open beneath the reset page.
        this.activity?.startActivity(intent)
    }

    override fun presentSubscribeNow() {
    }
}
