/*
 * Holds a header row; its root view must be a HeadersCell or construction throws
 * ClassCastException.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.UXClasses.Layout.Header.HeadersCell

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var card: HeadersCell = itemView as HeadersCell
}
