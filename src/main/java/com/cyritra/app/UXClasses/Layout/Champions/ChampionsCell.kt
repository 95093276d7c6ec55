/*
 * Shows one Widget as a titled, horizontally scrolling row of champion cards with an optional
 * view-all button. Assigning type copies the widget's items, hands them and the presenter to the
 * shared ChampionAdapter, and either hides the whole row when there are no items or fills in the
 * header. presenter must be set before type, because every path through that setter reads it. The
 * view-all click passes the widget URL and the current title to the presenter.
 */
package com.cyritra.app.UXClasses.Layout.Champions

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

class ChampionsCell : LinearLayout {
    private var mLastClickTime: Long = 0
    var type: Widget? = null
        set(widget) {
            field = widget
            // Cleared first, so a widget with null items leaves this list empty and the row is
            // hidden below.
            items.clear()
            widget?.items?.let { items ->
                this.items.addAll(items)
                adapter.items = items
            }

            // The button is hidden when there is no view-all URL, or when the URL has none of the
            // five keys the click handler accepts. For example, a URL containing team= keeps the
            // button, while one with only page= hides it.
            if (widget != null && widget.viewAll?.url == null){
                val view = findViewById<AppCompatImageView>(R.id.view_all)
                view.visibility = View.GONE
            }
            widget?.viewAll?.url?.let {
                if (!it.contains("group=")&&!it.contains("tag=")&&!it.contains("title=")&&!it.contains("team=")&&!it.contains("category=") ){
                    val view = findViewById<AppCompatImageView>(R.id.view_all)
                    view.visibility = View.GONE
                }
            }

            // An empty row collapses itself and its parts, but still refreshes the adapter before
            // returning.
            if (items.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.header_title)?.visibility=GONE
                findViewById<AppCompatImageView>(R.id.view_all)?.visibility=GONE
                recyclerView?.visibility= GONE
                this.visibility = GONE
                adapter.presenter = presenter
                adapter.notifyDataSetChanged()
                return
            }

            if (widget?.heading!=null) {
                findViewById<AppCompatTextView>(R.id.header_title)?.text = widget.heading?.let { Translation.getWordTranslated(it) }

                title = widget.heading?.let { Translation.getWordTranslated(it) }!!
            }

            else {
                findViewById<AppCompatTextView>(R.id.header_title)?.text = widget?.heading
                // This branch runs only when heading is null, so the !! throws and the empty catch
                // leaves title at its previous value.
                try {
                    title = widget?.heading!!
                }
                catch (e: Exception) {

                }
            }
            adapter.presenter = presenter
            adapter.notifyDataSetChanged()
        }
    var title: String = ""
    var recyclerView: RecyclerView? = null
        set(recyclerView) {
            field = recyclerView
            // Every assignment installs a fresh horizontal layout manager and this cell's adapter.
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            field?.layoutManager = linearLayoutManager
            field?.adapter = adapter
            field?.setHasFixedSize(true)
        }

    var viewAllButton: AppCompatImageView? = null

    lateinit var presenter: BaseVideoContracts.Presenter

    private val adapter = ChampionAdapter()
    var items: MutableCollection<ItemWidget> = mutableListOf()

    private val TAG = "ChampionsCell"

    constructor(ctx: Context): super(ctx)

    constructor(ctx: Context, attrs: AttributeSet): super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView =  findViewById(R.id.recycler_view)
        viewAllButton = findViewById(R.id.view_all)

        val viewAllButton = viewAllButton
        if (viewAllButton != null) {
            viewAllButton.setOnClickListener {
                val url = this@ChampionsCell.type?.viewAll?.url
                // Taps within one second of the last accepted tap are ignored. Only a URL with one
                // of the same five keys reaches loadViewAll.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return@setOnClickListener
                }

                mLastClickTime = SystemClock.elapsedRealtime()
                if (url?.contains("group=") == true || url?.contains("tag=") == true || url?.contains("title=") == true|| url?.contains("team=") == true || url?.contains("category=") == true) {
                    presenter.loadViewAll(url, this@ChampionsCell.title)
                }
            }
        }
    }
}
