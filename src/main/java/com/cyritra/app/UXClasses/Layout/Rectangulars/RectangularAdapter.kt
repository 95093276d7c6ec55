/*
 * Binds a collection of ItemWidget entries to RectangularCell views inflated from a carousel
 * layout and sends each cell's clicks to the presenter. A click opens the category group when the
 * item has id, id_sport and id_category, and opens the sport page otherwise. Clicks that come less
 * than 1000 ms after the last accepted one are ignored, and that timestamp is shared by every cell
 * of one adapter. When grid is true, binding also gives the cell full width with side and bottom
 * margins and sizes its image at 16:9 of the screen width.
 */
package com.cyritra.app.UXClasses.Layout.Rectangulars

import android.content.res.Resources
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapterType

class RectangularAdapter : RecyclerView.Adapter<RectangularAdapter.ViewHolder>() {

    private val TAG = RectangularAdapter::class.java.simpleName
    /**
     * Items are read by position through elementAt, so their order is the collection's iteration
     * order; whoever replaces this collection has to call notifyDataSetChanged.
     */
    var items: Collection<ItemWidget> = ArrayList()
    /**
     * Read only inside click handlers, so it must be assigned before the first click or the
     * lateinit access throws.
     */
    lateinit var presenter: BaseVideoContracts.Presenter
    var layoutAdapterType: LayoutAdapterType? = null
    /**
     * When true, onBindViewHolder replaces the cell's and image's layout params on every bind.
     */
    var grid: Boolean = false;

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RectangularAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rectangular_carousel_view, parent, false)

        return ViewHolder(view)
    }

    /**
     * One timestamp for the whole adapter, so an accepted click on any cell blocks clicks on all
     * cells for one second.
     */
    private var mLastClickTime: Long = 0

    override fun onBindViewHolder(holder: RectangularAdapter.ViewHolder, position: Int) {
        val item = this.items.elementAt(position)
        val cellLayout = holder.card
        cellLayout.layoutWithItemWidget(item)
        cellLayout.setOnClickListener {
            // Example: if the last accepted click was at 5000 ms, a click at 5600 ms gives 600 and
            // is dropped, and one at 6000 ms gives 1000 and is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // All three ids must be non-null for the group page; if any one is null, the sport
            // page is loaded.
            if(item.id != null && item.id_sport != null && item.id_category != null){
                Log.i("teee", "group")
                presenter.loadCategoryGroup(item)
            } else {
                Log.i("teee", "sport")
                presenter.loadSportPage(item)
            }
        }

        if(grid) {
            Log.i("grid", "grid")
            val sideMargin: Float = cellLayout.getResources()
                .getDimension(R.dimen.side_margin)
            val marginBottom: Float = cellLayout.getResources()
                .getDimension(R.dimen.dp_15)
            try {
                val resources: Resources = cellLayout.getContext().getResources()

                val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()

                val screenWidth: Int = displayMetrics.widthPixels;

                // Integer math multiplies before it divides, so a 1080 px wide screen gives 9720 /
                // 16 = 607 px, with the .5 cut off.
                val heightRectangular: Int = (screenWidth * 9/16)
                // Set the new LayoutParams for the cell
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.marginStart = 0
                layoutParams.rightMargin = 0
                // The side margin is applied on the left only; the right margin stays zero.
                layoutParams.leftMargin = sideMargin.toInt()
                layoutParams.bottomMargin = marginBottom.toInt()
                cellLayout.layoutParams = layoutParams

                // Set the new LayoutParams for the imageView
                val imageView: ImageView = cellLayout.image
                // Fixes the image height to the 16:9 value from the screen width, whatever the
                // cell's own width after margins.
                imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightRectangular, screenWidth)

            } catch (e: Exception) {
                // If any of this throws, the trace is printed and the cell keeps the layout params
                // it already had.
                e.printStackTrace()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var card: RectangularCell

        init {
            // The inflated layout must contain a RectangularCell with this id; a missing or
            // different view makes the cast throw when the holder is created.
            this.card = itemView.findViewById<View>(R.id.rectangular_carousel_card) as RectangularCell
        }

    }

}
