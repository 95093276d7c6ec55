package com.cyritra.app.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

class PaymentMethod() : Parcelable {

    var gateway: String? = null
    var signature: String? = null

    /**
     * Construtor a partir do objeto JSON.
     *
     * @param jsonDictionary objeto JSON.
     */
    constructor(jsonDictionary: JsonObject) : this() {
        // A key that is present with a JSON null value makes asString throw.
        if (jsonDictionary.has("gateway"))
            gateway = jsonDictionary["gateway"].asString

        if (jsonDictionary.has("signature"))
            signature = jsonDictionary["signature"].asString
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence marker, then gateway and signature
        parcel.writeInt(1)
        parcel.writeString(gateway)
        parcel.writeString(signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod?> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod? {
            // A non-zero marker yields an instance with the gateway and signature written after
            // it. Zero yields null.
            return if (parcel.readInt() != 0) PaymentMethod().apply { gateway = parcel.readString(); signature = parcel.readString() } else null
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
