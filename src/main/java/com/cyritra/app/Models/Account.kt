/*
 * Models an account as id, username and avatar, built directly or from a Gson JsonObject in which
 * missing keys keep their defaults. The companion turns a JSON array of accounts into profile
 * ItemWidgets and wraps them in a single profile-type Widget.
 */
package com.cyritra.app.Models

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Account {

    var id: Long? = null
    var username: String = ""
    var avatar: String = ""

    constructor(id: Long, username: String, avatar: String) {
        this.id = id
        this.username = username
        this.avatar = avatar
    }

    constructor(json: JsonObject) {
        if (json.has("id")) id = json.get("id").asLong
        if (json.has("username")) username = json.get("username").asString
        if (json.has("avatar")) avatar = json.get("avatar").asString
    }


    companion object {
        fun createAccounts(jsonArray: JsonArray):Collection<ItemWidget> {
            val list:MutableList<ItemWidget> = mutableListOf()
            for (json in jsonArray) {
                val account = Account(json.asJsonObject)
                list.add(ItemWidget.serializeArgProfile(id = account.id, image = account.avatar, title = account.username))
            }

            // With fewer than four accounts an extra "profile_add" item is appended: two accounts
            // give three items, while four or more give exactly their own count.
            if (list.count() < 4){
                val profileAdd = ItemWidget()
                profileAdd.image = "profile_add"
                profileAdd.description = "profile_add"
                list.add(profileAdd)
                return list
            }

            return list
        }


        fun createWidgets(jsonArray: JsonArray ):Collection<Widget> {
            val list:MutableList<Widget> = mutableListOf()
            val widget = Widget()
            widget.widget = WidgetType.profile
            // Each element of the array must be a JSON object, since createAccounts calls
            // asJsonObject on it.
            widget.items = createAccounts(jsonArray)
            list.add(widget)
            return list
        }

    }
}
