/*
 * A card for one suggestion: it keeps the given ItemWidget in item and shows that item's title in
 * the TextView found after inflation.
 */
package com.cyritra.app.Search.View.Adapter.Cells

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R

class SuggestionCell @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
): CardView(ctx, attrs){

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.title = findViewById(R.id.suggestion_title)
    }

    var item: ItemWidget? = null

    lateinit var title: TextView
    lateinit var presenter: BaseVideoContracts.Presenter

    fun layoutWithSuggestions(itemWidget: ItemWidget){
        this.item = itemWidget
        try{
            // If title was never bound, the lateinit access throws here; the catch prints the
            // trace, so item is still stored but the text stays unchanged.
            title.text = itemWidget.title
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
