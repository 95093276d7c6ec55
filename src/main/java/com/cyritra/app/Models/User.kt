/*
 * Represents the signed-in user, whose fields are filled from a JSON profile, from the claims of a
 * decoded access token, or from a Parcel. setToken stores a Token and then overwrites id, names,
 * email and token from its claims. Until jwt is set, the token getters return a placeholder. The
 * password is kept apart from the object, in Hawk storage under one fixed key.
 */
package com.cyritra.app.Models

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.auth0.android.jwt.JWT
import com.cyritra.app.BaseActivity.MyApplication
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import java.util.Date

class User() : Parcelable {

    var id: Int = 0
    var token: String = ""
    var email: String = ""
    var username: String = ""
    var firstname: String = ""
    var lastname: String = ""
    var city: String = ""
    var phone: String = ""
    var nationality: String = ""
    var favTeam: String? = ""
    var gender: String = ""
    var lastConnection: Date? = null
    var profile: Profile? = null
    var jwt: Token? = null

    constructor(firstname: String, lastname: String, id: Int, token: String, email: String) : this() {
        this.firstname = firstname
        this.lastname = lastname
        this.id = id
        this.token = token
        this.email = email
    }

    /**
     * Builds Hawk with the application context before every read, and returns null when no
     * password has been stored.
     */
    fun getPassword(): String? {
        Hawk.init(MyApplication.appContext).build()
        if (Hawk.contains("password")) {
            return Hawk.get("password")
        }
        else{
            return null
        }

    }

    fun setPassword(password: String) {
        Hawk.init(MyApplication.appContext).build()
        Hawk.put("password", password)
    }

    /**
     * A missing key keeps its default. A key with a JSON null value reaches asInt or asString and
     * throws, because only the profile step sits inside try. favTeam is assigned before
     * nationality, so if the nationality step throws, the error is logged and favTeam may already
     * hold the profile's value.
     */
    constructor(jsonObject: JsonObject) : this() {
        if (jsonObject.get("id") != null)  id = jsonObject.get("id")?.asInt!!
        if (jsonObject.get("first_name") !=  null) firstname = jsonObject.get("first_name")?.asString!!
        if (jsonObject.get("last_name") !=  null) lastname = jsonObject.get("last_name")?.asString!!
        if (jsonObject.get("email") !=  null) email = jsonObject.get("email")?.asString!!
        if (jsonObject.get("username") !=  null) username = jsonObject.get("username")?.asString!!
        if (jsonObject.get("profile") != null) {
            try {
                profile = Profile(jsonObject.get("profile").asJsonObject)
                favTeam = profile?.favouriteTeamName
                nationality = profile?.nationality!!
            }
            catch (e: Exception){
                Log.e("User", "error $e")
            }

        }

    }

    /**
     * Reads must follow writeToParcel's order exactly. A null string read here throws, except
     * favTeam, which may be null.
     */
    constructor(parcel: Parcel) : this() {
        firstname = parcel.readString()!!
        lastname = parcel.readString()!!
        id = parcel.readInt()
        token = parcel.readString()!!
        email = parcel.readString()!!
        lastConnection = parcel.readSerializable() as? Date
        favTeam = parcel.readString()
        nationality = parcel.readString()!!
    }

    fun setToken(token: JsonObject){
        this.jwt = Token(token)
        Log.i("marlo", "setToken ${this.jwt }")
        // Throws a NullPointerException when the response had no access_token, and by then jwt has
        // already been replaced.
        parseJWT(this.jwt?.accessToken!!)
    }

    fun parseJWT(token: String){
        // If user_id, given_name, family_name or email is missing, the code throws at that claim's
        // !!. Any fields assigned before it stay changed, and token is stored last.
        val claims = JWT(token).claims
        id = claims["user_id"]?.asInt()!!
        firstname = claims["given_name"]?.asString()!!
        lastname = claims["family_name"]?.asString()!!
        email = claims["email"]?.asString()!!
        this.token = token
    }

    fun getAccessToken(): String{
        return try {
            // A null jwt or a null access token is caught here and becomes the literal text no
            // value. getBearToken then returns Bearer no value.
            this.jwt?.accessToken!!
        } catch (e: Exception) {
            e.printStackTrace()
            "no value"
        }

    }
    fun getRefreshToken(): String {
        return try {
            this.jwt?.refreshToken!!
        } catch (e: Exception) {
            e.printStackTrace()
            "no value"
        }
    }

    fun getBearToken(): String{
        return "Bearer ${getAccessToken()}"
    }

    /**
     * Writes eight values in the order the Parcel constructor reads them. username, city, phone,
     * gender, profile and jwt are not written, so they come back with their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.firstname)
        dest.writeString(this.lastname)
        dest.writeInt(this.id)
        dest.writeString(this.token)
        dest.writeString(this.email)
        dest.writeSerializable(this.lastConnection)
        dest.writeString(this.favTeam)
        dest.writeString(this.nationality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
