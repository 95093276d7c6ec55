/*
 * Shows a collection of ItemWidget entries as inflated hilight cards in a RecyclerView and sends a
 * tapped item to the presenter. Items are read by position with elementAt, and the presenter must
 * be assigned before the first tap. When grid is true, each card also gets margins, and its image
 * gets a 16:9 height derived from the screen width split into columns.
 */
package com.cyritra.app.UXClasses.Layout.Hilights

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.DeviceManager

class HilightAdapter: RecyclerView.Adapter<HilightAdapter.ViewHolder>() {

    /**
     * Read only inside the click listener and outside any try, so a tap before assignment throws.
     */
    lateinit var presenter: BaseVideoContracts.Presenter
    var items: Collection<ItemWidget> = mutableListOf()
    var grid : Boolean = false
    private val TAG = "HilightAdapter"
    /**
     * One timestamp for the whole adapter, so a tap on any card blocks taps on every other card
     * for the next second.
     */
    private var mLastClickTime: Long = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HilightAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.hilight_carousel_view, parent, false))
    }

    override fun onBindViewHolder(holder: HilightAdapter.ViewHolder, position: Int) {
        // elementAt goes by iteration order, which for a non-List collection means walking it up
        // to the position.
        val item = items.elementAt(position)
        holder.card.layoutWithItemWidget(item)
        holder.card.setOnClickListener {
            // ignore taps that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            presenter.loadVideoInfo(item)
        }
        if (grid) {
            val v = holder.card
            val sideMargin = v.resources.getDimension(R.dimen.side_margin)
            val valBottom = v.resources.getDimension(R.dimen.dp_15)
            try {
                val width = v.context.resources.displayMetrics.widthPixels
                val cols = DeviceManager.calculateNoOfColumns(v.context, R.dimen.width_hilight_card)
                // Integer math, for example a width of 1080 and 3 columns gives 360 wide and (360
                // * 9) / 16 = 202 high; zero columns throws ArithmeticException, which the catch
                // below logs.
                val finalWidth = (width / cols)
                val finalHeight = (finalWidth * 9) / 16
                val mylp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // The 15 start and end values are raw pixels, while left and right both take
                // side_margin converted from dimension pixels.
                mylp.marginStart = 15
                mylp.marginEnd = 15
                mylp.leftMargin = sideMargin.toInt()
                mylp.rightMargin = mylp.leftMargin
                mylp.bottomMargin = valBottom.toInt()
                v.layoutParams = mylp
                // Fixes only the image's height, so every grid card image keeps the 16:9 ratio
                // whatever picture is loaded.
                v.image.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    finalHeight,
                    finalWidth
                )
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The generic lookup casts to HilightCell, so a layout whose view with this id is another
         * type fails when the holder is created.
         */
        var card: HilightCell = view.findViewById(R.id.hilight_carousel_card)
    }
}
