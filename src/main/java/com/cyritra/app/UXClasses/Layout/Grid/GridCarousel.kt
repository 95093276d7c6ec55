/*
 * Shows one Widget as a vertical grid of cards. The RecyclerView found in onFinishInflate gets a
 * GridLayoutManager and this view's GridAdapter. Assigning type copies the widget's items into
 * both this view and the adapter, sets the translated header, and hides the whole view when no
 * items are left. presenter must be set before type, because the type setter reads it;
 * layoutAdapterType is passed on to the adapter when it is set.
 */
package com.cyritra.app.UXClasses.Layout.Grid

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.DeviceManager
import com.cyritra.app.UXClasses.Layout.LayoutAdapterType

class GridCarousel : LinearLayout {
    val spanCount = 1
    var type: Widget? = null
        set(value) {
            field = value
            // Clearing first means a null widget, or one with null items, leaves the list empty
            // and the view hidden.
            items.clear()
            if (value != null) {
                value.items?.let { items.addAll(it) }
                // The adapter receives the widget's own collection, not the local copy held in
                // items.
                value.items?.let { adapter.items = it }
            }
            if (items.isEmpty()){
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility = GONE
                recyclerView?.visibility = GONE
                visibility = GONE
                // This reads the lateinit presenter, so assigning type before presenter throws.
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()

            }else{
                recyclerView?.visibility = VISIBLE
                visibility = VISIBLE
                val heading =  value?.heading
                val target = findViewById<AppCompatTextView>(R.id.header_title)
                // A non-null heading is shown translated; otherwise the header text is set to
                // null, which shows nothing.
                if (heading != null) {
                    target?.text = Translation.getWordTranslated(heading)
                } else{
                    target?.text = value?.heading
                }

                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
            }
        }
    val adapter: GridAdapter = GridAdapter()
    var items: MutableCollection<ItemWidget> = mutableListOf()
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            // The column count comes from the screen width and the card width dimension, and is
            // worked out each time a RecyclerView is assigned.
            val columnCount = DeviceManager.calculateNoOfColumns(context, R.dimen.width_hilight_card)
            val gridLayoutManager = GridLayoutManager(context, columnCount, GridLayoutManager.VERTICAL, false)
            field?.setLayoutManager(gridLayoutManager)
            field?.setAdapter(adapter)
        }
    lateinit var presenter: BaseVideoContracts.Presenter
    private val TAG = "GridCarousel"
    var layoutAdapterType: LayoutAdapterType? = null
        set(value) {
            field = value
            adapter.layoutAdapterType = value
            Log.i(TAG, " field ${field} ")
        }


    constructor(ctx: Context) : super(ctx) {}
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigning through the setter is what installs the layout manager and adapter; without it
        // the grid stays empty.
        recyclerView = findViewById(R.id.rectangular_carousel_recycler_view)
    }

}
