/*
 * Asks the API for the playback details of one ItemWidget and reports the outcome to the output
 * listener through its found/failed callbacks. When a user is given, the request carries that
 * user's bearer token; otherwise the anonymous variant is sent, and both send the current language
 * code and the widget id. A successful body is checked in a fixed order: an "errors" array, then a
 * "code" with a "message", then the data is parsed into a widget whose URL decides between
 * playing, a pending event or "no video". A non-2xx reply is read as an errors array from the
 * error body, and any parsing problem falls back to the localized unknown-error text. Clearing the
 * output with unregister makes late replies report nothing, since each report first checks that
 * output is still set.
 */
package com.cyritra.app.BaseVideo

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.User
import com.cyritra.app.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base player module manager
 * Data Manager
 */
class BaseVideoRemoteDataManager (var output: BaseVideoContracts.RemoteDataManagerOutput?) : BaseRemoteInteractor(), BaseVideoContracts.RemoteDataManager {
    private val TAG = "BVideoRemoDataManager"
    override fun unregister() {
        output = null
    }

    /**
     * Returns at once; the result arrives later through the output callbacks, not as a return
     * value.
     */
    override fun findVodAddress(itemWidget: ItemWidget, user: User?) {
        val call:Call<JsonObject?>?
        call  = if (user != null) {
            val bearToken: String? = user.getBearToken()
            apiService.getVideo(Translation.getLangCode(), itemWidget.id.toString(), createBearerHeader(bearToken))
        } else {
            apiService.getVideo(Translation.getLangCode(), itemWidget.id.toString())
        }
        // Retrofit runs the request in the background and, on Android, delivers these callbacks on
        // the main thread by default.
        call!!.enqueue(object: Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (output != null) {
                    // When the throwable has no message, the localized UnknownError string is used
                    // instead.
                    output!!.foundVideoFailedWithError(Error(t.localizedMessage ?: MyApplication.appContext?.getString(R.string.UnknownError)))
                }
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A body without an object under "data" (missing, null or an array) reports
                    // nothing to the output.
                    if (responseBody != null && responseBody.get("data") != null && responseBody.get("data").isJsonObject){
                        val data = responseBody.get("data")?.asJsonObject
                        // Order matters: an "errors" payload wins over "code", and only data with
                        // neither is parsed as a video.
                        if (data!!.has("errors") )
                        {
                            val errorObj = data.get("errors")
                            if (errorObj is JsonArray) {
                                // Only the first error is reported; for errors
                                // [{"message":"A"},{"message":"B"}] the output gets "A".
                                val error = errorObj.get(0)
                                if (error is JsonObject)
                                    if (error.has("message") && output!=null ) {
                                        output?.foundVideoFailedWithError(Error(error.get("message").asString))
                                    }
                            }
                        }else if (data.has("code")){
                            val message = data.get("message").asString
                            if (output != null) {
                                output?.foundVideoFailedWithError(Error(message))
                            }
                        } else {
                            // A parsed widget counts as playable only when its urlAddress is
                            // non-blank.
                            val widget = ItemWidget.serializeJsonContent(data)
                            if (!widget.urlAddress.isNullOrBlank()) {
                                if (output != null) {
                                    output?.foundVideo(widget)
                                }
                            }else{
                                // a pending status means the event has not started yet
                                if(data.has("status") && "pending".equals(data.get("status").asString) ){
                                    if (output != null) {
                                        // Unlike the other failure paths, this one also passes the
                                        // parsed widget along with the error.
                                        output?.foundVideoShowError(widget, Error(MyApplication.appContext?.getString(R.string.eventNotStarted)))
                                    }
                                } else {
                                    if (output != null) {
                                        output?.foundVideoFailedWithError(Error("no video"))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()
                        // Expects a body shaped like {"errors":[{"message":"..."}]}; a null body,
                        // invalid JSON or a missing array throws and lands in the catch below.
                        val errors = JSONObject(errorBody).getJSONArray("errors")
                        // If the first entry is JSON null, nothing is reported.
                        if (!errors.isNull(0)) {
                            val error = errors[0] as JSONObject
                            if (output != null) {
                                output?.foundVideoFailedWithError(Error(error.getString("message")))
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        if (output != null) {
                            output?.foundVideoFailedWithError(Error(MyApplication.appContext?.getString(R.string.UnknownError)))
                        }
                    }
                }
            }
        })
    }
}
