/*
 * Feeds a list of ItemWidget entries into ChampionCell views, one champion_carousel_view per item.
 * Taps on a card are rate-limited and, for league-like items, passed to the presenter's
 * loadLeague.
 */
package com.cyritra.app.UXClasses.Layout.Champions

import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R

class ChampionAdapter : RecyclerView.Adapter<ChampionAdapter.ViewHolder>() {

    var items: Collection<ItemWidget> = mutableListOf()
    /**
     * Must be set before any card is tapped; ChampionsCell assigns it every time its widget
     * changes.
     */
    lateinit var presenter: BaseVideoContracts.Presenter
    var grid = false
    private val TAG = "ChampionAdapter"

    /**
     * Shared by all cards, so the one-second window also blocks taps on other cards. For example,
     * a tap at 5000 ms elapsed followed by a tap on another card at 5600 ms is ignored, while one
     * at 6100 ms goes through.
     */
    private var mLastClickTime: Long = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =  LayoutInflater.from(parent.context).inflate(R.layout.champion_carousel_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.elementAt(position)
        holder.card.layoutWithItemWidget(item, false)
        holder.card.setOnClickListener {
            if (SystemClock.elapsedRealtime()-mLastClickTime < 1000){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            Log.i("champ", item.id.toString())
            // Only an item with id and id_sport but no id_category opens a league. Any other
            // accepted tap only logs and restarts the debounce window.
            if (item.id != null && item.id_sport != null && item.id_category == null) {
                Log.i("champAdapter", "onBindViewHolder clicked loadLeague")
                presenter.loadLeague(item)
                Log.i("item", item.toString())


            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var card: ChampionCell = itemView.findViewById(R.id.champion_carousel_card)
    }

}
