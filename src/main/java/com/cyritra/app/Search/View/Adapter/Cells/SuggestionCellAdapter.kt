/*
 * Lists suggestion items as SuggestionCell cards inflated from suggestion_view, and a tap on a
 * card passes its title to the presenter's updateSearchBar. presenter must be set before the first
 * accepted tap, and items is read by position on every bind.
 */
package com.cyritra.app.Search.View.Adapter.Cells

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.Search.SearchContracts

class SuggestionCellAdapter: RecyclerView.Adapter<SuggestionCellAdapter.ViewHolder>() {

    lateinit var presenter: SearchContracts.Presenter

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.suggestion_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * This field is shared by every row, so the 1000 ms window covers taps on any card, not on
     * each card separately.
     */
    private var mLastClickTime: Long = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = this.items.elementAt(position)
        holder.card.layoutWithSuggestions(item)
        holder.card.setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return
                }
                // Only accepted taps move this time forward: after a tap at 5000 ms, one at 5600
                // ms is ignored and one at 6000 ms goes through.
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.updateSearchBar(item.title!!)
            }
        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var card: SuggestionCell = itemView.findViewById(R.id.suggestion_card)
    }

    var items: Collection<ItemWidget> = mutableListOf()
        get() = field
        set(value) {
            field = value
        }

}
