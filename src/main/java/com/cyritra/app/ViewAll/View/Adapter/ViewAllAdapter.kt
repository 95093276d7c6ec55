/*
 * Shows each widget of a WidgetViewModel as one row of a RecyclerView. The row count is the size
 * of widgets.widgets. onCreateViewHolder inflates view_all_page_view, whose root view must be a
 * ViewAllPageCell. onBindViewHolder then gives that cell the shared presenter and the widget at
 * the row's position.
 */
package com.cyritra.app.ViewAll.View.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.ViewAll.View.Adapter.Cells.ViewAllPageCell
import com.cyritra.app.ViewAll.ViewAllContracts
import com.cyritra.app.ViewModel.WidgetViewModel

class ViewAllAdapter(var widgets: WidgetViewModel, var presenter: ViewAllContracts.Presenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "ViewAllAdapter"

    override fun getItemCount(): Int {
        return this.widgets.widgets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns ViewAllViewHolder.
        val holder: ViewAllViewHolder = holder as ViewAllViewHolder
        val cell = holder.card
        cell.presenter = presenter
        // Each row gets the widget at its position.
        cell.type = widgets.widgets.elementAt(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_all_page_view, parent, false)
        val mainType = ViewAllViewHolder(v)

        return mainType
    }

    class ViewAllViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var card: ViewAllPageCell

        init {
            // This throws ClassCastException if the root of the inflated layout is not a
            // ViewAllPageCell.
            card = itemView as ViewAllPageCell
        }
    }
}
