/*
 * Shows one ItemWidget as a title over an image loaded with Picasso. onFinishInflate looks up the
 * title and image views, so layoutWithItemWidget works only on an inflated cell. A null or blank
 * title hides the title view, and any other title is shown with its first letter capitalized. The
 * image request uses a placeholder and fit with centerCrop, and an exception while it is built is
 * printed and not thrown.
 */
package com.cyritra.app.UXClasses.Layout.Rectangulars

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.capitalizeFirstLetter
import com.squareup.picasso.Picasso

class RectangularCell : LinearLayout {
    private val TAG = RectangularCell::class.java.simpleName

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var categoryTitle: TextView
    lateinit var image: AppCompatImageView
    lateinit var date: TextView
    lateinit var left_badge: LinearLayout

    var presenter: BaseVideoPresenter? = null

    var itemWidget: ItemWidget? = null
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only title and image are looked up here; these are the two views that
        // layoutWithItemWidget writes to.
        this.title = findViewById(R.id.vod_title)
        this.image = findViewById(R.id.vod_image)
    }

    fun layoutWithItemWidget(itemWidget: ItemWidget, grid: Boolean? = false) {
        Log.i("image", itemWidget.image.toString())
        // Keeps the bound item so that code holding the cell can read it later.
        this.itemWidget = itemWidget
        val imageUrl = itemWidget.image
        val titleString = itemWidget.title
        // A null or blank title, such as "   ", sets the view to GONE, so it takes up no space in
        // the layout.
        if (titleString == null || titleString.isBlank()) {
            this.title.visibility = View.GONE;
        } else {
            // Made visible again because a reused cell may have hidden it for an earlier item.
            this.title.visibility = View.VISIBLE
            this.title.text = titleString.capitalizeFirstLetter()
        }

        try {
            // fit waits until the image view has been measured, and centerCrop then fills those
            // bounds, cropping whatever overflows.
            val picasso = Picasso.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .fit()
                .centerCrop()
            picasso.into(this.image)
        } catch (e: Exception) {
            // When building the request fails, the trace is printed and the image view keeps its
            // current drawable.
            e.printStackTrace()
        }
    }

}
