/*
 * Builds a badge from a Gson JSON object, copying title, background, style and text only when each
 * key is present, and turns the style string into a BadgeType.
 */
package com.cyritra.app.Models

import com.google.gson.JsonObject

class Badge {

    constructor(jsonObject: JsonObject) {

        if (jsonObject.get("title") != null)
            this.title = jsonObject.get("title").asString

        if (jsonObject.get("background") != null)
            this.background = jsonObject.get("background").asString

        if (jsonObject.get("style") != null) {
            this.style = jsonObject.get("style").asString
            style?.let {
                enumStyle = BadgeType.getValue(it)
            }
        }

        if (jsonObject.get("text") != null)
            this.text = jsonObject.get("text").asString

    }

    public var title: String? = null
    public var background: String? = null
    public var style: String? = null
    /**
     * Stays RED unless a style key is present. Then BadgeType.getValue decides: for example,
     * "bg-blue" gives BLUE.
     */
    public var enumStyle = BadgeType.RED
    public var text: String? = null

}
