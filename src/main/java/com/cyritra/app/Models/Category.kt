/*
 * Builds a category from a Gson JsonObject, copying each known key that is present and leaving the
 * rest null or empty. toString returns the name, so lists that render categories as text show it.
 * createCategories converts every array element, and each element must be an object.
 */
package com.cyritra.app.Models

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Category(json: JsonObject) {

    var id: Int? = null
    var id_sport: Int? = null
    var id_category: Int? = null
    var id_championship: Int? = null
    var name: String = ""
    var iso_country: String? = null
    var type: String? = null
    var logo: String? = null
    var preview_img: String? = null
    var short_name: String? = null
    var id_string: String? = null
    var id_language: String? = null

    init {
        if (json.has("id")) id = json.get("id").asInt
        // The display name comes from the "name_category" key, not a "name" key.
        if (json.has("name_category")) name = json.get("name_category").asString
        // When present, id_category also overwrites id: {"id":3,"id_category":7} ends with id 7
        // and id_category 7.
        if (json.has("id_category")) { id = json.get("id_category").asInt; id_category = json.get("id_category").asInt }
        if (json.has("id_championship")) id_championship = json.get("id_championship").asInt
        if (json.has("id_sport")) id_sport = json.get("id_sport").asInt
        if (json.has("iso_country")) iso_country = json.get("iso_country").asString
        if (json.has("logo")) logo = json.get("logo").asString
        if (json.has("preview_img")) preview_img = json.get("preview_img").asString
        if (json.has("short_name")) short_name = json.get("short_name").asString
    }

    override fun toString(): String {
        return name
    }

    companion object {
        fun createCategories(jsonArray: JsonArray):MutableList<Category> {
            val list:MutableList<Category> = mutableListOf()
            for (json in jsonArray) {
                val category = Category(json.asJsonObject)
                list.add(category)
            }
            return list
        }
    }

}
