/*
 * Issues the sport screen's Retrofit requests and turns each response into a list of Widget or
 * Category objects for output. findSportData and findVideo enter their callback into the given
 * DispatchQueue before enqueueing it. In every outcome they report a list, possibly empty, and
 * then leave the queue, so the queue's waiter is released even on failure or malformed JSON.
 * findCategoryBySport uses no queue and reports directly.
 */
package com.cyritra.app.Sport.Interactors

import android.util.Log

import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.Category
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.Sport.SportContracts
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SportRemoteDataManager (var output:SportContracts.RemoteDataManagerOutput?)
    : BaseRemoteInteractor(), SportContracts.RemoteDataManager {
    
    private val TAG = "SportRemoteDataManager"
    
    override fun unregister() {
        this.output = null
    }
    
    override fun findSportData(dispatch: DispatchQueue?, itemWidget: ItemWidget) {
        Log.i(TAG,"itemWidget $itemWidget")
        // The item id is sent as its string form, and the language code comes from Translation, so
        // each sport request is localized.
        val call: Call<JsonArray> = getApiService().getSport(Translation.getLangCode(), itemWidget.id.toString())
        val callback: Callback<JsonArray?> = object : Callback<JsonArray?> {
            override fun onFailure(call: Call<JsonArray?>, t: Throwable) {
                output?.foundSport(mutableListOf<Widget>())
                // A failure still reports an empty list and leaves, so every enter is matched by
                // exactly one leave.
                dispatch?.leave(this)
            }
    
            override fun onResponse(
                call: Call<JsonArray?>,
                response: Response<JsonArray?>?
            ) {
                if (response?.body() != null){
                    output?.foundSport(Widget.createWidgetsArrayFromJson(response.body()!!))
                    dispatch?.leave(this)
                } else {
                    output?.foundSport(mutableListOf<Widget>())
                    dispatch?.leave(this)
                }
            }
        }
        // Entering before enqueue means the callback is counted before any response could call
        // leave.
        dispatch?.enter(callback)
        call.enqueue(callback)
    }
    
    override fun findVideo(dispatch: DispatchQueue?, idSport: Int, idCategory: String?) {
        // Requests the first page (offset 0) of finished items, newest first, for this sport. For
        // example, idSport 5 with category "12" sends sport=5 and category=12.
        val params:MutableMap<String,String> = HashMap()
        params["status"] = "finished"
        params["offset"] = "0"
        params["order"] = "date.desc"
        params["sport"] = idSport.toString()
        // A null idCategory omits the filter. SportInteractor passes an empty string instead of
        // null, so the key is still sent from there.
        if (idCategory != null){
            params["category"] = idCategory
        }
        
        val call: Call<JsonObject> = getApiService().getViewAll(Translation.getLangCode(), params)
        val callback: Callback<JsonObject?> = object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                output?.foundVideoWidgets(mutableListOf<Widget>())
                dispatch?.leave(this)
            }
            
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>?
            ) {
                if (response?.body() != null){
                    try {
                        val jsonObject = response.body()!!
                        // Expects an object shaped {data: {widgets: [...]}}. A missing key or a
                        // wrong type throws, and the catch turns that into an empty result.
                        val dataObject = jsonObject.get("data").asJsonObject
                        val widgetJsonArray = dataObject.get("widgets").asJsonArray
                        
                        output?.foundVideoWidgets(Widget.createWidgetsArrayFromJson(widgetJsonArray))
                        dispatch?.leave(this)
                    }catch (e: Exception){
                        e.printStackTrace()
                        output?.foundVideoWidgets(mutableListOf<Widget>())
                        dispatch?.leave(this)
                    }
                } else {
                    output?.foundVideoWidgets(mutableListOf<Widget>())
                    dispatch?.leave(this)
                }
            }
        }
        
        dispatch?.enter(callback)
        call.enqueue(callback)
    }
    
    /**
     * Not tied to a DispatchQueue, so category loading runs apart from the page load. Every
     * outcome calls foundCategories exactly once.
     */
    override fun findCategoryBySport(idSport: Int) {
        
        val call: Call<JsonObject> = getApiService().getCategoriesBySport(Translation.getLangCode(),idSport.toString())
        
        call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                output?.foundCategories(mutableListOf<Category>())
            }
            
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>?
            ) {
                if (response?.body() != null){
                    try {
                        // Here data must be an array, unlike findVideo, where it is an object.
                        val data = response.body()!!.get("data").asJsonArray
                        output?.foundCategories(Category.createCategories(data))
                    } catch (e:Exception) {
                        e.printStackTrace()
                        output?.foundCategories(mutableListOf<Category>())
                    }
                } else {
                    output?.foundCategories(mutableListOf<Category>())
                }
            }
        })
    }
}
