/*
 * Sends login, logout and token-refresh requests through apiService and turns each asynchronous
 * Retrofit answer into a call on the output listener. Each method builds a map of string form
 * values, enqueues the call, and its callback inspects the JSON. A "token" object is copied into a
 * User and passed on as a completed login. A "response" key, or an error body, becomes an Error
 * carrying the server's "data" text. Callbacks read output at the moment they run, so after
 * unregister every later answer is dropped.
 */
package com.cyritra.app.Login.Interactors

import android.util.Log
import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import com.cyritra.app.R
import com.cyritra.app.RemoteResponses.UserResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRemoteInteractor(var output: LoginContracts.RemoteInteractorOutput?) : BaseRemoteInteractor(), LoginContracts.RemoteInteractor  {

        /**
         * Clearing output detaches the listener; every callback reaches it through a safe call, so
         * pending requests still finish but report nothing.
         */
        override fun unregister() {
            this.output = null
        }

        val TAG = "LoginRemoteInteractor"

        override fun standardLoginWithMail(mail: String, password: String?) {
            val postValues = HashMap<String, String>()

            // A null password fails at once with the localized UnknownError text and sends no
            // request.
            if(password != null){
                postValues["username"] = mail
                postValues["password"] = password
                // The captcha field is always sent with the same fixed value.
                postValues["captcha"] = "no-website"
            }else{
                this.output?.remoteLoginFailedWithError(Error(MyApplication.appContext!!.getString(R.string.UnknownError)))
                return
            }
                    val call = apiService.loginUser(
                            postValues
                    )

                    call.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                            val responseObj = response?.body()

                            // A non-null body means a successful status whose JSON parsed;
                            // otherwise the error body is used.
                            if (responseObj != null) {

                                // A "response" key marks a failed login even on a successful
                                // status; the message is the "data" object rendered as JSON text.
                                if (responseObj.has("response") ){
                                    val errorObj= responseObj.getAsJsonObject("data")
                                    this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(errorObj.toString()))
                                }else{
                                    if (responseObj.has("token")) {
                                        val user = User()
                                        val tokenObj= responseObj.getAsJsonObject("token")
                                        user.setToken(tokenObj)
                                        // The non-null check on password cannot fail here, because
                                        // the null case returned before the request was sent.
                                        user.setPassword(password!!)
                                        this@LoginRemoteInteractor.output?.remoteLoginCompletedWithUser(user)
                                    }else {
                                        val errorObj= responseObj.getAsJsonObject("data")
                                        this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(errorObj.toString()))
                                    }
                                }
                            }else{

                                // If there is no error body, the non-null check on the next line
                                // throws, and the catch reports the exception text instead of a
                                // server message.
                                val errorBody = response?.errorBody()?.charStream()?.readText()

                                try {
                                    val errorObj = JSONObject(errorBody!!);
                                    // "data" may be any JSON value, and its text becomes the
                                    // message: {"data":"Wrong password"} yields Error("Wrong
                                    // password").
                                    val errorMsg = errorObj.get("data");
                                    Log.i(TAG, "errorBody " + errorBody  + " | " + errorObj + " | " + errorMsg + " " )
                                    this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(errorMsg.toString()))
                                }catch (e:Exception) {
                                    e.printStackTrace()
                                    this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(e.toString()))
                                }

                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            // Transport failures such as no network land here; without a message
                            // the localized UnknownError text is used.
                            this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(t.localizedMessage ?: MyApplication.appContext!!.getString(R.string.UnknownError)))
                        }
                    })

        }

        override fun logoutUser(user : User) {

            val postValues = HashMap<String, String>()
            // Logout sends the refresh token, not the bearer token.
            postValues["token"] = user.getRefreshToken()
            val call = apiService.logoutUser(
                    postValues
            )

            call.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>?) {
                    val responseObject = response?.body()

                    // A parsed body always ends in remoteLogout, also when "response" is "error";
                    // in that case the error is reported first through remoteLoginFailedWithError.
                    if (responseObject != null) {
                        if(responseObject.response != null) {
                            if (responseObject.response == "error") {
                                this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(responseObject.data))
                            }
                        }
                        this@LoginRemoteInteractor.output?.remoteLogout()
                    } else {
                        val errorBody = response?.errorBody()?.charStream()?.readText()

                        try {
                            // A null errorBody makes Gson return null, so the field access throws
                            // and the catch reports UnknownError.
                            val errorObject = Gson().fromJson(errorBody, UserResponse::class.java)
                            if(errorObject.response != null) {
                                if (errorObject.response == "error") {
                                    this@LoginRemoteInteractor.output?.remoteLogoutFailedWithError(Error(errorObject.data))
                                }else{
                                    this@LoginRemoteInteractor.output?.remoteLogoutFailedWithError(Error(MyApplication.appContext!!.getString(R.string.UnknownError)))
                                }
                            }else{
                                this@LoginRemoteInteractor.output?.remoteLogoutFailedWithError(Error(MyApplication.appContext!!.getString(R.string.UnknownError)))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            this@LoginRemoteInteractor.output?.remoteLogoutFailedWithError(Error(MyApplication.appContext!!.getString(R.string.UnknownError)))
                        }

                    }
                    // The local logout always happens, whatever the server answered (once: a body already did it)
                    if (responseObject == null) this@LoginRemoteInteractor.output?.remoteLogout()
                }

                // A transport failure reports the error only; remoteLogout is not called, so the
                // local session is kept.
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    Log.e(TAG, "call " + call)
                    this@LoginRemoteInteractor.output?.remoteLogoutFailedWithError(Error(t.localizedMessage ?: MyApplication.appContext!!.getString(R.string.UnknownError)))
                }
            })
        }

        override fun recoveryPassword(email: String) {
        }

        override fun refreshUserWithServer(user : User) {

            /* Rest call to refresh
             */
            val postValues : MutableMap<String, String> = hashMapOf()
            postValues["token"] = user.getRefreshToken()
            // The refresh sends the refresh token in the body, the bearer token as a header and
            // the user id as a path value.
            val headerMap = createBearerHeader(user.getBearToken())

            Log.i(TAG, "Refresh refreshUserWithServer user " + user)

            val call = apiService.refreshToken(
                    postValues,
                    headerMap,
                    "${user.id}"
            )


            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                    Log.i(TAG, "morgan refresh onResponse responseObj " )

                    // The branches go by HTTP status, not by body alone.
                    if (response?.isSuccessful ==true) {
                        val responseObj = response?.body() as JsonObject
                        // A "response" key in a successful body means the server rejected the
                        // refresh, so the user is disconnected.
                        if (responseObj.has("response")) {
                            //refresh is not ok, so we need to invalidate the user
                            this@LoginRemoteInteractor.output?.userDisconnectedFromServer()
                        }else{
                            //refresh ok, so need to update token in memory
                            Log.i(TAG, "morgan refresh user OK " + user)
                            // A successful body with neither "response" nor "token" produces no
                            // callback at all.
                            if (responseObj.has("token")) {
                                val tokenObj= responseObj.getAsJsonObject("token")
                                // The new token is written into the same User instance that was
                                // passed in, which is then reported through the ordinary
                                // login-completed path.
                                user.setToken(tokenObj)
                                this@LoginRemoteInteractor.output?.remoteLoginCompletedWithUser(user)
                            }

                        }
                    }else if(response?.code() == 503) {
                        // A 503 is only logged: no callback is made, so the session stays as it
                        // was.
                        val errorBody = response?.errorBody()?.charStream()?.readText()
                        Log.i(TAG, "morgan refresh user not ok 503  | " + errorBody)
                    }else if(response?.code() == 403) {

                        val errorBody = response?.errorBody()?.charStream()?.readText()
                        Log.i(TAG, "morgan refresh user not ok 403 http status code | do nothing | " + errorBody)
                        // A 403 disconnects the user.
                        this@LoginRemoteInteractor.output?.userDisconnectedFromServer()

                    }else{
                        //refresh is not ok, so we need to invalidate the user
                        Log.i(TAG, "morgan refresh user not ok | " + response?.code())
                        // Any other unsuccessful status also disconnects; its error body is read
                        // and discarded.
                        response?.errorBody()?.charStream()?.readText()
                        this@LoginRemoteInteractor.output?.userDisconnectedFromServer()
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A transport failure during refresh is reported as a login error, not as a
                    // disconnection.
                    this@LoginRemoteInteractor.output?.remoteLoginFailedWithError(Error(t.localizedMessage ?: MyApplication.appContext!!.getString(R.string.UnknownError)))
                }
            })
        }
}
