/*
 * Builds one carousel section from a Widget: a header title, a "view all" button and a horizontal
 * RecyclerView backed by its own RectangularAdapter. Setting type copies the widget's items, shows
 * or hides the button according to the filters in its URL, and hides the whole section when there
 * are no items. The heading is run through Translation for the header text and for title, which
 * goes to the presenter along with the URL when "view all" is tapped. presenter has to be assigned
 * before type, because the type setter hands it to the adapter.
 */
package com.cyritra.app.UXClasses.Layout.Rectangulars

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.Translation
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.R

class RectangularsCell : LinearLayout {
    private val TAG = RectangularsCell::class.java.simpleName
    var type: Widget? = null
        set(value) {
            field = value

            // Cleared first so that a widget with null items, or a null type, leaves the section
            // empty and therefore hidden.
            items.clear()

            if(value != null) {
                value.items?.let {
                    items.addAll(it)
                    // The adapter gets the widget's own collection, while items holds a copy; with
                    // null items the adapter keeps its previous list, but the section is hidden
                    // anyway.
                    adapter.items = it
                }
                val url = value.viewAll?.url
                // Shown first and then hidden unless the URL contains one of the five filter keys;
                // for example "?tag=x" stays visible, while "?page=2" or a null URL hides it.
                findViewById<AppCompatImageView>(R.id.view_all).visibility = View.VISIBLE
                if (url == null){
                    findViewById<AppCompatImageView>(R.id.view_all).visibility = View.GONE
                }
                if(url != null && !url.contains("group=") && !url.contains("tag=") && !url.contains("title=") && !url.contains("team=") && !url.contains("category=")){
                    findViewById<AppCompatImageView>(R.id.view_all).visibility = View.GONE
                }
            }

            // The section itself is set to GONE as well, so an empty carousel takes up no space in
            // its parent.
            if (this.items.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.view_all)?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                this.visibility = GONE
            } else {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                this.visibility = VISIBLE
                val headingValue = value?.heading
                if(headingValue != null) {
                    findViewById<AppCompatTextView>(R.id.header_title)?.text =
                        Translation.getWordTranslated(headingValue)
                    // The same translated heading is kept as the title passed to loadViewAll.
                    this.title = Translation.getWordTranslated(headingValue)!!
                } else {
                    // In this branch heading is null, so the header text is cleared; the cast
                    // below fails and is swallowed, and title keeps its previous value.
                    findViewById<AppCompatTextView>(R.id.header_title)?.text = value?.heading
                    try{
                        this.title = value?.heading as String
                    } catch (e : Exception){

                    }
                }
            }

            // Reads the lateinit presenter, so assigning type before presenter throws here.
            adapter.presenter = this.presenter
            // A full refresh is needed because the adapter's collection may have been swapped or
            // changed.
            adapter.notifyDataSetChanged()
        }

    var title: String = ""

    /**
     * A single adapter per section; the recyclerView setter attaches this same instance.
     */
    private var adapter = RectangularAdapter()
    var items: MutableCollection<ItemWidget> = ArrayList()
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            // Every assignment attaches a horizontal layout manager and this section's adapter;
            // setHasFixedSize tells the RecyclerView that item changes do not change its own size.
            this.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.recyclerView?.adapter = adapter
            this.recyclerView?.setHasFixedSize(true)
        }

    var viewAllButton: AppCompatImageView? = null
    lateinit var presenter: BaseVideoContracts.Presenter
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigning through the property runs its setter, which wires the RecyclerView up.
        this.recyclerView = findViewById(R.id.view_recycler)
        this.viewAllButton = findViewById(R.id.view_all)

        viewAllButton?.setOnClickListener {
            // The URL is read at click time, so it follows the most recently assigned type.
            val urlPath = type?.viewAll?.url

            // A separate one-second debounce for each section, independent of the adapter's cell
            // clicks.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Only URLs with one of these filters open the "view all" page
            if(urlPath != null && (urlPath.contains("group=") || urlPath.contains("tag=") || urlPath.contains("title=") || urlPath.contains("team=") || urlPath.contains("category=")))
            this.presenter.loadViewAll(urlPath, title)
        }
    }

    private var mLastClickTime: Long = 0

}
