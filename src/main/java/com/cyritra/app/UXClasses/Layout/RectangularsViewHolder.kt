/*
 * Holds a rectangular carousel row whose root view is cast once, at construction, to
 * RectangularsCell and kept as card.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularsCell

class RectangularsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card : RectangularsCell = itemView as RectangularsCell
}
