/*
 * Models a live-events filter category that can be built from server JSON and passed between
 * Android components as a Parcelable. The JSON constructor fills the name and numeric ids. The
 * Parcel constructor and writeToParcel mirror each other field by field. The companion's factories
 * turn JSON arrays into lists, and createLiveFilters also prepends a synthetic catch-all entry.
 */
package com.cyritra.app.Models

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.Commons.Translation
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class LiveFilterCategory() : Parcelable {

    var name: String = ""
    /**
     * Not written to or read from the parcel, so a restored instance always has an empty list
     * here.
     */
    var livesFilter: Collection<String> = ArrayList()

    /**
     * Boxed Int so an absent JSON key stays null; written with writeValue so the null survives the
     * parcel round trip.
     */
    var id_category_group: Int? = null
    var id_category: Int? = null
    var id_sport: Int? = null
    var id_championship: Int? = null

    /**
     * type_category, iso_country, id_language and preview_img are set only by the parcel
     * constructor; the JSON constructor leaves them as empty strings.
     */
    var type_category: String = ""
    var iso_country: String = ""
    var id_language: String = ""
    var logo: String = ""
    var preview_img: String = ""

    constructor(parcel: Parcel) : this() {
        // Each readString is asserted non-null; this holds because writeToParcel writes only these
        // non-null String fields.
        name = parcel.readString()!!
        id_category_group = parcel.readValue(Int::class.java.classLoader) as? Int
        id_category = parcel.readValue(Int::class.java.classLoader) as? Int
        id_sport = parcel.readValue(Int::class.java.classLoader) as? Int
        id_championship = parcel.readValue(Int::class.java.classLoader) as? Int
        type_category = parcel.readString()!!
        iso_country = parcel.readString()!!
        id_language = parcel.readString()!!
        logo = parcel.readString()!!
        preview_img = parcel.readString()!!
    }
    constructor(jsonDictionary: JsonObject) : this() {

        // No fallback here: if the translation throws or returns null, the exception leaves the
        // constructor.
        if(jsonDictionary.has("name")) name = Translation.getWordTranslated(jsonDictionary["name"].asString)!!

        // Runs after the name branch, so name_category_group wins when both keys exist; any
        // failure, including a null translation, falls back to the raw string.
        if(jsonDictionary.has("name_category_group")) name = try {
            Translation.getWordTranslated(jsonDictionary["name_category_group"].asString)!!
        }catch (e : Exception){
            jsonDictionary["name_category_group"].asString
        }

        if(jsonDictionary.has("logo")) logo = jsonDictionary["logo"].asString

        if(jsonDictionary.has("id_category"))           id_category           = jsonDictionary["id_category"].asInt
        if(jsonDictionary.has("id_category_group"))     id_category_group     = jsonDictionary["id_category_group"].asInt
        if(jsonDictionary.has("id_sport"))              id_sport              = jsonDictionary["id_sport"].asInt
        if(jsonDictionary.has("id_championship"))       id_championship       = jsonDictionary["id_championship"].asInt
    }

    override fun toString(): String {
        return name
    }

    /** Writes in the order the Parcel constructor reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id_category_group)
        parcel.writeValue(id_category)
        parcel.writeValue(id_sport)
        parcel.writeValue(id_championship)
        parcel.writeString(type_category)
        parcel.writeString(iso_country)
        parcel.writeString(id_language)
        parcel.writeString(logo)
        parcel.writeString(preview_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR, so it is the static field that Parcelable needs.
    companion object CREATOR : Parcelable.Creator<LiveFilterCategory> {
        override fun createFromParcel(parcel: Parcel): LiveFilterCategory {
            return LiveFilterCategory(parcel)
        }

        override fun newArray(size: Int): Array<LiveFilterCategory?> {
            return arrayOfNulls(size)
        }
        /**
         * Wraps each object in order; an empty list gives an empty collection.
         */
        fun createLiveFiltersFromArray(array: List<JsonObject>): Collection<LiveFilterCategory> {
            val categories = ArrayList<LiveFilterCategory>()
            array.let { for(categoryJson in it) categories.add(LiveFilterCategory(categoryJson)) }
            return categories
        }

        // Starts with an "all competitions" entry, then adds every category except id_category -1
        fun createLiveFilters(jsonArray : JsonArray): Collection<LiveFilterCategory> {
            val categories = ArrayList<LiveFilterCategory>()
            // This entry has no name key, so its name comes from name_category_group; the
            // constructor does not read name_category.
            val category : JsonObject = JsonObject()
            category.addProperty("id_sport" ,1);
            category.addProperty("id_category" , -2);
            category.addProperty("id_category_group" , 0);
            category.addProperty("name_category" , "\$t(TUTTE LE COMPETIZIONI)")
            category.addProperty("name_category_group" , "\$t(TUTTE LE COMPETIZIONI)")

            categories.add(LiveFilterCategory(category))
            jsonArray.let {
                for(groups in it){

                    // Each element must be an object holding id_category, or this throws.
                    val jsonObj = groups.asJsonObject

                    // Example: ids 5, -1, 7 give three entries: the catch-all with id -2, then 5,
                    // then 7.
                    if(jsonObj["id_category"].asInt != -1) categories.add(LiveFilterCategory(jsonObj))
                }
            }
            return categories
        }
    }
}
