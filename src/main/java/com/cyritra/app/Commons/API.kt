/*
 * Gathers static helpers in a companion object: endpoint and font constants, a blocking HEAD check
 * on a URL, and lookups of the installed package version, the Wi-Fi IPv4 address and font
 * typefaces from assets. Every helper except existsUrl reads MyApplication.appContext with !!, so
 * that context must be set before they are called or a NullPointerException follows. Nothing is
 * cached, and each call queries the system or assets again.
 */
package com.cyritra.app.Commons

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.wifi.WifiManager
import android.text.format.Formatter
import android.util.Log
import com.cyritra.app.BaseActivity.MyApplication
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

class API {

    /**
     * The companion object is a [Factory] with static functions
     */
    companion object Factory {

        const val OBJECT_BASE_URL = "https://obj.cdn.example"
        const val VOD_BASE_URL = ""
        const val API_AUTH_BASE_URL = "https://api-auth.app.example/api/"
        const val BASE_FONT = "Satoshi"
        const val BASE_URL_DYNAMIC: String = "https://api.app.example"
        const val SWIPE_REFRESH_SECS: Long = 1500 //frequency to perform swipe refresh automatically

        const val DAYS_LIVE: Int = 31
        const val ALL_DAYS_LIVE: Int = 90

        /**
         * Blocks the calling thread until the server answers. Only status 200 gives true. Any
         * other code gives false, including a 3xx, since redirects are not followed. Any exception
         * also gives false: a null or malformed URL, a non-HTTP scheme failing the cast, or a
         * network error.
         */
        fun existsUrl(urlString: String?): Boolean {
            return try {
                // setFollowRedirects is static, so this changes the default for every
                // HttpURLConnection opened afterwards in the process.
                HttpURLConnection.setFollowRedirects(false)
                val uc = FirebasePerfUrlConnection.instrument( URL(urlString).openConnection()) as HttpURLConnection
                uc.setRequestMethod("HEAD")
                if (uc.responseCode == 200) {
                    return true
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Looks up this app's own package with flags 0; versionName!! throws if the manifest
         * declares no version name.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionName(): String {
            val pInfo: PackageInfo = MyApplication.appContext!!.packageManager
                .getPackageInfo(MyApplication.appContext!!.packageName, 0)
            return pInfo.versionName!!.toString()
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionCode(): String {
            val pInfo: PackageInfo = MyApplication.appContext!!.packageManager
                .getPackageInfo(MyApplication.appContext!!.packageName, 0)
            // The integer code becomes its decimal text, so 42 returns "42".
            return pInfo.versionCode.toString()
        }

        fun getMyIP(): String {
            val wm: WifiManager =
                MyApplication.appContext!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
            Log.i("TAG", "ip $ip")
            return ip
        }

        /**
         * Each call builds a new Typeface from assets/fonts/Satoshi-Bold.ttf; the three functions
         * below differ only in the file name, and a missing asset makes createFromAsset throw.
         */
        fun getTypefaceBold(): Typeface {
            val typeface: Typeface = Typeface.createFromAsset(
                MyApplication.appContext!!.assets,
                "fonts/" + "Satoshi-Bold" + ".ttf"
            )
            return typeface
        }

        fun getTypefaceSemiBold(): Typeface {
            val typeface: Typeface = Typeface.createFromAsset(
                MyApplication.appContext!!.assets,
                "fonts/" + "Satoshi-SemiBold" + ".ttf"
            )
            return typeface
        }

        fun getTypefaceRegular(): Typeface {
            val typeface: Typeface = Typeface.createFromAsset(
                MyApplication.appContext!!.assets,
                "fonts/" + "Satoshi-Regular" + ".ttf"
            )
            return typeface
        }

        fun getTypefaceLight(): Typeface {
            val typeface: Typeface = Typeface.createFromAsset(
                MyApplication.appContext!!.assets,
                "fonts/" + "Satoshi-Light" + ".ttf"
            )
            return typeface
        }
    }
}
