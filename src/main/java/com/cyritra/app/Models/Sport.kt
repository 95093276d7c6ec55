/*
 * Builds sport entries from JSON objects that may use either of two key schemas, and turns arrays
 * of them into plain lists or a single grid widget. The constructor reads the fields. The
 * companion's widget builders reuse it, then map its id, thumb and name onto items.
 */
package com.cyritra.app.Models

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Sport {

    var id       : Int? = null
    var name      : String = ""
    var thumb     : String = ""
    var url       : String = ""

    constructor(jsonObject: JsonObject){
        if(jsonObject.has("id"))            id              = jsonObject["id"].asInt
        if(jsonObject.has("name"))          name            = jsonObject["name"].asString

        // Read after id and name, so the id_tv_category and title schema wins when both are
        // present.
        if(jsonObject.has("id_tv_category"))   id           = jsonObject["id_tv_category"].asInt
        if(jsonObject.has("title"))            name         = jsonObject["title"].asString

        if(jsonObject.has("image")){
            thumb         = jsonObject["image"].asString

        }

        if(jsonObject.has("preview_img")){
            Log.i("preview_img", jsonObject["preview_img"].toString())
            // A JSON null prints as "null", so only a real value replaces the image thumb.
            if(jsonObject["preview_img"].toString() != "null"){
                thumb           = jsonObject["preview_img"].asString
                // Relative image paths are resolved against the CDN host
                if(thumb.contains("https://") == false) thumb = "https://cdn.example/" + thumb
                Log.i("thumb", thumb)
            }
        }
    }

    companion object {
        fun createSports(jsonArray: JsonArray): Collection<Sport> {
            val sports = ArrayList<Sport>()
            jsonArray.let { for(sportJson in it) sports.add(Sport(sportJson.asJsonObject)) }
            return sports
        }
        fun createWidgetSports(jsonArray: JsonArray): Collection<ItemWidget> {
            val widgets = ArrayList<ItemWidget>()
            jsonArray.let { for(sportJson in it) {
                val sport = Sport(sportJson.asJsonObject)
                // Throws if neither id nor id_tv_category was present, since id is asserted
                // non-null.
                widgets.add(ItemWidget.serializeArgProfile(id = sport.id!!.toLong(), image = sport.thumb, title = sport.name))
            } }
            return widgets
        }
        fun createWidgets(jsonArray: JsonArray): Collection<Widget> {
            val widgets = ArrayList<Widget>()
            // Always returns exactly one gridCarousel widget with an empty heading that holds
            // every sport item.
            val widget : Widget = Widget(); widget.widget = WidgetType.gridCarousel
            widget.heading = ""
            widget.items = createWidgetSports(jsonArray)
            Log.i("widget",widget.toString())
            widgets.add(widget)
            return widgets
        }
    }
}
