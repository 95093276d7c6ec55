/*
 * Feeds the WidgetViewModel's widgets into a list with one SearchPageCell per widget, inflated
 * from search_page_view. On each bind the cell gets the presenter and then the widget at that
 * position. The row count follows widgets.widgets, so the adapter has to be notified after that
 * collection changes.
 */
package com.cyritra.app.Search.View.Adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.R
import com.cyritra.app.Search.SearchContracts
import com.cyritra.app.Search.View.Adapter.Cells.SearchPageCell

import com.cyritra.app.ViewModel.WidgetViewModel

class SearchAdapter(var widgets: WidgetViewModel, var presenter: SearchContracts.Presenter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return widgets.widgets.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = (holder as SearchAdapter.SearchViewHolder).card
        // Set presenter before type, because the cell's type setter reads presenter.
        cell.presenter = this.presenter
        cell.type = widgets.widgets.elementAt(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_page_view, parent, false)
        // updated is copied into a cell only when the cell is created, and later changes to this
        // adapter's updated are not passed on to existing cells.
        if(view is SearchPageCell)
            view.updated = updated
        return SearchViewHolder(view)
    }

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The root view of search_page_view has to be a SearchPageCell, or this cast throws
         * ClassCastException.
         */
        internal var card: SearchPageCell = itemView as SearchPageCell
    }

    private val TAG = "SearchAdapter"

    var updated = false
   get() = field
   set(value) {
       field = value
       Log.i("updated", updated.toString())
   }
}
