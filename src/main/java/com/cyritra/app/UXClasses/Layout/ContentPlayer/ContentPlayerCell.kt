/*
 * Fills one list row from an ItemWidget. onFinishInflate looks up the child text views and the
 * live badge once the XML has been inflated, and layoutWithItemWidget then writes the item's
 * fields into them, so binding has to wait for inflation. Fields that are missing clear their
 * views, so no text from an earlier bound item stays visible.
 */
package com.cyritra.app.UXClasses.Layout.ContentPlayer

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.capitalizeFirstLetter

class ContentPlayerCell : LinearLayout {
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var dateTitle: TextView
    lateinit var categoryTitle: TextView
    lateinit var liveLayout: LinearLayout

    /**
     * Holds the item passed to the latest layoutWithItemWidget call.
     */
    var itemWidget: ItemWidget? = null
    lateinit var presenter: BaseVideoContracts.Presenter


    constructor(ctx: Context) : super(ctx) {}
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {}

    /**
     * The lateinit fields read in layoutWithItemWidget are assigned only here, so calling that
     * method on a cell that was not inflated from XML throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        dateTitle = findViewById(R.id.date_title)
        categoryTitle = findViewById(R.id.category_title)
        liveLayout = findViewById(R.id.liveLayout)
    }

    fun layoutWithItemWidget(itemWidget: ItemWidget) {
        this.itemWidget = itemWidget
        title.text = itemWidget.title?.capitalizeFirstLetter()
        Log.i("jdoe", "item ${itemWidget} | ${itemWidget.description} | ${itemWidget.subtitle}")
        // A null description gets GONE so it takes no space, and its text is emptied as well.
        if (itemWidget.description != null) {
            description.text = itemWidget.description
            description.visibility = View.VISIBLE
        } else {
            description.text = ""
            description.visibility = View.GONE
        }
        if (itemWidget.date != null) {
            dateTitle.text = itemWidget.date
        } else dateTitle.text = ""
        // The category label uses subtitle first, then name_category, then empty text: with
        // subtitle null and name_category "Sports" it shows "Sports".
        if (itemWidget.subtitle != null) {
            categoryTitle.text = itemWidget.subtitle
        } else if (itemWidget.name_category != null) {
            categoryTitle.text = itemWidget.name_category
        } else categoryTitle.text = ""

        if (itemWidget.title != null) {
            title.text = itemWidget.title
        }
        // A null or false live flag hides the live layout.
        if (itemWidget.live != null && itemWidget.live == true) {
            liveLayout.visibility = VISIBLE
        } else liveLayout.visibility = GONE
    }
}
