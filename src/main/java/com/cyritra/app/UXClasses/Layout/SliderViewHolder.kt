/*
 * Holds a slider row; the root view is cast to SlidersCell when the holder is created, failing at
 * once on a mismatched layout.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Slider.SlidersCell

class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card : SlidersCell = itemView as SlidersCell
}
