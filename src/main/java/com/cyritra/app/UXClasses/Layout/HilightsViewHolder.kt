/*
 * Holds a highlights row, the adapter's fallback row type, casting its root view to HilightsCell
 * at construction.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Hilights.HilightsCell

class HilightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card : HilightsCell = itemView as HilightsCell
}
