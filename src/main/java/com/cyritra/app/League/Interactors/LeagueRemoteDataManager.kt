/*
 * Fetches a league's widgets from the API service for the current language code, sport id and item
 * id, and reports them to its output through foundLeague. Each outcome (a parsed body, a null body
 * or a failure) calls foundLeague, with an empty list in the last two cases. It then leaves the
 * dispatch queue with the same callback object it entered with.
 */
package com.cyritra.app.League.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.League.LeagueContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeagueRemoteDataManager(output: LeagueContracts.RemoteDataManagerOutput?):
    BaseRemoteInteractor(), LeagueContracts.RemoteDataManager {
    private val TAG = "LeagueRemoteDataManager"
    var output:LeagueContracts.RemoteDataManagerOutput? = output

    override fun unregister() {
        output = null
    }


    override fun findLeague(dispatch: DispatchQueue?, itemWidget: ItemWidget) {
        val callOfWidgets = getApiService().getLeague(
            Translation.getLangCode(),
            itemWidget.id_sport.toString(),
            itemWidget.id.toString())
        val callback = object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>?, response: Response<JsonArray>?) {
                val responseBody = response?.body()
                if (responseBody != null) {
                    val widgets = Widget.createWidgetsArrayFromJson(responseBody)
                    output?.foundLeague(widgets)
                    dispatch?.leave(this)
                } else {
                    output?.foundLeague(ArrayList())
                    dispatch?.leave(this)
                }
            }

            override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {
                output?.foundLeague(ArrayList())
                dispatch?.leave(this)
            }
        }
        // The queue is entered before the request is enqueued, so the leave in onResponse or
        // onFailure cannot run ahead of its matching enter.
        dispatch?.enter(callback)
        callOfWidgets.enqueue(callback)
    }
}
