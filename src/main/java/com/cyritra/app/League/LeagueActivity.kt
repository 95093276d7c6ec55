/*
 * Screen that forwards its lifecycle events to the presenter and shows the league page the
 * presenter delivers. The presenter setter also stores the value as basePresenter, so the base
 * activity works with the same instance.
 */
package com.cyritra.app.League

import com.cyritra.app.BaseVideo.BaseVideoActivity
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.ViewModel.WidgetViewModel

class LeagueActivity : BaseVideoActivity(), LeagueContracts.View {

    lateinit var itemWidget :ItemWidget
    var adapter: LayoutAdapter? = null
    private val TAG = "LeagueActivity"

    var presenter: LeagueContracts.Presenter? = null
        set(value){
            basePresenter = value
            field = value
        }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null

    }

    override fun showLeaguePage(widgetViewModel: WidgetViewModel) {
        // Builds a new adapter from the loaded view model; presenter must already be set, or the
        // non-null assertion throws.
        adapter = LayoutAdapter(widgetViewModel, presenter!!)
    }

    override fun showLoadingData(isLoading: Boolean) {
    }
}
