/*
 * A LinearLayout card that finds its child views once inflation finishes and then fills them from
 * an ItemWidget: title, image, badge visibility, and a caption and date line. onFinishInflate must
 * run before layoutWithItemWidget, because the lateinit views are assigned there. Text views that
 * have no new value are not cleared, so a reused card keeps the caption or date from its previous
 * item.
 */
package com.cyritra.app.UXClasses.Layout.Hilights

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.squareup.picasso.Picasso

class HilightCell: LinearLayout {
    private val TAG = "HilightCell"
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
    constructor(ctx: Context) : super(ctx)

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var image: AppCompatImageView
    lateinit var categoryTitle: TextView
    lateinit var left_badge: LinearLayout
    lateinit var date: TextView

    var itemWidget: ItemWidget? = null
    var presenter: BaseVideoPresenter? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        categoryTitle = findViewById(R.id.vod_category)
        title = findViewById(R.id.vod_title)
        image = findViewById(R.id.vod_image)
        left_badge = findViewById(R.id.left_badge)
        date = findViewById(R.id.date_title)
    }

    fun layoutWithItemWidget(itemWidget: ItemWidget, grid: Boolean? = false) {
        this.itemWidget = itemWidget
        // Null, empty and whitespace-only titles all hide the title view instead of showing blank
        // text.
        if(itemWidget.title.isNullOrBlank()) {
            this.title.visibility = View.GONE
        }else {
            this.title.visibility = View.VISIBLE
            this.title.text = itemWidget.title
        }

        // Any exception from Picasso is swallowed, so the image view keeps its earlier content.
        try {
            val url = itemWidget.image
            Picasso.with(this.context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .fit()
                .centerCrop()
                .into(image)
        } catch (e: Exception){

        }

        // Only the presence of a badge matters here; none of its content is read.
        if(this.itemWidget?.topLeftBadge != null){
            left_badge.visibility = View.VISIBLE
        }else
        {
            left_badge.visibility = View.GONE
        }

        // Subtitle wins over description; when both are null, categoryTitle keeps its old text.
        if(itemWidget.subtitle != null) {
            this.categoryTitle.text = itemWidget.subtitle
        }else if(itemWidget.description != null){
            this.categoryTitle.text = itemWidget.description
        }

        // Without a date, overtitle replaces whatever subtitle or description was just written, so
        // subtitle "A" and overtitle "B" with no date leaves "B" shown.
        if(itemWidget.date != null) {
            this.date.text = itemWidget.date
        }else if(itemWidget.overtitle != null){
            this.categoryTitle.text = itemWidget.overtitle
        }
    }
}
