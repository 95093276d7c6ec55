/*
 * Holds a grid row, casting its root view to GridCarousel once so the adapter can bind it through
 * card.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Grid.GridCarousel

class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card: GridCarousel = itemView as GridCarousel
}
