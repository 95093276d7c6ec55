/*
 * ItemWidget holds the display data for one widget item: titles, images, dates, ids, team names,
 * badges and videos. It can be filled from a widget JSON object (the secondary constructor), from
 * a content JSON object (serializeJsonContent), from a Bundle of arguments, or from the small
 * factory methods for suggestions and profiles. The two JSON paths read different keys for the
 * same fields, so a field set by one path may stay null on the other. Only five fields travel
 * through a Parcel. getContentJson exports a smaller JSON object built from the current field
 * values.
 */
package com.cyritra.app.Models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.cyritra.app.UXClasses.replaceDateTime
import com.google.gson.JsonArray
import com.google.gson.JsonObject


/**
 * Every property is mutable and nullable, and stays at its default unless an input provides the
 * matching key. So callers must null-check each field they read.
 */
class ItemWidget : Parcelable {
    var title: String? = null
    var id: Long? = null
    /**
     * Starts as an empty string rather than null. The JSON paths overwrite it with the first
     * video's hls value when any videos are present.
     */
    var urlAddress: String? = ""
    var image: String? = null
    var date:String? = null
    var background_image: String? = null
    var name_category: String? = null
    var subtitle: String? = null
    var description: String? = null
    var type: String? = null
    /**
     * Defaults to false. It becomes true only when the widget JSON sends live=true, when a content
     * status equals "live", or when a Bundle has a "live" entry set to true.
     */
    var live: Boolean? = false
    var overtitle: String? = null
    var label: Label? = null
    var id_sport: Long? = null
    var id_category: Long? = null
    var id_real_category: Long? = null
    var id_team: Long? = null

    var time:  String? = null
    var teamATitle: String? = null
    var teamAImage: String? = null
    var teamBTitle: String? = null
    var teamBImage: String? = null
    var topRightBadge: Badge? = null
    var topLeftBadge: Badge? = null
    var bottomRightBadge: Badge? = null
    var bottomLeftBadge: Badge? = null
    var videos: Collection<Video>? = null
    var id_video: Long?=null
    /**
     * Replaces the whole videos collection with whatever Video.serializeArray builds from the
     * array. It does not touch urlAddress, so callers that want the stream URL copy it themselves.
     */
    fun serializeVideos(items: JsonArray) {
        this.videos = Video.serializeArray(items)
    }

    constructor() {
    }

    /**
     * Reads only title, type, id, urlAddress and date, in the order writeToParcel writes them.
     * Every other field comes back at its default after a Parcel round trip.
     */
    constructor(parcel: Parcel) {
        title = parcel.readString()
        type = parcel.readString()
        try {
            // id was written with writeValue, so it may come back as null. The safe cast turns any
            // non-Long value into null instead of throwing.
            id = parcel.readValue(Long::class.java.classLoader) as? Long
        } catch (e: Exception) {
            e.printStackTrace()
        }
        urlAddress = parcel.readString()
        date = parcel.readString()

    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // same order as the Parcel constructor reads
        dest?.writeString(title)
        dest?.writeString(type)
        dest?.writeValue(id)
        dest?.writeString(urlAddress)
        dest?.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fills fields only for keys that are present. A key that is present but holds the wrong JSON
     * type throws out of the constructor, except where a try block below catches it.
     */
    constructor(jsonObject: JsonObject) :this() {
        if (jsonObject.get("background") != null) this.background_image =
            jsonObject.get("background").asString
        if (jsonObject.get("image") != null) this.image = jsonObject.get("image").asString
        if (jsonObject.has("live")) this.live = jsonObject.get("live").asBoolean;

        if (jsonObject.get("overtitle") != null) {
            try {
                // If formatting or replaceDateTime throws, the catch keeps the raw overtitle text,
                // so the field is never left unset when the key exists.
                this.overtitle = getFormattedDate(jsonObject.get("overtitle").asString.replaceDateTime())
            } catch (e: Exception) {
                e.printStackTrace()
                this.overtitle = jsonObject.get("overtitle").asString
            }
        }


        if (jsonObject.get("title") != null) this.title = jsonObject.get("title").asString

        // The id may hold up to three parent ids before its own, separated by slashes. Each
        // segment must parse as a Long. For example, "3/12/7" gives id_sport=3, id_category=12 and
        // id=7, while "3/x" sets id_sport=3 and then throws. The exception is caught, so id keeps
        // its earlier value.
        if (jsonObject.get("id") != null) {
            // the id may be a path: sport/category/real category/id
            val idTxt = jsonObject.get("id").asString
            try {
                if (idTxt.contains("/")) {
                    var splittedId = idTxt.split("/")
                    Log.i("jsonObject", "splitted " + splittedId + " | " + splittedId.size)
                    if (splittedId.size == 2) {
                        this.id_sport = splittedId[0].toLong()
                        this.id = splittedId[1].toLong()
                        Log.i("jsonObject", "id_sport = " + id_sport + " | id= " + id)
                    } else if (splittedId.size == 3) {
                        this.id_sport = splittedId[0].toLong()
                        this.id_category = splittedId[1].toLong()
                        this.id = splittedId[2].toLong()
                        Log.i(
                            "jsonObject",
                            "id_sport = " + id_sport + " | id_category =  " + id_category + "| id= " + id
                        )
                    } else if (splittedId.size == 4) {
                        this.id_sport = splittedId[0].toLong()
                        this.id_category = splittedId[1].toLong()
                        this.id_real_category = splittedId[2].toLong()
                        this.id = splittedId[3].toLong()

                        Log.i(
                            "jsonObject",
                            "id_sport = " + id_sport + " | id_category =  " + id_category + " | id_real_category =  " + id_real_category + " | id= " + id + "  "
                        )
                    } else {
                        this.id = splittedId.last().toLong()
                        Log.i("jsonObject", "id= " + id)
                    }
                } else {
                    // A plain numeric id is copied into id_team as well when the object has a
                    // "team" key, so both fields hold the same number.
                    this.id = idTxt.toLong()
                    if (jsonObject.has("team"))
                        this.id_team = idTxt.toLong()

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
        if (jsonObject.get("subtitle") != null) {
            this.subtitle =   jsonObject.get("subtitle").asString
        }
        if (jsonObject.get("description") != null) {
            this.description = jsonObject.get("description").asString
        }
        if (jsonObject.get("type") != null) this.type = jsonObject.get("type").asString

        // asJsonObject throws if "label" is not an object, and nothing here catches that.
        if (jsonObject.get("label") != null) {
            val labelJson = jsonObject.get("label").asJsonObject
            this.label = Label(labelJson)
        }


        if (jsonObject.get("date") != null) {
            try {

                // Uses the same fallback as overtitle: any exception during formatting leaves date
                // holding the raw string.
                this.date = getFormattedDate(jsonObject.get("date").asString.replaceDateTime())
            } catch (e: Exception) {
                e.printStackTrace()
                this.date = jsonObject.get("date").asString
            }
        }
        if (jsonObject.get("time") != null) this.time = jsonObject.get("time").asString

        if (jsonObject.get("team_a_title") != null) this.teamATitle =  jsonObject.get("team_a_title").asString
        if (jsonObject.get("team_b_title") != null) this.teamBTitle = jsonObject.get("team_b_title").asString
        if (jsonObject.get("team_a_image") != null) this.teamAImage = jsonObject.get("team_a_image").asString
        if (jsonObject.get("team_b_image") != null) this.teamBImage = jsonObject.get("team_b_image").asString

        // Each lambda is invoked right away, so this builds the Badge directly from the nested
        // object, the same as a plain constructor call.
        if (jsonObject.get("top_right_badge") != null) this.topRightBadge ={  Badge(jsonObject.get("top_right_badge").asJsonObject)}.invoke()
        if (jsonObject.get("top_left_badge") != null) this.topLeftBadge = {  Badge(jsonObject.get("top_left_badge").asJsonObject)}.invoke()
        if (jsonObject.get("bottom_right_badge") != null) this.bottomRightBadge = {  Badge(jsonObject.get("bottom_right_badge").asJsonObject)}.invoke()
        if (jsonObject.get("bottom_left_badge") != null) this.bottomLeftBadge = {  Badge(jsonObject.get("bottom_left_badge").asJsonObject)}.invoke()
        // Any failure here, such as "videos" not being an array, is logged and swallowed, so the
        // rest of the widget stays usable.
        if (jsonObject.get("videos") != null)   {
            try {
                if (jsonObject.get("videos").asJsonArray != null) {
                    val videos =   Video.serializeArray( jsonObject.get("videos").asJsonArray)
                    this.videos = videos
                    // The first video becomes the playable one: its hls value goes into urlAddress
                    // and its idVideo into id_video.
                    if(videos!=null && videos.size>0) {
                        this.urlAddress = videos?.elementAt(0)!!.hls
                        this.id_video =  videos?.elementAt(0)!!.idVideo
                        Log.i("videos","itemWidget.videos "+this.urlAddress)
                    }
                }

            }catch (e: Exception) {
                Log.e("Widget" ,"exception videos "+e)
            }

        }
    }

    override fun toString(): String {
        return "ItemWidget(title=$title, id=$id, url=$urlAddress, image=$image)"
    }



    /**
     * Adds id, title and date every time, even when they are null, using Gson's null handling.
     * Description, subtitle and overtitle are added only when they are non-blank, and live
     * whenever it is non-null. For example, the empty description from serializeArgProfile is left
     * out.
     */
    fun getContentJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("title", title)
        jsonObject.addProperty("date", date)
        description?.let {
            if(!it.isNullOrBlank()){
                jsonObject.addProperty("description", it)
            }
        }
        live?.let {
            jsonObject.addProperty("live", it)
        }
        subtitle?.let {
            if(!it.isNullOrBlank()){
                jsonObject.addProperty("subtitle", it)
            }
        }
        overtitle?.let {
            if(!it.isNullOrBlank()){
                jsonObject.addProperty("overtitle", it)
            }
        }
        return jsonObject
    }

    companion object CREATOR : Parcelable.Creator<ItemWidget> {
        override fun createFromParcel(parcel: Parcel): ItemWidget {
            return ItemWidget(parcel)
        }

        override fun newArray(size: Int): Array<ItemWidget?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds one ItemWidget per element through the JSON constructor. An element that is not
         * an object makes asJsonObject throw, and that ends the whole call.
         */
        fun serializeArray(items: JsonArray): Collection<ItemWidget> {
            val output: Collection<ItemWidget>
            var superItems: MutableCollection<ItemWidget> = arrayListOf()
            for (item in items) {
                superItems.add(ItemWidget(item.asJsonObject))
            }
            output = superItems
            return output
        }

        /**
         * Handles the content JSON shape. It uses different keys from the constructor (id_content,
         * preview_img, dateTime and status) and does not catch errors from the id or videos
         * parsing.
         */
        fun serializeJsonContent(jsonObject: JsonObject): ItemWidget {
            var itemWidget = ItemWidget()

            if (jsonObject.get("background") != null) {
                val url = jsonObject.get("background").asString
                if (!url.contains("https://")) {
                    itemWidget.background_image = "https://media-cdn.example/" + url
                } else {
                    itemWidget.background_image = url
                }
            }
            if (jsonObject.get("preview_img") != null) {
                val url = jsonObject.get("preview_img").asString
                if (!url.contains("https://")) {
                    itemWidget.image = "https://media-cdn.example/" + url
                } else {
                    itemWidget.image = url
                }
            }

            if (jsonObject.get("id_content") != null) itemWidget.id =
                jsonObject.get("id_content").asLong
            if (jsonObject.get("title") != null) itemWidget.title =
                jsonObject.get("title").asString
            if (jsonObject.get("description") != null) itemWidget.description =
                jsonObject.get("description").asString


            if (jsonObject.get("name_category") != null) itemWidget.name_category =
                jsonObject.get("name_category").asString


            if (jsonObject.get("dateTime") != null) {
                try {
                    // Formats through the UTC formatter, unlike the constructor. If that throws,
                    // the raw dateTime string is kept.
                    itemWidget.date =
                        getFormattedUTCDate(jsonObject.get("dateTime").asString.replaceDateTime())
                } catch (e: Exception) {
                    e.printStackTrace()
                    itemWidget.date = jsonObject.get("dateTime").asString
                }

            }
            // status is stored in type. Only the exact value "live" marks the item as live; any
            // other status leaves live false.
            if (jsonObject.has("status")) {
                itemWidget.type = jsonObject.get("status").asString
                if (itemWidget.type == "live") {
                    itemWidget.live = true
                }
            }
            if (jsonObject.get("videos") != null) {
                val videos: JsonArray = jsonObject.get("videos").asJsonArray
                itemWidget.serializeVideos(videos)
                // Only urlAddress comes from the first video on this path. id_video is not set
                // here.
                if(itemWidget?.videos != null && itemWidget?.videos?.size!!>0) {

                    itemWidget.urlAddress = itemWidget?.videos?.elementAt(0)!!.hls
                    Log.i("widget","videos -- itemWidget.videos "+itemWidget.urlAddress)
                }
            }


            return itemWidget
        }

        /**
         * Copies known argument keys into a new item. A null Bundle leaves every field at its
         * default. The "category" argument goes into subtitle, not name_category.
         */
        fun serializeArguments(arguments: Bundle?): ItemWidget {
            var itemWidget = ItemWidget()

            if (arguments?.getString("date") != null) {
                itemWidget.date = arguments?.getString("date")
            }
            if (arguments?.getLong("id") != null) {
                itemWidget.id = arguments?.getLong("id")
            }
            if (arguments?.getString("description") != null) {
                itemWidget.description = arguments?.getString("description")
            }
            if (arguments?.getString("title") != null) {
                itemWidget.title = arguments?.getString("title")
            }
            if (arguments?.getString("category") != null) {
                itemWidget.subtitle = arguments?.getString("category")
            }
            if (arguments?.getString("image") != null) {
                itemWidget.image = arguments?.getString("image")
            }
            // Checks presence with get, because getBoolean returns false for a missing key.
            // Without this check, a missing key could not be told apart from false.
            if (arguments?.get("live") != null) {
                itemWidget.live = arguments?.getBoolean("live")
            }
            if (arguments?.getString("urlAddress") != null) {
                itemWidget.urlAddress = arguments?.getString("urlAddress")
            }
            if (arguments?.get("id_sport") != null) {
                itemWidget.id_sport = arguments?.getLong("id_sport")
            }
            if (arguments?.get("id_category") != null) {
                itemWidget.id_category = arguments?.getLong("id_category")
            }

            return itemWidget
        }

        /**
         * Produces an item with only the title set, for use as a suggestion.
         */
        fun serializeArgSuggestion(title: String): ItemWidget {

            var itemWidget = ItemWidget()
            itemWidget.title = title
            return itemWidget
        }

        /**
         * The empty description is non-null but blank, so getContentJson omits it.
         */
        fun serializeArgProfile(id: Long?, image: String?, title: String?): ItemWidget {
            var itemWidget = ItemWidget()
            itemWidget.id = id
            itemWidget.image = image
            itemWidget.title = title
            itemWidget.description = ""
            return itemWidget
        }


    }
}
