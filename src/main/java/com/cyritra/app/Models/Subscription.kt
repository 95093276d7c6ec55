/*
 * Holds one subscription record parsed from a Gson JSON object, and builds lists of them from a
 * JSON array. createSubscriptions sends each array element through the JsonObject constructor,
 * which copies only the keys it recognises and leaves every other field null. Parcelling carries
 * no field data, so a subscription passed through a Parcel comes back empty.
 */
package com.cyritra.app.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Subscription() : Parcelable {
    var idProduct: Long? = null
    var nameProduct: String? = null
    var descProduct: String? = null
    var idUser: Long? = null
    var idOrder: Long? = null
    var expiration: String? = null
    var type: String? = null
    var paymentFrequency: String? = null
    var paymentInterval: Long? = null
    var idPGJob: Long? = null
    var numEventBought: Long? = null
    var active: Boolean? = null
    var numEventConsumed: Long? = null
    var currency: String? = null
    var priceRetail: Double? = null
    var trial: Boolean? = null
    var startTrial: Any? = null
    var endTrial: Any? = null
    var status: String? = null

    companion object {
        /**
         * Keeps the array order, and an empty array gives an empty list. Throws if any element is
         * not a JSON object, because asJsonObject is called on each element.
         */
        fun createSubscriptions(jsonArray: JsonArray): Collection<Subscription> {
            val subscriptions = mutableListOf<Subscription>()

            for (item in jsonArray) {
                val jsonObject = item.asJsonObject
                subscriptions.add(Subscription(jsonObject))
            }

            return subscriptions
        }

        // Only a presence flag is parcelled; the fields are not restored.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription? {
                // writeToParcel only ever writes 1, so a round trip yields a fresh instance with
                // every field null. A zero flag yields null.
                return if (parcel.readInt() != 0) Subscription() else null
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A key is read only when it is present. A key that is present with a JSON null value still
     * reaches its getAs call, which throws for a null element. The type, paymentInterval,
     * numEventBought, numEventConsumed, priceRetail, startTrial, endTrial and status fields are
     * not read here and stay null.
     */
    constructor(jsonDictionary: JsonObject) : this() {
        if (jsonDictionary.has("name_product")) {
            nameProduct = jsonDictionary.get("name_product").getAsString()
        }
        if (jsonDictionary.has("desc_product")) {
            descProduct = jsonDictionary.get("desc_product").getAsString()
        }
        if (jsonDictionary.has("active")) {
            active = jsonDictionary.get("active").getAsBoolean()
        }
        if (jsonDictionary.has("id_user")) {
            idUser = jsonDictionary.get("id_user").getAsLong()
        }
        if (jsonDictionary.has("id_product")) {
            idProduct = jsonDictionary.get("id_product").getAsLong()
        }
        if (jsonDictionary.has("id_pg_job")) {
            idPGJob = jsonDictionary.get("id_pg_job").getAsLong()
        }
        if (jsonDictionary.has("id_order")) {
            idOrder = jsonDictionary.get("id_order").getAsLong()
        }
        if (jsonDictionary.has("trial")) {
            trial = jsonDictionary.get("trial").getAsBoolean()
        }
        if (jsonDictionary.has("currency")) {
            currency = jsonDictionary.get("currency").getAsString()
        }
        if (jsonDictionary.has("expiration")) {
            expiration = jsonDictionary.get("expiration").getAsString()
        }
        if (jsonDictionary.has("payment_frequency")) {
            paymentFrequency = jsonDictionary.get("payment_frequency").getAsString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
