/*
 * Feeds a RecyclerView with one row per widget in the WidgetViewModel, picking a row layout from
 * each widget's type. getItemViewType turns a widget into an int, onCreateViewHolder inflates the
 * matching layout and wraps it in a typed holder, and onBindViewHolder casts that holder back and
 * gives the cell the shared presenter and its widget. The widgets list is read live on every call,
 * so the adapter must be notified whenever it changes.
 */
package com.cyritra.app.UXClasses.Layout

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.Widget
import com.cyritra.app.Models.WidgetType
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.Champions.ChampionsCell
import com.cyritra.app.UXClasses.Layout.ContentPlayer.ContentPlayerCell
import com.cyritra.app.UXClasses.Layout.Grid.GridCarousel
import com.cyritra.app.UXClasses.Layout.Header.HeadersCell
import com.cyritra.app.UXClasses.Layout.Hilights.HilightsCell
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularsCell
import com.cyritra.app.UXClasses.Layout.Slider.SlidersCell

import com.cyritra.app.ViewModel.WidgetViewModel

class LayoutAdapter (var widgetViewModel: WidgetViewModel, var presenter: BaseVideoContracts.Presenter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "LayoutAdapter"
    var verticalScroll = false
    /**
     * Passed on only to GridCarousel cells while binding, so a change reaches only rows bound
     * after it.
     */
    var layoutAdapterType : LayoutAdapterType = LayoutAdapterType.layoutDefault


    /**
     * The widget's intValue is the view type; a widget whose widget field is null makes the !!
     * throw.
     */
    override fun getItemViewType(position: Int): Int {
        return widgetViewModel.widgets[position].widget!!.intValue
    }

    /**
     * Checks run in order and the first match returns; each inflate passes attachToRoot false so
     * the row takes the parent's layout params while RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type values are the WidgetType int values
        if (viewType == WidgetType.INT_ITEM_SLIDER){
            return SliderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sliders_view, parent, false))
        }
        if (viewType == WidgetType.INT_ITEM_RECTANGULAR_CAROUSEL){
            return RectangularsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rectangulars_carousel_view, parent, false))
        }
        if (viewType == WidgetType.INT_ITEM_CHAMPION_CAROUSEL){
            return ChampionsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.champions_carousel_view, parent, false))
        }
        if (viewType == WidgetType.INT_CONTENT_PLAYER_CAROUSEL){
            return ContentPlayerCarouselViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.content_player_view, parent, false))
        }
        if (viewType == WidgetType.INT_ITEM_GRID_CAROUSEL){
            return GridViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_carousel_view, parent, false))
        }
        if (viewType == WidgetType.INT_ITEM_HEADER){
            return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.headers_cell_view, parent, false))
        }
        else {
            // Any view type not matched above, including unknown values, gets a highlights row.
            return HilightsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hilights_carousel_view, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return widgetViewModel.widgets.count()
    }

    /**
     * The branch here is picked by comparing widget.widget to WidgetType entries, not by the int
     * view type, so both must lead to the same holder class or the cast throws; for example a
     * slider widget's holder is a SliderViewHolder only if its intValue equals INT_ITEM_SLIDER.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val widget : Widget = widgetViewModel.widgets[position]
        if(widget.widget == WidgetType.slider){
            val cell : SlidersCell = (viewHolder as SliderViewHolder).card
            cell.presenter = this.presenter
            cell.type = widget

        }
        else if(widget.widget == WidgetType.gridCarousel){
            val carousel : GridCarousel = (viewHolder as GridViewHolder).card
            carousel.presenter = this.presenter
            carousel.type = widget
            // Only grid carousels receive the adapter's layout variant.
            carousel.layoutAdapterType = this.layoutAdapterType

        }
        else if(widget.widget == WidgetType.rectangularCarousel){
            val cell : RectangularsCell = (viewHolder as RectangularsViewHolder).card
            cell.presenter = this.presenter
            cell.type = widget
        }
        else if(widget.widget == WidgetType.championCarousel){
            val cell : ChampionsCell = (viewHolder as ChampionsViewHolder).card
            cell.presenter = this.presenter
            cell.type = widget
        }
        else if(widget.widget == WidgetType.header){
            val cell : HeadersCell = (viewHolder as HeaderViewHolder).card
            cell.presenter = this.presenter
            cell.type = widget
        }
        else if(widget.widget == WidgetType.contentPlayerCarousel){
            // This cell gets no type assignment and is laid out from an item widget instead.
            val cell : ContentPlayerCell = (viewHolder as ContentPlayerCarouselViewHolder).card

            cell.presenter = this.presenter
            // Only the first item is shown. A null or empty items list leaves the cell without content.
            widget.items?.firstOrNull()?.let {  itemWidget->
                cell.layoutWithItemWidget(itemWidget)

            }

        }
        else{
            // Fallback for every widget type not listed above, matching the else branch in
            // onCreateViewHolder.
            val cell : HilightsCell = (viewHolder as HilightsViewHolder).card
            cell.presenter = this.presenter
            cell.type = widget

        }

    }
}
