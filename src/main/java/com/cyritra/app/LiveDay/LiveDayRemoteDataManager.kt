/*
 * Asks the API service for one day's live events and hands the JSON array, turned into widgets, to
 * the output. The date goes as yyyy-MM-dd, formatted with the locale mapped to the current
 * language code, together with the device's time zone ID. Each new call is stored in lastCall, and
 * callbacks from older calls return early, so only the newest request reaches the output. The
 * latest call always ends in exactly one foundWidgets, with an empty set when the body is null or
 * the request fails. After unregister the output is null, and results are dropped through the safe
 * call.
 */
package com.cyritra.app.LiveDay

import android.util.Log

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.Widget
import com.google.gson.JsonArray

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveDayRemoteDataManager(var output: LiveDayContracts.RemoteDataManagerOutput?) : BaseRemoteInteractor(), LiveDayContracts.RemoteDataManager {


    private val TAG = "LiveDayRemDataManager"

    /** The latest request: the answer to one that a newer request has replaced is dropped. */
    private var lastCall: Call<*>? = null

    override fun unregister() {
        this.output = null
    }

    override fun findWidgets(date: Date, filter: LiveFilterCategory?) {
        // The pattern uses only numeric fields, so for example a date of 5 March gives
        // "2024-03-05" whatever the language.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Translation.supportedLanguageLocale.get(Translation.getLangCode()))
        val dateString: String = dateFormatter.format(date)
        // The default zone ID, such as "Europe/Rome", lets the server work out the day's
        // boundaries in the user's zone.
        val tz: TimeZone = TimeZone.getDefault()
        // getting ID from TimeZone Object
        val timeZoneID: String = tz.getID()
        Log.i(TAG, "findWidgets -> id_category = " + filter?.id_category_group.toString())

        val call: Call<JsonArray>
        // With a category id it is sent as text. Otherwise the category parameter is an empty
        // string.
        if (filter?.id_category != null) {
            val service = this.getApiService()
            val event_categories = filter.id_category_group.toString()
            val category = filter.id_category!!.toString()
            val lang = Translation.getLangCode()


            call = service.liveEvents(lang, dateString, category,event_categories,timeZoneID)
        } else {
            val service = this.getApiService()
            // With a null filter, Kotlin's toString on null gives the text "null", so that is what
            // is sent as event_categories.
            val event_categories = filter?.id_category_group.toString()
            val category = ""
            val lang = Translation.getLangCode()


            call = service.liveEvents(lang, dateString, category,event_categories,timeZoneID)
        }


        // Set before enqueue so that no callback for this call can find an older call in lastCall.
        lastCall = call
        call.enqueue(object : Callback<JsonArray?> {
            override fun onResponse(call: Call<JsonArray?>, response: Response<JsonArray?>?) {
                // The check is by reference: only the same Call object counts as the latest.
                if (call !== lastCall) return
                val jsonArray = response?.body()

                // Retrofit gives a null body for unsuccessful responses. An empty set is reported
                // instead, so output gets exactly one foundWidgets for the latest call.
                if(jsonArray != null){
                    this@LiveDayRemoteDataManager.output?.foundWidgets(Widget.createWidgetsArrayFromJson(jsonArray))
                }else{
                    var widgetsArray = linkedSetOf<Widget>()
                    this@LiveDayRemoteDataManager.output?.foundWidgets(widgetsArray)

                }


            }

            // A failure is reported like an empty day, never as an error, so the output cannot
            // tell the two cases apart.
            override fun onFailure(call: Call<JsonArray?>, t: Throwable) {
                if (call !== lastCall) return
                var widgetsArray = linkedSetOf<Widget>()
                this@LiveDayRemoteDataManager.output?.foundWidgets(widgetsArray)
            }
        })


    }
}
