/*
 * Keeps the logged-in User in one process-wide instance, backed by a JSON copy in the default
 * shared preferences. saveLocalUser writes the disk copy and then the in-memory cache.
 * findConnectedUser serves the cache first and otherwise parses the stored JSON. deleteLocalUser
 * clears the stored entry, the Hawk "password" key and the cache. Remembered credentials are kept
 * apart from this: the email in the "Login" preferences and the password in Hawk under "Psw".
 */
package com.cyritra.app.Login.Interactors

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.cyritra.app.BaseActivity.MyApplication
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.User
import com.cyritra.app.UXClasses.DateDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk
import java.util.Date

class UserLocalDataManager private constructor(): BaseRemoteInteractor(), LoginContracts.UserLocalDataManagerInteractor {

    private val TAG = "UserLocalDataMan"

    private object Holder { val INSTANCE = UserLocalDataManager() }

    companion object {
        val instance: UserLocalDataManager by lazy { Holder.INSTANCE }
    }

    init {
        val singleton = "This (" + this + ") is a singleton"
        println(singleton)
    }

    override fun unregister() {

    }


    private val USER_KEY = "USER_CYRITRA"

    var currentUser : User? = null

    override fun deleteLocalUser() {
        val editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext).edit()
        editor.remove(USER_KEY)
        editor.apply()

        // Hawk is initialised with the application context before the delete, since it must be
        // built before use.
        Hawk.init(MyApplication.appContext).build()
        // The session's password goes; the remembered credentials stay for the login screen.
        Hawk.delete("password")
        currentUser = null
    }

    override fun saveLocalUser(user: User) {
        val editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext).edit()
        editor.putString(USER_KEY, Gson().toJson(user))

        // commit writes synchronously, so the user is on disk before the cache is set;
        // deleteLocalUser uses the asynchronous apply instead.
        editor.commit()
        currentUser = user
    }

    override fun findConnectedUser() : User? {
        val cachedUser = currentUser

        if(cachedUser == null ){
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext)
            if(sharedPreferences.contains(USER_KEY)) {
                try {
                    val gsonBuilder = GsonBuilder()
                    // The Date adapter is needed to read the date fields of the stored JSON.
                    gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
                    val gson = gsonBuilder.create()
                    val dataAsJson = sharedPreferences.getString(USER_KEY, null)
                    // The parsed user is returned but not stored in currentUser, so each call
                    // parses again until saveLocalUser runs; a parse failure falls through to
                    // null.
                    return gson.fromJson(dataAsJson, User::class.java)
                }catch (e: Exception){
                    Log.i(TAG, "findConnectedUser ex " + e)
                    e.printStackTrace()
                }
            }
        } else {
            return cachedUser
        }
        return null
    }
    //salva sul disco username e password al login; la password nello store cifrato di Hawk
    override fun saveCredentials(mail: String, password: String) {
        val sharedPref : SharedPreferences?  = MyApplication.appContext?.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = sharedPref?.edit()
        editor?.putString("Unm", mail)
        // The email goes to the "Login" preferences and the password to Hawk under "Psw", the key
        // retrievePassword reads.
        Hawk.put("Psw", password)
        editor?.commit()
    }

    //recupera dal disco l'indirizzo mail dell'utente che e' stato utilizzato per l'accesso.
    override fun retrieveEmail(): String? {
        val sharedPref : SharedPreferences?  = MyApplication.appContext?.getSharedPreferences("Login", Context.MODE_PRIVATE)
        // Returns null if no email was ever saved or appContext is null.
        val email = sharedPref?.getString("Unm", null)

        return email
    }

    //recupera dal disco la password che e' stata utilizzata per l'accesso.
    override fun retrievePassword(): String? {
        //recupera dal disco
        val password: String? = Hawk.get("Psw")

        return password
    }
}
