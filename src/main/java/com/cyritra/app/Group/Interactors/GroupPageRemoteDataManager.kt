/*
 * Fetches a group's widgets through the API service and passes them to its output, joining a
 * DispatchQueue so the caller can learn when the request is done. Every outcome reports a list to
 * the output and then leaves the queue, whether the request failed, the body was empty or the JSON
 * was parsed. The waiting side is therefore released even when nothing was found.
 */
package com.cyritra.app.Group.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Group.GroupPageContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupPageRemoteDataManager(var output: GroupPageContracts.RemoteDataManagerOutput?) : BaseRemoteInteractor(), GroupPageContracts.RemoteDataManager {

    override fun unregister() {
        output = null
    }

    override fun findWidgets(dispatch: DispatchQueue?, itemWidget: ItemWidget) {
        // The sport, category and group ids go into the request as strings, together with the
        // current language code.
        val call = apiService.getGroup(Translation.getLangCode(), itemWidget.id_sport.toString(), itemWidget.id_category.toString(), itemWidget.id.toString())
        val callback = object : Callback<JsonArray> {
            override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {
                output?.foundWidgets(ArrayList())
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonArray>?, response: Response<JsonArray>?) {
                val json = response?.body()
                // Retrofit gives a null body for unsuccessful responses, so those fall through to
                // the empty list below.
                if (json != null) {
                    output?.foundWidgets(Widget.createWidgetsArrayTeamsFromJson(json))
                    dispatch?.leave(this)
                    return
                }
                output?.foundWidgets(ArrayList())
                dispatch?.leave(this)
            }
        }
        // The queue is entered before the request is enqueued, so a fast callback cannot leave it
        // before it was entered.
        dispatch?.enter(callback)
        call.enqueue(callback)
    }
}
