/*
 * Holds a "view all" target read from JSON: type, id and url are copied when their keys are
 * present. text is never set here and stays null.
 */
package com.cyritra.app.Models

import com.google.gson.JsonObject

class ViewAll {

    public var text: String? = null
    public var type: String? = null
    public var id: Long? = null
    public var url: String? = null

    constructor(jsonObject: JsonObject) {

        if (jsonObject.get("type") != null)
            this.type = jsonObject.get("type").asString

        if (jsonObject.get("id") != null)
            this.id = jsonObject.get("id").asLong

        if (jsonObject.get("url") != null)
            this.url = jsonObject.get("url").asString
    }

}
