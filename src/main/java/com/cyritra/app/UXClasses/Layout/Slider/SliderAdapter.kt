/*
 * Feeds ItemWidget entries into a horizontal list of SliderCell cards. Each card is inflated from
 * the slider_view layout and bound to its item when the row comes into view. A tap on a card's
 * button is passed to the presenter's loadVideoInfo, so presenter must be assigned before any tap.
 */
package com.cyritra.app.UXClasses.Layout.Slider

import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R

class SliderAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<SliderAdapter.ViewHolder>() {

    lateinit var presenter: BaseVideoContracts.Presenter
    var items : Collection<ItemWidget> = ArrayList<ItemWidget>()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // elementAt looks the item up by position. For a collection that is not a list, it walks
        // from the start.
        val item = items.elementAt(position)
        holder.card.layoutWithItemWidget(item)
        holder.card.button.setOnClickListener(View.OnClickListener {
            Log.i("SliderAdapter", "onBindViewHolder clicked  " + item.background_image + " | " + item.urlAddress +
                    " | " + item.image + " ")
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@OnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            presenter.loadVideoInfo(item)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.slider_view, parent, false)
        return ViewHolder(view)
    }

    private var mLastClickTime: Long = 0

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var card : SliderCell

        init {
            card = itemView.findViewById(R.id.card_slider)
        }
    }
}
