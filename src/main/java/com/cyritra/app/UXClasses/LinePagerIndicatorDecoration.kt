/*
 * Reserves a strip below each item and, over the list, draws one line per adapter item, centered
 * across the list's width. The line at the first visible position is drawn white.
 */
package com.cyritra.app.UXClasses

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a short line per page under a horizontal pager list, the current page's line highlighted.
 */
class LinePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Height of the strip each item reserves in getItemOffsets; the lines sit at its middle.
     */
    private val height = (16 * density).toInt()
    private val lineWidth = 16 * density
    private val gap = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // There is nothing to show for zero or one item.
        if (count < 2) return
        // Falls back to position 0 when the layout manager is not a LinearLayoutManager.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // Sets the start x so the row is centered. With density 2 and 3 items the row is 3·32 +
        // 2·8 = 112 px, so on a 400 px list it starts at 144.
        var x = (parent.width - (lineWidth * count + gap * (count - 1))) / 2
        val y = parent.height - height / 2f
        for (i in 0 until count) {
            paint.color = if (i == active) Color.WHITE else Color.GRAY
            canvas.drawLine(x, y, x + lineWidth, y, paint)
            x += lineWidth + gap
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }
}
