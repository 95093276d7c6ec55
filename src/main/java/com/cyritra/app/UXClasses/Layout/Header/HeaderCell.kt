/*
 * A card that shows one ItemWidget with a capitalised title, a logo loaded from image and a
 * backdrop loaded from background_image. Picasso loads both pictures and shows a placeholder until
 * each one arrives. The child views are looked up in onFinishInflate, so layoutWithItemWidget
 * works only on an inflated cell. Before that, the lateinit fields are unset and reading them
 * throws.
 */
package com.cyritra.app.UXClasses.Layout.Header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.capitalizeFirstLetter

import com.squareup.picasso.Picasso

class HeaderCell : CardView {
    lateinit var title: TextView
    lateinit var image: AppCompatImageView
    lateinit var logo: AppCompatImageView
    /**
     * Holds the item from the most recent bind, or null before the first bind.
     */
    var itemWidget: ItemWidget? = null
    public var presenter: BaseVideoPresenter? = null

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.title = findViewById(R.id.header_title)
        this.image = findViewById(R.id.header_image)
        this.logo = findViewById(R.id.header_logo)
    }

    fun layoutWithItemWidget(itemWidget: ItemWidget) {
        this.itemWidget = itemWidget
        // A null title sets the text to null and clears the label.
        this.title.text = itemWidget.title?.capitalizeFirstLetter()
        // Visibility is only set to VISIBLE here, so when image is null the logo keeps the state
        // it already had.
        itemWidget.image?.let {
            Picasso.with(context).load(it).placeholder(R.drawable.placeholder).into(this.logo)
            this.logo.visibility = View.VISIBLE
        }

        itemWidget.background_image?.let {
            Picasso.with(context).load(it).placeholder(R.drawable.placeholder).into(this.image)
            this.image.visibility = View.VISIBLE
        }
    }
}
