/*
 * Sends the password-recovery request through the apiService inherited from BaseRemoteInteractor
 * and reports each outcome through output. An empty email fails at once, with no network call.
 * When the reply is JSON, a "response" field equal to "error" fails with the text in "data", and
 * any other value succeeds. A missing body, a missing "response" field or a transport failure each
 * yield the generic UnknownError string. MyApplication.appContext is force-unwrapped whenever that
 * string is built, so it must be non-null by then.
 */
package com.cyritra.app.ResetPassword.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.R
import com.cyritra.app.ResetPassword.ResetPasswordContracts.RemoteInteractor
import com.cyritra.app.ResetPassword.ResetPasswordContracts.RemoteInteractorOutput
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordRemoteInteractor(output: RemoteInteractorOutput?) : BaseRemoteInteractor(),
    RemoteInteractor {
    private val TAG = "ResetPasswordRemoteInter"
    var output: RemoteInteractorOutput? = output


    override fun unregister() {
        output = null
    }

    override fun recoveryPassword(email: String) {

        // Only the empty string is rejected here; blank or malformed addresses are still sent to
        // the server.
        if (email.length == 0) {
            output?.remoteRecoveryFailedWithError(
                Error(
                    MyApplication.appContext!!.getString(
                        R.string.UnknownError
                    )
                )
            )
            return
        }

        val params = HashMap<String, String>()
        params["email"] = email
        // This fixed action value goes with every request alongside the email.
        params["action"] = "send_email"

        //Service Call
        apiService.resetPassword(params)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>?,
                    response: Response<JsonObject>?
                ) {
                    // In Retrofit, body() is null for non-2xx responses or an empty reply; that
                    // case takes the else branch below.
                    val jsonObj = response?.body()
                    if (jsonObj != null) {
                        if (jsonObj.has("response")) {
                            val isError = jsonObj.get("response").asString
                            // Example: {"response":"error","data":"X"} fails with message X, while
                            // {"response":"ok"} reaches the success callback.
                            if (isError == "error") {
                                //header error
                                output?.remoteRecoveryFailedWithError(Error(jsonObj.get("data").asString))
                                return
                            }

                            /**
                             * Success
                             */
                            output?.remoteRecoveryCompletedSuccessfully()
                            return
                        }
                        // A body is present but has no "response" field, so it is treated as an
                        // unknown failure.
                        output?.remoteRecoveryFailedWithError(Error(MyApplication.appContext!!.getString(R.string.UnknownError)))
                    } else {
                        output?.remoteRecoveryFailedWithError(
                            Error(
                                MyApplication.appContext!!.getString(
                                    R.string.UnknownError
                                )
                            )
                        )
                        return
                    }

                }

                // Network or conversion failures land here; the Throwable is dropped and only the
                // generic message is passed on.
                override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                    output?.remoteRecoveryFailedWithError(
                        Error(
                            MyApplication.appContext!!.getString(
                                R.string.UnknownError
                            )
                        )
                    )

                }
            })

    }
}
