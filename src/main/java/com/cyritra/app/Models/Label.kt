/*
 * Builds a label from a Gson object by copying its title and background strings.
 */
package com.cyritra.app.Models

import com.google.gson.JsonObject

class Label {

    public var title: String? = null
    public var background: String? = null

    constructor(jsonObject: JsonObject) {

        // Absent keys leave fields null. Other keys are ignored.
        if (jsonObject.get("title") != null)
            // A key present with a JSON null value makes asString throw.
            this.title = jsonObject.get("title").asString

        if (jsonObject.get("background") != null)
            this.background = jsonObject.get("background").asString
    }

}
