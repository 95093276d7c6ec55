/*
 * Fetches live filter categories over the network and reports them through output. The request is
 * queued asynchronously, and whatever happens (failure, empty body, missing data key or parse
 * error), foundRemote is called with some collection, so callers never wait for an error callback.
 */
package com.cyritra.app.LiveHome

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Models.LiveFilterCategory
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Descarga remota de las categorías de filtros en directo
class LiveFilterRemoteDataManager(var output: LiveHomeContracts.LiveFilterRemoteOutputDataManager?) : BaseRemoteInteractor(), LiveHomeContracts.LiveFilterRemoteDataManager {

    override fun unregister() {

        // Clearing output means a response still in flight is dropped silently by the output?.
        // calls.
        this.output = null
    }

    val TAG = "LiveFilterRemot"

    override fun findRemoteLiveFilters() {

        apiService.getLiveFilters().enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                output?.foundRemote(ArrayList())
            }

            override fun onResponse(
                call: Call<JsonObject>?,
                response: Response<JsonObject>?
            ) {

                val json = response?.body()

                try {
                    if (json != null && json.has("data")) {

                        val data = json.getAsJsonArray("data")
                        // Parsing may throw; the catch below turns that into an empty result.
                        val liveFilters = LiveFilterCategory.createLiveFilters(data)
                        output?.foundRemote(liveFilters)
                        return
                    }
                } catch (e: Exception) {
                    output?.foundRemote(ArrayList())
                    return
                }

                // Sin datos válidos: se devuelve una lista vacía
                output?.foundRemote(ArrayList())
            }
        })
    }
}
