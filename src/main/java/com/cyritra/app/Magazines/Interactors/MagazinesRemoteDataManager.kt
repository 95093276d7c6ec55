/*
 * Requests the magazine widgets for the current language code and hands them to the output as a
 * collection. It substitutes an empty list when the call fails or the body is null. Every path
 * reports to the output before leaving the dispatch queue, so the stored page is already updated
 * when leave is called.
 */
package com.cyritra.app.Magazines.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Magazines.MagazinesContracts
import com.cyritra.app.Models.Widget
import com.google.gson.JsonArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MagazinesRemoteDataManager(var output: MagazinesContracts.RemoteDataManagerOutput?):
    BaseRemoteInteractor(), MagazinesContracts.RemoteDataManager {

    override fun unregister() {
        this.output = null
    }

    override fun findMagazine(dispatch: DispatchQueue?) {
        val call = this.getApiService().getOriginals(Translation.getLangCode())

        val callback = object: Callback<JsonArray> {
            override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {
                output?.let {
                    it.foundMagazine(arrayListOf())
                }
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonArray>?, response: Response<JsonArray>?) {
                // A null response or body, such as one from an unsuccessful status, is handled the
                // same way as a failure.
                val jsonArray =  response?.body()
                if (jsonArray !=null) {
                    output?.let {
                        it.foundMagazine(Widget.createWidgetsArrayFromJson(jsonArray))
                    }
                    dispatch?.leave(this)
                }else {
                    output?.let {
                        it.foundMagazine(arrayListOf())
                    }
                    dispatch?.leave(this)
                }
            }
        }
        // The callback enters the queue before the call is enqueued, so each leave in the callback
        // follows its enter.
        dispatch?.enter(callback)
        call.enqueue(callback)
    }


}
