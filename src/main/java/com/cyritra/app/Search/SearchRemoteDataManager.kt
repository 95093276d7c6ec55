/*
 * Runs the Retrofit search and suggestion requests asynchronously, passing the current language
 * code. It turns each Gson reply into Widget collections for its output. A missing body, a missing
 * "data" field, a parse exception or a network failure each end in an empty result. For searches
 * that result also carries the count "0".
 */
package com.cyritra.app.Search

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Widget
import com.cyritra.app.RemoteResponses.RestApiInterface
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRemoteDataManager(var output: SearchContracts.RemoteDataManagerOutput?) : BaseRemoteInteractor(), SearchContracts.RemoteDataManager {
    override fun remoteFindSearchElements(query: String, offset: Int) {
        // enqueue sends the request in the background, and the callback methods deliver the reply.
        apiService.getSearch(Translation.getLangCode(), query, offset).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                val body = response?.body()
                try {
                    if (body != null && body.has("data")){
                        body.getAsJsonObject("data").let {
                            // For search results, "data" must be an object holding a "count"
                            // object. If "count" is anything else, the cast throws and the catch
                            // below reports an empty result.
                            val count = it.get("count") as JsonObject
                            // The "content" value is passed as its JSON text. For {"content":12}
                            // the count becomes "12", and a JSON string keeps its quotes.
                            output?.foundElements(Widget.createWidgetsArrayFromSearch(it), count.get("content").toString())
                            // This return keeps the empty fallback below from also being sent.
                            return
                        }
                    }
                }catch (e: Exception){
                    output?.foundElements(arrayListOf(), "0")
                    return
                }
                output?.foundElements(arrayListOf(), "0")
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A transport failure looks the same to the caller as an empty result.
                output?.foundElements(arrayListOf(), "0")

            }

        })

    }

    override fun remoteFindSearchSuggestions(query: String) {
        apiService.getSuggestions(Translation.getLangCode(), query).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                val body = response?.body()
                try {
                    if (body != null && body.has("data")){
                        // For suggestions, "data" is read as an array rather than an object.
                        body.getAsJsonArray("data").let {
                            output?.foundSuggestions(Widget.createWidgetsArrayFromJsonSuggestion(it))
                            return
                        }
                    }
                }catch (e: Exception){
                    output?.foundSuggestions(arrayListOf())
                }
                output?.foundSuggestions(arrayListOf())
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                output?.foundSuggestions(arrayListOf())

            }

        })
    }

    override fun unregister() {
        // Once this is cleared, replies that arrive later are dropped.
        output = null
    }
}
