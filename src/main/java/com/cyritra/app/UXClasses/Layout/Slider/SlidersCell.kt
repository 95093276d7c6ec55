/*
 * Hosts one horizontal slider. When inflated, it wires its RecyclerView to a SliderAdapter with a
 * pager snap helper and a line indicator decoration. The type setter copies a Widget's items into
 * that adapter. Setting type reads presenter and hands it to the adapter, so presenter must be
 * assigned first. When the widget has no items, the whole cell is hidden.
 */
package com.cyritra.app.UXClasses.Layout.Slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.LinePagerIndicatorDecoration

class SlidersCell : LinearLayout {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    var recyclerView : RecyclerView? = null
        set(value) {
            // Each assignment attaches a fresh layout manager, snap helper and indicator
            // decoration; onFinishInflate does this once.
            field = value


            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            field?.layoutManager = layoutManager
            field?.adapter = adapter

            val helper: SnapHelper = PagerSnapHelper()
            helper.attachToRecyclerView(field)
            field?.addItemDecoration(LinePagerIndicatorDecoration())
        }
    lateinit var presenter: BaseVideoContracts.Presenter
    var type : Widget? = null
        set(value) {
            field = value
            // items is a separate copy, while the adapter receives the widget's own collection. If
            // the widget or its items are null, the adapter keeps its previous items.
            items.clear()
            if (value != null) {
                val newItems = value.items
                if (newItems != null) {
                    items.addAll(newItems)
                    try {
                        adapter.items = newItems
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (items.isEmpty()) {
                recyclerView?.visibility = View.GONE
                this.visibility = View.GONE
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
            } else {
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
            }
        }
    private val adapter = SliderAdapter()
    private val TAG = "SlidersCell"

    val items: MutableCollection<ItemWidget> = ArrayList<ItemWidget>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.recyclerViewSlider)
    }
}
