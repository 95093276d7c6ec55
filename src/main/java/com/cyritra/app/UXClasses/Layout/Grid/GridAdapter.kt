/*
 * Binds ItemWidget entries into rectangular cards in a RecyclerView grid, reusing
 * RectangularAdapter's view holder and card layout. Each bind fills the card and attaches a
 * debounced click that sends the item to the presenter. The click opens a sports page or video
 * info, depending on layoutAdapterType. The bind also sizes the card and its image from the screen
 * width. GridCarousel sets items, presenter and layoutAdapterType before binding, and presenter
 * must be assigned before any click.
 */
package com.cyritra.app.UXClasses.Layout.Grid

import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.DeviceManager
import com.cyritra.app.UXClasses.Layout.LayoutAdapterType
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularAdapter
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularCell

class GridAdapter : RecyclerView.Adapter<RectangularAdapter.ViewHolder>() {
    /**
     * Typed as Collection, so positions are read with elementAt; whoever replaces it must call
     * notifyDataSetChanged.
     */
    var items: Collection<ItemWidget> = arrayListOf()
    var columnCount = 1
    lateinit var presenter: BaseVideoContracts.Presenter
    /**
     * One timestamp shared by every card, so the debounce covers the whole grid, not each card
     * separately.
     */
    private var mLastClickTime: Long = 0
    private val TAG = "GridAdapter"

    var layoutAdapterType: LayoutAdapterType? = null
        set(value) {
            field = value
            Log.i(TAG, " field ${field} ")
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RectangularAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.rectangular_carousel_view, parent, false)
        return RectangularAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RectangularAdapter.ViewHolder, position: Int) {
        val item = items.elementAt(position)
        var card: RectangularCell = holder.card
        card.layoutWithItemWidget(item, true)
        card.setOnClickListener(View.OnClickListener {
            // Preventing multiple clicks, using threshold of 1 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@OnClickListener
            }
            // The timestamp moves only for accepted clicks: a tap 0.9 s after an accepted one is
            // dropped, while one at 1.1 s goes through.
            mLastClickTime = SystemClock.elapsedRealtime()
            Log.i(TAG, "layoutAdapterType ${layoutAdapterType}")
            // Only the sports layout opens a sport page; any other value, including null, loads
            // video info.
            if (layoutAdapterType == LayoutAdapterType.layoutSports) {
                presenter.loadSportPage(item)
            } else{
                presenter?.loadVideoInfo(item)
            }
        })
        // The image height is this fraction of one column's width.
        val mWHRatio3x4: Double = 0.347
        val marginDpi = card.resources.getDimension(R.dimen.side_margin)
        val margin = card.resources.getDimension(R.dimen.dp_15)
        try {

            val displayMetrics = card.context.resources.displayMetrics
            // Column width in pixels is the screen width divided by the column count; for 1080 px
            // and 3 columns that is 360, giving a height of 360 * 0.347 = 124.92, truncated to 124
            // px.
            val dpWidth = displayMetrics.widthPixels / DeviceManager.calculateNoOfColumns(
                card.context,
                R.dimen.width_hilight_card
            )
            Log.i(TAG, "dpWidth ${dpWidth}")
            val dpHeight = dpWidth * mWHRatio3x4
            Log.i(TAG, "dpHeight ${dpHeight} | marginDpi = ${marginDpi}")

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // getDimension returns pixels as a Float, so toInt truncates; the side margins are
            // equal, and the bottom margin spaces the rows.
            layoutParams.leftMargin = marginDpi.toInt()
            layoutParams.rightMargin = layoutParams.leftMargin
            layoutParams.bottomMargin = margin.toInt()
            card.layoutParams = layoutParams

            val newParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpHeight.toInt()
            )
            card.image.layoutParams = newParams


            Log.i("title", card.title.findViewById<TextView>(R.id.vod_title).toString())

            val textView = card.title.findViewById<TextView>(R.id.vod_title)
            // setTextSize with only a Float uses sp units.
            textView.setTextSize(32f)

        } catch (exception: Exception) {
            // Errors while sizing are only printed, so the card stays bound and clickable with
            // whatever layout params it already had.
            exception.printStackTrace()


        }
    }
}
