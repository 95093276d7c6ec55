/*
 * Works the same way as the search list but for suggestions. Each widget in the WidgetViewModel
 * becomes one SuggestionPageCell, inflated from suggestion_page_view and bound with the presenter
 * and then the widget at that position.
 */
package com.cyritra.app.Search.View.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.R
import com.cyritra.app.Search.SearchContracts
import com.cyritra.app.Search.View.Adapter.Cells.SuggestionPageCell

import com.cyritra.app.ViewModel.WidgetViewModel

class SuggestionAdapter(var widgets: WidgetViewModel, var presenter: SearchContracts.Presenter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return widgets.widgets.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = (holder as SuggestionAdapter.NewSuggestionViewHolder).card
        // The presenter goes in first because the cell's type setter reads it.
        cell.presenter = this.presenter
        cell.type = widgets.widgets.elementAt(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.suggestion_page_view, parent, false)
        return NewSuggestionViewHolder(view)
    }

    class NewSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * This cast requires the root of suggestion_page_view to be a SuggestionPageCell.
         */
        internal var card: SuggestionPageCell = itemView as SuggestionPageCell
    }

    private val TAG = "SuggestionAdapter"
}
