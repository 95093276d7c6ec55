package om.cyritra.app.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

class PaymentMethod() : Parcelable {

    var gateway: String? = null
    var signature: String? = null

    @JvmName("getGatewayFn") fun getGateway() = gateway
    @JvmName("getSignatureFn") fun getSignature() = signature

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
        // Only a presence marker is written; gateway and signature are not parcelled
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod?> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod? {
            // A non-zero marker yields a fresh instance with gateway and signature null. Zero
            // yields null.
            return if (parcel.readInt() != 0) PaymentMethod() else null
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
