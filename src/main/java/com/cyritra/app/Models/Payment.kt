/*
 * Holds a payment gateway and signature read from a JSON object; a key absent from the object
 * leaves its field null.
 */
package com.cyritra.app.Models

import android.os.Parcelable
import com.google.gson.JsonObject
import kotlinx.android.parcel.Parcelize

@Parcelize
class Payment() : Parcelable {

    var gateway          : String? = null
    var signature        : String? = null

    constructor(jsonObject: JsonObject) : this() {
        if(jsonObject.has("gateway"))              gateway              = jsonObject["gateway"].asString
        if(jsonObject.has("signature"))            signature            = jsonObject["signature"].asString
    }
}
