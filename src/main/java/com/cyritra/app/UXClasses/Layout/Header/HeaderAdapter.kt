/*
 * Binds a collection of ItemWidget values to rows inflated from header_cell_view, and each row's
 * HeaderCell draws its own item. Rows are read by position, so the collection's iteration order is
 * the display order. The owning HeadersCell replaces items and presenter before calling
 * notifyDataSetChanged. A single click timestamp is shared by every row.
 */
package com.cyritra.app.UXClasses.Layout.Header

import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R

class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.ViewHolder>() {

    lateinit var presenter: BaseVideoContracts.Presenter
    /**
     * The whole collection is replaced from outside, so each replacement needs
     * notifyDataSetChanged before new rows appear.
     */
    var items: Collection<ItemWidget> = mutableListOf()
    /**
     * Clicks are timed in milliseconds from elapsedRealtime, and a tap on any card also holds back
     * taps on the others.
     */
    private var mLastClickTime: Long = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.header_cell_view, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.elementAt(position)
        holder.card.layoutWithItemWidget(item)
        // The listener is set again on every bind, so a recycled holder reacts to its current
        // item.
        holder.card.setOnClickListener {
            Log.i("HeaderAdapter", "onBindViewHolder clicked  ${item.background_image} | ${item.image}")
            // Ignore clicks repeated within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setOnClickListener
            }
            // For example, a tap at 5000 stores 5000, a tap at 5600 returns early, and a tap at
            // 6100 passes and stores 6100.
            mLastClickTime = SystemClock.elapsedRealtime()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var card: HeaderCell

        init {
            this.card = itemView.findViewById(R.id.header_cell)
        }
    }
}
