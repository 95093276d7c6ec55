/*
 * Requests the home widgets for the current language code through the inherited apiService and
 * reports them to the output. A failure or an empty body reports an empty list. The optional
 * DispatchQueue is entered with the callback before the call is enqueued. The queue is left with
 * that same callback after the output is told, on both paths.
 */
package com.cyritra.app.Home.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Home.HomeContracts
import com.cyritra.app.Models.Widget
import com.google.gson.JsonArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRemoteDataManager(output : HomeContracts.RemoteDataManagerOutput?): BaseRemoteInteractor(), HomeContracts.RemoteDataManager {

    var output : HomeContracts.RemoteDataManagerOutput? = null

    init {
        this.output = output
    }

    override fun unregister() {
        output = null
    }


    override fun findHomeWidgets(dispatch: DispatchQueue?) {
        val call = apiService.getHome(Translation.getLangCode())
        val callback = object: Callback<JsonArray> {
            override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {
                output?.foundHomeWidgets(ArrayList())
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonArray>?, response: Response<JsonArray>?) {
               // Retrofit gives a null body for a non-success response, and that counts as no
               // widgets.
               val payload = response?.body()
                if (payload != null ) {
                    output?.foundHomeWidgets(Widget.createWidgetsArrayFromJson(payload))
                } else {
                    output?.foundHomeWidgets(ArrayList())
                }
                dispatch?.leave(this)
            }
        }
        dispatch?.enter(callback)
        call.enqueue(callback)
    }

}
