/*
 * Fetches content for an id from the API service in the current language and reports the parsed
 * widgets to its output. A DispatchQueue, if given, is entered with the callback before the
 * request starts. The queue is then left from every callback path.
 */
package com.cyritra.app.Player.Interactors

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Widget
import com.cyritra.app.Player.PlayerContracts
import com.google.gson.JsonArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerRemoteDataManager(var output: PlayerContracts.RemoteDataManagerOutput?) : PlayerContracts.RemoteDataManager, BaseRemoteInteractor() {

    private val TAG = "PlayerRemoteDataManager"

    override fun unregister() {
        this.output = null
    }

    override fun findVods(dispatch: DispatchQueue?, id : Int) {
        val call = this.apiService.getContent(Translation.getLangCode(), id.toString())

        val notifyResponse = object : Callback<JsonArray> {
            // On failure the output still receives an empty list, so the caller gets a result
            // either way.
            override fun onFailure(call: Call<JsonArray>?, t: Throwable?) {
                this@PlayerRemoteDataManager.output?.foundWidgets(ArrayList())

                dispatch?.leave(this) // take out the leave queue!
            }

            // A null response or body leaves the queue without calling foundWidgets, so nothing is
            // saved.
            override fun onResponse(call: Call<JsonArray>?, response: Response<JsonArray>?) {
                val char = response?.body()
                if (char != null) {
                    this@PlayerRemoteDataManager.output?.foundWidgets(Widget.createWidgetsArrayFromJson(char))
                    dispatch?.leave(this) // take out the leave queue!
                } else {
                    dispatch?.leave(this) // take out the leave queue!
                }
            }

        }

        // The callback only runs after enqueue, so entering first keeps the enter ahead of its
        // matching leave.
        dispatch?.enter(notifyResponse)
        call.enqueue(notifyResponse)
    }
}
