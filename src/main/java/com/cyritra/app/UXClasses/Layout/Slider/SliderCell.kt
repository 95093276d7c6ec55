/*
 * Card view for one slider entry. When inflated, it looks up its image, title, date, description
 * and button children, and layoutWithItemWidget fills them from an ItemWidget. The child views are
 * set only in onFinishInflate, so the card must come from XML inflation before it is bound.
 */
package com.cyritra.app.UXClasses.Layout.Slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.squareup.picasso.Picasso

class SliderCell : CardView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    lateinit var image : AppCompatImageView
    lateinit var slider_title : TextView
    lateinit var date : TextView
    lateinit var description : TextView
    lateinit var button : AppCompatButton
    /**
     * Holds the last bound item; binding a recycled card replaces it.
     */
    var itemWidget : ItemWidget? = null

    lateinit var presenter: BaseVideoContracts.Presenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        image = findViewById(R.id.slider_image)
        slider_title = findViewById(R.id.slider_title)
        date = findViewById(R.id.slider_date)
        description = findViewById(R.id.slider_description)
        button = findViewById(R.id.contentButton)
    }

    fun layoutWithItemWidget(itemWidget: ItemWidget) {
        this.itemWidget = itemWidget
        slider_title.text = itemWidget.title
        description.text = itemWidget.subtitle
        date.text = itemWidget.date
        button.text = "Guarda ora"


        try {
            // Any exception thrown while starting the image load is swallowed, and the rest of the
            // binding still runs.
            Picasso.with(context).load(itemWidget.background_image).into(image)
        }catch (e : Exception){

        }


        // The button is shown only for items that have an id.
        if (itemWidget.id == null){
            button.visibility = View.GONE
        }
        else{
            button.visibility = View.VISIBLE
        }

    }
}
