/*
 * A horizontal carousel section fed by a Widget. Assigning type copies the widget's items and
 * passes them, with the presenter, to the one HeaderAdapter this section owns. With no items, the
 * section, its title and its list are hidden. The recyclerView setter, which runs from
 * onFinishInflate, attaches that adapter. The presenter must be assigned before type, because the
 * setter reads the lateinit presenter.
 */
package com.cyritra.app.UXClasses.Layout.Header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R

class HeadersCell : LinearLayout {

    lateinit var presenter: BaseVideoContracts.Presenter
    var items: MutableCollection<ItemWidget> = mutableListOf()
    var type: Widget? = null
        set(value) {
            // For example, a widget with three items fills items with three entries and shows all
            // views, while a null widget or a null or empty list hides them.
            field = value
            items.clear()
            field?.let {widget ->
                widget.items?.let {
                    items.addAll(it)
                    // The adapter receives the widget's own collection, not the copy kept in
                    // items.
                    adapter.items = it
                }
            }
            if (items.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility = View.GONE
                this.recyclerView?.visibility = View.GONE
                this.visibility = View.GONE
                // Reading presenter here throws if it was never assigned.
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
                return
            }
            findViewById<AppCompatTextView>(R.id.header_title)?.visibility = View.VISIBLE
            this.recyclerView?.visibility = View.VISIBLE
            this.visibility = View.VISIBLE
            adapter.presenter = presenter
            adapter.notifyDataSetChanged()
        }
    private val adapter = HeaderAdapter()
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            // A horizontal, non-reversed layout is used, and setHasFixedSize tells RecyclerView
            // that adapter changes do not resize it.
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.recyclerView?.layoutManager = linearLayoutManager
            this.recyclerView?.adapter = adapter
            this.recyclerView?.setHasFixedSize(true)
        }

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigning this property runs its setter, which wires the layout manager and adapter. If
        // no header_carousel view exists, null is stored and nothing is wired.
        this.recyclerView = findViewById(R.id.header_carousel)
    }
}
