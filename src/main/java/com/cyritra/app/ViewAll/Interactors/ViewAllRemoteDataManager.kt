/*
 * Turns a view-all URL's query parameters into a request map and calls getViewAll with the current
 * language code. It then reports the parsed widgets to its output. The callback is registered with
 * the optional DispatchQueue through enter before the call is enqueued. It is released through
 * leave after reporting, whether the response has a body or the call fails. A failure or a null
 * body reports an empty widget list rather than an error.
 */
package com.cyritra.app.ViewAll.Interactors

import android.util.Log
import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewAll.ViewAllContracts
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewAllRemoteDataManager: BaseRemoteInteractor, ViewAllContracts.RemoteDataManager {
    var output:ViewAllContracts.RemoteDataManagerOutput?

    private val TAG = "ViewAllRmtDmngr"

    constructor(output:ViewAllContracts.RemoteDataManagerOutput?) {
        this.output = output
    }

    override fun unregister(){
        this.output = null
    }

    override fun findViewAll(dispatch:DispatchQueue?,url:String) {
        // Each value is the text after the first "key=" up to the next "&", or "" when the key is
        // absent. For example, "list?sport=soccer&team=a" gives sport "soccer" and team "a".
        val type = url.substringAfter("type=","").substringBefore("&")
        val sport = url.substringAfter("sport=","").substringBefore("&")
        val team = url.substringAfter("team=","").substringBefore("&")
        val category = url.substringAfter("category=","").substringBefore("&")
        val tag = url.substringAfter("tag=","").substringBefore("&")
        val group = url.substringAfter("group=","").substringBefore("&")
        val title = url.substringAfter("title=","").substringBefore("&")
        val status = url.substringAfter("status=","").substringBefore("&")
        // A missing order falls back to "date.desc". An explicit empty one, as in "order=&x",
        // yields "" and is left out of the map.
        val order = url.substringAfter("order=","date.desc").substringBefore("&")
        var data = HashMap<String,String>()
        // Only non-empty values are sent, so absent parameters never reach the request.
        if (sport != "") { data.put("sport",sport) }
        if (team != "") { data.put("team",team) }
        if (tag != "") { data.put("tag",tag) }
        if (category != "") { data.put("category",category) }
        if (status != "") { data.put("status",status) }
        if (type != "") { data.put("type",type) }
        if (order != "") { data.put("order",order) }
        Log.i(TAG, "findViewAll data="+ data + " ")
        val call: Call<JsonObject> = this.apiService.getViewAll(Translation.getLangCode(), data)

        val callback = object: Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                output?.foundViewAll(ArrayList<Widget>())
                dispatch?.leave(this)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                val body = response?.body()
                if(body!=null){
                    // Assumes the body holds a "data" object containing a "widgets" array.
                    val items = body.get("data").asJsonObject.get("widgets").asJsonArray
                    Log.d(TAG, "body "+ items)
                    output?.foundViewAll(Widget.createWidgetsArrayFromJson(items))
                    dispatch?.leave(this)
                } else {
                    output?.foundViewAll(ArrayList<Widget>())
                    dispatch?.leave(this)
                }
            }

        }
        // Entering before enqueue ensures the matching leave in either callback branch balances
        // this call.
        dispatch?.enter(callback)
         call.enqueue(callback)
    }
}
