/*
 * Holds a content player row, exposing its root view as a ContentPlayerCell; the cast throws if
 * the inflated root is another view type.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.ContentPlayer.ContentPlayerCell

class ContentPlayerCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card: ContentPlayerCell = itemView as ContentPlayerCell
}
