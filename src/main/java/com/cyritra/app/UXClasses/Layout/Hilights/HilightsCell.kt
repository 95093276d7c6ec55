/*
 * A titled horizontal carousel section built around a private HilightAdapter. Assigning
 * recyclerView attaches a horizontal layout manager and the adapter. Assigning type copies the
 * widget's items, reads its view-all url, and shows or hides the header, view-all button, list and
 * the section itself. It also sets the translated heading and passes the presenter to the adapter
 * before refreshing it. presenter must be set before type is assigned, and the view-all button
 * debounces taps for one second before calling presenter.loadViewAll with the current url and
 * title.
 */
package com.cyritra.app.UXClasses.Layout.Hilights

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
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

class HilightsCell: LinearLayout {
    private val TAG = "HilightsCell"

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context) : super(ctx)

    private val adapter = HilightAdapter()
    var items: MutableCollection<ItemWidget> = mutableListOf()
    /**
     * Runs while the view is being constructed, before any children exist, so the lookup yields
     * null and title starts as the text "null" until type supplies a heading.
     */
    var title = findViewById<AppCompatTextView>(R.id.header_title)?.text.toString()
    var url = ""
    lateinit var presenter: BaseVideoContracts.Presenter
    /**
     * Assigning null does nothing else, because every call below is null-safe on the new value.
     */
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            recyclerView?.setHasFixedSize(true)
        }
    var viewAllButton: AppCompatImageView? = null
    /**
     * Separate from the adapter's own tap timestamp, so card taps and view-all taps are debounced
     * independently.
     */
    private var mLastClickTime: Long = 0

    var type: Widget? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // items is refilled from scratch each time, but adapter.items is only replaced when
            // the widget has items, so a widget with null items leaves the adapter holding the
            // previous collection while the section is hidden.
            items.clear()
            value?.let {
                value.items?.let {
                    items.addAll(it)
                    adapter.items = it
                }
                // A null type skips this, so url keeps its value from the previous widget.
                url = value.viewAll?.url.toString()
                Log.d(TAG, "url $url")
            }
            // An empty section hides itself completely, including its own visibility, rather than
            // showing a header with no cards.
            if(this.items.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility =
                    View.GONE
                findViewById<AppCompatImageView>(R.id.view_all)?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                visibility = View.GONE
                // Reads the lateinit presenter, so assigning type before presenter throws even for
                // an empty widget.
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
            } else {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility =
                    View.VISIBLE

                Log.i("url", url)
                // url is the text "null" when the widget has no view-all link
                if (url != "null") {
                    Log.i("nulll", "false")
                    findViewById<AppCompatImageView>(R.id.view_all)?.visibility = View.VISIBLE
                } else {
                    Log.i("nulll", "true")
                    findViewById<AppCompatImageView>(R.id.view_all)?.visibility = View.GONE
                }

                recyclerView?.visibility = View.VISIBLE
                visibility = View.VISIBLE

                // Always true here, since items can only be non-empty after being filled from a
                // non-null value.
                if (value != null) {
                    if (value.heading != null) {
                        // title holds the same translated heading so that the view-all click
                        // passes it to loadViewAll.
                        findViewById<AppCompatTextView>(R.id.header_title)?.text = Translation.getWordTranslated(value.heading!!)
                        title = Translation.getWordTranslated(value.heading!!)!!
                    } else {
                        // heading is null in this branch, so the header text is cleared and the
                        // forced unwrap throws, which is swallowed, leaving title unchanged.
                        findViewById<AppCompatTextView>(R.id.header_title)?.text = value?.heading
                        try {
                            title = value?.heading!!
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.recyclerview)
        viewAllButton = findViewById(R.id.view_all)
        // Same one-second window as the card taps; any exception from loadViewAll, including an
        // unset presenter, is printed rather than thrown.
        viewAllButton?.setOnClickListener {
            Log.i("pressed?", url)
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            try {
                presenter.loadViewAll(url, title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
