/*
 * Fetches a translation JSON for the current language and keeps it, with the language code and
 * display name, in one private SharedPreferences file. loadTranslation enqueues an asynchronous
 * Retrofit call; on a non-null body it saves the JSON, then the code, then the name. The code and
 * name saves also refresh the in-memory selectedLang and selectedLangName. Readers take those
 * fields first, then preferences, then the defaults "it" and "Italiano". Everything in the
 * companion needs mContext assigned first; while it is null, saves write nothing and reads fall
 * back to null or defaults.
 */
package com.cyritra.app.Commons

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.cyritra.app.BaseActivity.BaseRemoteInteractor
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class Translation private constructor() :
    BaseRemoteInteractor() {

    /**
     * Code and name are captured before the request, so to fetch another language selectedLang and
     * selectedLangName must be set before this call; they are persisted only once a response with
     * a body arrives.
     */
    fun loadTranslation() {
        val selectedLangCode = getLangCode()
        val selectedLangName = getLangName()
        getApiService().getTranslation(selectedLangCode)
            .enqueue(object : Callback<JsonObject> {
                // A failure only logs; the stored translation and language stay as they were.
                override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                    Log.i(TAG, "onFailure translation p1 $t")
                }

                override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                    val translation: JsonObject? = response?.body()
                    // A null body, as Retrofit gives for a non-2xx response, saves nothing.
                    if (translation != null) {
                        saveTranslation(translation)
                        saveLangCode(selectedLangCode)
                        saveLangName(selectedLangName)
                    }
                }
            })
    }

    /**
     * Holder.INSTANCE is created on first access to Holder, and with the constructor private it is
     * the only creation here, so instance always returns the same object.
     */
    private object Holder { val INSTANCE = Translation() }

    init { println("This ($this) is a singleton") }

    companion object {

        const val TAG = "Translation"

        private const val sharedPreferences = "CYRITRA_TRANSLATIONS"
        private const val editorKey = "translation_CYRITRA"
        private const val selectedLangCodeKey = "CYRITRA_lang_code"
        private const val selectedLangNameKey = "CYRITRA_lang_name"

        private const val espanol: String = "Español"
        private const val english: String = "English"
        private const val italiano: String = "Italiano"

        private val ES_LOCALE: Locale = Locale.forLanguageTag("es-ES")
        private val EN_LOCALE: Locale = Locale.ENGLISH
        private val IT_LOCALE: Locale = Locale.ITALIAN

        /**
         * Maps display name to code, e.g. "Español" to "es". supportedLanguageNames maps back.
         * supportedLanguageLocale gives Spain Spanish for "es" but language-only locales for "en"
         * and "it".
         */
        val supportedLanguageCodes = mapOf(english to "en", espanol to "es", italiano to "it")

        val supportedLanguageNames = mapOf("en" to "English", "es" to "Español", "it" to "Italiano")
        val supportedLanguageLocale = mapOf("en" to EN_LOCALE, "es" to ES_LOCALE, "it" to IT_LOCALE)

        val instance: Translation by lazy { Holder.INSTANCE }

        /**
         * Every read and write below goes through this with ?., so while it is null storage is
         * silently skipped.
         */
        var mContext: Context? = null
        fun saveTranslation(translationJson: JsonObject?) {
            // A null JSON is ignored, keeping the previously saved translation.
            if (translationJson == null) return
            val editor = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)?.edit()
            editor?.putString(editorKey, translationJson.toString())
            editor?.apply()
        }

        fun getTranslation(): String? {
            return try {
                val settings: SharedPreferences? = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
                // Null when nothing was saved or mContext is null; any exception, such as a
                // non-string value under the key, is logged and also yields null.
                settings?.getString(editorKey, null)
            } catch (e: Exception) {
                Log.e(TAG, "exception $e")
                null
            }
        }

        // Replaces the "$t(KEY)" placeholder in the key with its stored translation;
        // if the lookup fails the extracted key is returned
        fun getWordTranslated(key: String): String? {
            val translations = getTranslation()
            var finalToTranslate: String? = null
            if (translations != null) {
                // Parsing sits outside the try, so only the lookup's JSONException is caught
                // below.
                val jsonObject = JSONObject(translations)
                // For "Hi $t(greet)!" this yields "greet"; the lookup uses "GREET" and, if it maps
                // to "Ciao", the result is "Hi Ciao!". Only the first placeholder is extracted.
                finalToTranslate = key.substringAfter("\$t(").substringBefore(")")
                Log.i(TAG, "key=$key || newKey=$finalToTranslate")
                try{
                    val placeholder = "\$t($finalToTranslate)"
                    val translated = jsonObject.getString(finalToTranslate.trim().uppercase(Locale.getDefault()))
                    return key.replace(placeholder,translated)
                }catch (e: JSONException){
                    Log.d("Error",e.toString())
                }
            }
            // Null when no translation is stored; otherwise reached only when the lookup fails,
            // returning e.g. "greet".
            return finalToTranslate
        }

        /**
         * Empty means not yet known, which sends the getters below to preferences.
         */
        var selectedLang: String = ""
        var selectedLangName: String = ""

        fun getLangCode(): String {
            // A value read from preferences is not cached back into selectedLang, so each call
            // with an empty field reads preferences again; a missing or empty stored code gives
            // "it".
            return if (selectedLang == "") {
                val currentLanguageCode = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
                    ?.getString(selectedLangCodeKey, null)
                if (currentLanguageCode == null || currentLanguageCode == "") "it" else currentLanguageCode
            } else {
                selectedLang
            }
        }

        fun getLangName(): String {
            return if (selectedLangName == "") {
                val currentLanguageName = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
                    ?.getString(selectedLangNameKey, null)
                if (currentLanguageName == null || currentLanguageName == "") "Italiano" else currentLanguageName
            } else {
                Log.i(TAG, "selectedLangName found $selectedLangName")
                selectedLangName
            }
        }

        fun saveLangCode(langCode: String) {
            val editor = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)?.edit()
            editor?.putString(selectedLangCodeKey, langCode)
            editor?.apply()
            // The in-memory value is updated even when mContext is null and nothing was written,
            // so then it lasts only for this process.
            selectedLang = langCode
        }

        fun saveLangName(langName: String) {
            val editor = mContext?.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)?.edit()
            editor?.putString(selectedLangNameKey, langName)
            editor?.apply()
            selectedLangName = langName
        }

    }

}
