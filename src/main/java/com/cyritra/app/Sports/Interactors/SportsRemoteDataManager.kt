/*
 * Fetches the sports list for the current language code and reports it to the output as widgets. A
 * parsed data array is reported as its widgets. A missing body, a missing or non-array data field,
 * or a network failure is reported as an empty collection. Every outcome then leaves the dispatch
 * queue, so whatever waits on the queue is released once per call.
 */
package com.cyritra.app.Sports.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Sport
import com.cyritra.app.Sports.SportsContracts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SportsRemoteDataManager(var output: SportsContracts.RemoteDataManagerOutput?) : SportsContracts.RemoteDataManager, BaseRemoteInteractor() {
    private val TAG = "VodRemoteDataManager"
    override fun unregister() {
        output = null
    }
    override fun findVodWidgets(dispatch:DispatchQueue?) {
        val call = apiService.getSports(Translation.getLangCode())
        val callback = object : Callback<JsonObject>
        {
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                val obj = response?.body()
                obj?.let {
                    if (it.has("data")) {
                        val array = it["data"]
                        if (array is JsonArray) {
                            output?.foundVodWidgets(Sport.createWidgets(array))
                            dispatch?.leave(this)
                            return
                        }
                    }
                    // The body is present but has no array under data, so no widgets are reported.
                    output?.foundVodWidgets(ArrayList())
                    dispatch?.leave(this)
                    return
                }
                output?.foundVodWidgets(ArrayList())
                dispatch?.leave(this)
            }
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                output?.foundVodWidgets(ArrayList())
                dispatch?.leave(this)            }

        }
        // Entering before enqueue registers the pending call before its callback can leave the
        // queue.
        dispatch?.enter(callback)
        call.enqueue(callback)
    }
}
