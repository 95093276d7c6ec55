/*
 * Shows one suggestion widget as a vertical list. When the inner RecyclerView is assigned, it gets
 * a LinearLayoutManager and the cell's SuggestionCellAdapter. Assigning type refills items, gives
 * the adapter the widget's items and the presenter, and then refreshes it.
 */
package com.cyritra.app.Search.View.Adapter.Cells

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.Models.Widget
import com.cyritra.app.Search.SearchContracts

class SuggestionPageCell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
): LinearLayout(ctx, attrs){

    /**
     * The inner list is looked up here and wired through the recyclerView setter.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.suggestionPageRecyclerView)
    }

    private var adapter = SuggestionCellAdapter()

    var recyclerView: RecyclerView? = null
        get() = field
        set(value) {
            field = value

            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.VERTICAL

            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter
        }

    lateinit var presenter: SearchContracts.Presenter

    var items: MutableCollection<ItemWidget> = mutableListOf()
    var type: Widget? = null
        get() = field
        set(value) {
            field = value
            items.clear()
            // If type or its items is null, items ends up empty while the adapter keeps the list
            // it had before.
            type?.items?.let {
                items.addAll(it)
                // The adapter gets the widget's own collection, while items holds a separate copy.
                adapter.items = it
            }
            // Reading presenter here needs it assigned before type, or the lateinit access throws.
            adapter.presenter = presenter
            adapter.notifyDataSetChanged()
        }

}
