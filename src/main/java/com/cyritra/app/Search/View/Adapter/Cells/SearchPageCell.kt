/*
 * Shows one search result widget as a grid. After inflation the inner RecyclerView is found, and
 * its setter gives it a GridLayoutManager and a HilightAdapter that the cell keeps for its whole
 * life. Assigning type copies the widget's items into items, hands them to the adapter in grid
 * mode with the presenter, and refreshes it, so presenter has to be set first. Setting updated
 * only logs the value and refreshes the adapter.
 */
package com.cyritra.app.Search.View.Adapter.Cells

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R
import com.cyritra.app.Search.SearchContracts
import com.cyritra.app.UXClasses.DeviceManager
import com.cyritra.app.UXClasses.Layout.Hilights.HilightAdapter

class SearchPageCell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null

): LinearLayout(ctx, attrs){

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigning through the property runs its setter, which attaches the layout manager and
        // the adapter.
        recyclerView = findViewById(R.id.searchPageRecyclerView)
    }

    private var adapter = HilightAdapter()
    var recyclerView: RecyclerView? = null
        get() = field
        set(value) {
            field = value

            // The column count is worked out by DeviceManager from the screen and the hilight card
            // width dimension.
            val manager = GridLayoutManager(context,
                DeviceManager.calculateNoOfColumns(context, R.dimen.width_hilight_card))

            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter
        }


    var items: MutableCollection<ItemWidget> = mutableListOf()
    var type: Widget? = null
        get() = field
        set(value) {
            field = value
            items.clear()
            type?.items?.let {
                items.addAll(it)
                adapter.items = it
            }
            adapter.grid = true
            // Throws UninitializedPropertyAccessException if presenter is unset.
            adapter.presenter = presenter
            adapter.notifyDataSetChanged()
        }

    lateinit var presenter: SearchContracts.Presenter

    var updated: Boolean? = null
        get() = field
        set(value) {
            field = value
            Log.i("updated", updated.toString())
            this.adapter.notifyDataSetChanged()
        }
}
