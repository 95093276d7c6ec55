/*
 * Holds a video's data read from Gson JSON. serializeArray builds one Video per array element, in
 * order, through the JSON constructor. That constructor fills only idVideo, hls and previewImg.
 * Every other field stays null unless it is set afterwards.
 */
package com.cyritra.app.Models

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Video {
    companion object {
        fun serializeArray(array: JsonArray): Collection<Video> {
            val videos: MutableCollection<Video> = ArrayList()

            for (obj in array) {
                // Each element must be a JSON object, because asJsonObject throws for any other
                // kind.
                var jsonObject: JsonObject = obj.asJsonObject
                videos.add(Video(jsonObject))
            }

            return videos
        }
    }

    var previewImg: String? = null
    var idVideo: Long? = null
    var hls: String? = null

    var type: String? = null
    var tag: String? = null
    var channel: Long? = null
    var s3: String? = null
    var dash: String? = null
    var urlDownload: String? = null
    var duration: Long? = null
    var error: Long? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null

    constructor(jsonObject: JsonObject) {

        if (jsonObject.get("idVideo") != null)
            this.idVideo = jsonObject.get("idVideo").asLong

        if (jsonObject.get("hls") != null)
            this.hls = jsonObject.get("hls").asString


        // Unlike the keys above, preview_img is skipped both when it is absent and when its value
        // is JSON null.
        if (jsonObject.get("preview_img")?.isJsonNull == false)
            this.previewImg = jsonObject.get("preview_img").asString

    }

    override fun toString(): String {
        return "Video(idVideo=$idVideo, hls=$hls)"
    }

}
