/*
 * Groups the main screen's contracts: MainActivity implements View, and MainPresenter fills the
 * Presenter role.
 */
package com.cyritra.app.MainModule

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.Login.LoginContracts

import org.json.JSONException

object MainContracts {
    interface View : BaseContracts.View{

    }

    interface Presenter: BaseContracts.Presenter{
        fun handleUserState()
        /**
         * didSelectedHome may throw JSONException, and the annotation makes that visible to Java
         * callers.
         */
        @Throws(JSONException::class)
        fun didSelectedHome()
    }

    interface Router : BaseContracts.Router{
        fun presentLoginView(error: String?)
    }

    /**
     * Adds user refresh, lookup and a context to the login interactor's contract.
     */
    interface Interactor : LoginContracts.Interactor{
        fun refreshUserState()
        fun findUser()
        var context: Context?
    }
}
