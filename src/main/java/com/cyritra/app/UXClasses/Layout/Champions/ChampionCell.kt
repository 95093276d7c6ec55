/*
 * Renders one ItemWidget as a card with a title, an image fetched through Picasso and a subtitle
 * line. The child views are looked up in onFinishInflate, so layoutWithItemWidget can only run
 * after the cell has been inflated from XML; before that, the lateinit views are unset and reading
 * them throws.
 */
package com.cyritra.app.UXClasses.Layout.Champions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.capitalizeFirstLetter
import com.squareup.picasso.Picasso

class ChampionCell : LinearLayout {

    private val TAG: String = "ChampionCell"

    lateinit var description: TextView
    lateinit var image: AppCompatImageView
    lateinit var title: TextView
    lateinit var date: TextView
    lateinit var categoryTitle: TextView
    var itemWidget: ItemWidget? = null

    var presenter: BaseVideoPresenter? = null

    lateinit var left_badge: LinearLayout

    constructor(ctx: Context): super(ctx)
    constructor(ctx: Context, attrs: AttributeSet): super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.vod_title)
        image = findViewById(R.id.vod_image)
        date = findViewById(R.id.date_title)
    }

    /**
     * A null or blank title hides the title view with GONE. Otherwise the text is trimmed and
     * passed through capitalizeFirstLetter, so "  final " is handed over as "final". A null image
     * or subtitle leaves that view as it is.
     */
    fun layoutWithItemWidget(itemWidget: ItemWidget, grid: Boolean? = false) {
        this.itemWidget = itemWidget
        if (itemWidget.title.isNullOrBlank()) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = itemWidget.title?.trim()?.capitalizeFirstLetter()
        }
        if (itemWidget.image != null) {
            // The placeholder shows while loading, and fit() scales the result to the image view's
            // measured bounds.
            val creator = Picasso.with(context).load(itemWidget.image).placeholder(R.drawable.logo_placeholder).fit()
            creator.into(image)
        }
        if (itemWidget.subtitle != null) {
            date.text = itemWidget.subtitle
        }

    }
}
