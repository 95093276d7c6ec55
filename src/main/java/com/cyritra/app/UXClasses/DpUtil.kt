/*
 * Converts between dp and pixels using the system display density, truncating the result toward
 * zero. For example, toPixel(10.0) at density 2.5 gives 25.
 */
package com.cyritra.app.UXClasses

import android.content.res.Resources
import android.util.Log

class DpUtil {
    companion object {
        fun toPixel(dp: Double): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
        fun toDp(px: Float): Int {
            Log.i("Density", Resources.getSystem().displayMetrics.density.toString())
            return (px / Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
