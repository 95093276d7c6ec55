/*
 * Sets up process-wide state when the app starts: a static context, Hawk storage and the loaded
 * translations. Its companion also holds a visibility flag that activityResumed sets and
 * activityPaused clears.
 */
package com.cyritra.app.BaseActivity

import android.app.Application
import android.content.Context
import com.cyritra.app.Commons.Translation
import com.orhanobut.hawk.Hawk

class MyApplication : Application() {

    companion object {
        /**
         * Null until onCreate has run.
         */
        var appContext: Context? = null
        var activityVisible = false

        fun activityResumed() {
            activityVisible = true
        }

        fun activityPaused() {
            activityVisible = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Hawk.init(this).build()
        // Translation reads and stores its texts through this context.
        Translation.mContext = this
        Translation.instance.loadTranslation()
    }
}
