package com.cyritra.app.BaseActivity

import android.content.Intent

/**
 * To send callback back to activity
 */

interface BaseOnActivityResult {
    /**
     * Same parameters as Activity.onActivityResult; data may be null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
