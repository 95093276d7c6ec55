/*
 * Fetches the user's subscriptions and payment method from the web service and reports each result
 * to output. Every request enters the given DispatchQueue with its callback before being enqueued,
 * and every path out of that callback leaves it, so enter and leave stay paired for each request.
 * Parsed data is passed to output before leaving, so the caller's store is filled by then.
 * Failures, non-2xx replies and error bodies leave without reporting anything.
 */
package com.cyritra.app.Account.Interactors

import com.cyritra.app.Account.AccountContracts
import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Subscription
import com.cyritra.app.Models.User
import com.google.gson.JsonObject

import com.cyritra.app.Models.PaymentMethod

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountRemoteDataManager(var output : AccountContracts.RemoteDataManagerOutput?) : AccountContracts.RemoteDataManager, BaseRemoteInteractor() {

    private val TAG = "AccRemoteDataManager"


    /**
     * After this, responses that still arrive leave the queue but report nothing, since output is
     * reached through ?.
     */
    override fun unregister() {
        this.output = null
    }

    override fun findSubscriptions(dispatch: DispatchQueue?, user: User) {

        // The token comes from getBearToken and is wrapped by createBearerHeader, and the request
        // also carries the current language code.
        val accessToken = user.getBearToken()
        val call = this.getApiService().getMySubscriptions(Translation.getLangCode(), this.createBearerHeader(accessToken))
        val callback = object : Callback<JsonObject>{
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                val wsResp : JsonObject? = response?.body()
                // Retrofit gives a null body for non-2xx replies; such replies, and bodies without
                // data or usable errors, leave the queue at the end with nothing saved.
                if (wsResp != null && wsResp.get("data") != null  ) {

                    // Only an array in data is parsed into subscriptions, and any other data shape
                    // falls through to the errors check.
                    if (wsResp.get("data").isJsonArray()) {
                        val data = wsResp.get("data").asJsonArray
                        this@AccountRemoteDataManager.output?.foundSubscriptions(Subscription.createSubscriptions(data), user)
                        dispatch?.leave(this)
                        return
                    }
                    // A non-empty errors array ends the callback early, while an empty or missing
                    // one reaches the final leave, so both paths leave exactly once.
                    val errors = wsResp.get("errors")
                    if (errors != null && errors.isJsonArray()) {
                        if (errors.asJsonArray.count() > 0){
                            val messageError = errors.asJsonArray.get(0) as JsonObject
                            dispatch?.leave(this)
                            return
                        }
                    }

                }
                dispatch?.leave(this)
            }

        }
        // Enter comes before enqueue so the matching leave in the callback can never precede it.
        dispatch?.enter(callback)
        call.enqueue(callback)

    }

    override fun findPaymentMethod(dispatch: DispatchQueue?, user: User) {

        val accessToken = user.getAccessToken()
        val call = this.getApiService().getPaymentMethod(Translation.getLangCode(), this.createBearerHeader(accessToken))
        val callback = object : Callback<JsonObject>{
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                val wsResp : JsonObject? = response?.body()
                if (wsResp != null && wsResp.get("data") != null  ) {

                    // Unlike subscriptions, data must be a single object here, and it becomes one
                    // PaymentMethod.
                    if (wsResp.get("data").isJsonObject()) {
                        val data = wsResp.get("data").asJsonObject
                        this@AccountRemoteDataManager.output?.foundPaymentMethod(PaymentMethod(data), user)
                        dispatch?.leave(this)
                        return
                    }
                    val errors = wsResp.get("errors")
                    if (errors != null && errors.isJsonArray()) {
                        if (errors.asJsonArray.count() > 0){
                            val messageError = errors.asJsonArray.get(0) as JsonObject
                            dispatch?.leave(this)
                            return
                        }
                    }
                }
                dispatch?.leave(this)
            }

        }
        dispatch?.enter(callback)
        call.enqueue(callback)

    }
}
