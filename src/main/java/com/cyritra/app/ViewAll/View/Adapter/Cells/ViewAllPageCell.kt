/*
 * Shows one Widget's items as a grid inside a LinearLayout. After inflation the recycler view is
 * looked up, and that gives it a GridLayoutManager, with columns from
 * DeviceManager.calculateNoOfColumns, and the one HilightAdapter. Setting type fills items and the
 * adapter, sets the header and refreshes the adapter. presenter must be assigned before type,
 * since the type setter reads this lateinit property.
 */
package com.cyritra.app.ViewAll.View.Adapter.Cells

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.DeviceManager
import com.cyritra.app.UXClasses.Layout.Hilights.HilightAdapter
import com.cyritra.app.ViewAll.ViewAllContracts

class ViewAllPageCell : LinearLayout {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            myLayoutManager = GridLayoutManager(context, DeviceManager.calculateNoOfColumns(context, R.dimen.width_hilight_card))
            field?.layoutManager = myLayoutManager
            field?.adapter = adapter
        }
    private var adapter = HilightAdapter()
    var myLayoutManager: GridLayoutManager? = null
    var items: MutableCollection<ItemWidget> = ArrayList<ItemWidget>()

    var type : Widget? = null
        set(value) {
            field = value
            // Clearing first means a widget with null items leaves this list empty. The adapter
            // keeps its previous items in that case, because it is only updated when items is
            // non-null.
            items.clear()
            value?.let {
                it.items?.let {
                    items.addAll(it)
                    adapter.items = it
                }
            }

            // A non-null widget gets its heading translated. For a null widget the fallback sets
            // the title to value?.heading, which is null and so clears it.
            value?.let {
                findViewById<AppCompatTextView>(R.id.header_title)?.text = value?.heading?.let { Translation.getWordTranslated(it) }
            } ?: run  {
                findViewById<AppCompatTextView>(R.id.header_title)?.text = value?.heading
            }

            adapter.grid = true
            adapter.presenter = presenter
            adapter.notifyDataSetChanged()
        }
    private val TAG = "ViewAllPageCell"

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById(R.id.viewAllPageRecyclerView)
    }

    lateinit var presenter: ViewAllContracts.Presenter

}
