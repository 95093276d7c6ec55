/*
 * Works out how many items of a given width fit across the screen, giving at least one column.
 */
package com.cyritra.app.UXClasses

import android.content.Context
import android.util.Log

import com.cyritra.app.R

class DeviceManager {

    companion object {

        /**
         * Both the screen width and the dimension resource are converted from pixels to dp and
         * divided, with the result truncated. For example, 1080 px at density 3 gives 360 dp, and
         * a 360 px dimension gives 120 dp, so the result is 3 columns.
         */
        fun calculateNoOfColumns(context: Context, dimension: Int): Int {
            val displayMetrics = context.resources.displayMetrics
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            val sideMargin = context.resources.getDimension(R.dimen.side_margin)
            val scalingFactor =  context.resources.getDimension(dimension) / displayMetrics.density
            Log.i("TAG", "scalingFactor " + scalingFactor +
                    " | dpWidth=" + dpWidth + " ")
            var columnCount = ((dpWidth ) / scalingFactor).toInt()
            Log.i("TAG", "columnCount " + columnCount)
            if (columnCount <= 1) {
                columnCount = 1
            }
            return columnCount
        }
    }
}
