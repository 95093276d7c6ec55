/*
 * Holds a list row whose root view is cast to ChampionsCell, throwing ClassCastException if the
 * inflated layout's root is another view type.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Champions.ChampionsCell

class ChampionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card: ChampionsCell = itemView as ChampionsCell
}
