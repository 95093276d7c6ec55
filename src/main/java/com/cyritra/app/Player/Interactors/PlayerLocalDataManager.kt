/*
 * Keeps one WidgetViewModel as an in-memory store: saveWidgets appends to it, retrieveVods returns
 * it and cleanPage empties it.
 */
package com.cyritra.app.Player.Interactors

import com.cyritra.app.Models.Widget
import com.cyritra.app.Player.PlayerContracts

import com.cyritra.app.ViewModel.WidgetViewModel

class PlayerLocalDataManager : PlayerContracts.LocalDataManager {

    override fun unregister() {
    }

    private val widgetViewModel = WidgetViewModel()
    private val TAG = "PlayerLocalDataManager"
    /**
     * Returns the live instance, so later saves also show up in a view model already handed out.
     */
    override fun retrieveVods() : WidgetViewModel {
        return widgetViewModel
    }

    override fun cleanPage() {
        widgetViewModel.widgets.clear()
    }

    override fun saveWidgets(widgets: Collection<Widget>) {
        widgetViewModel.widgets.addAll(widgets)
    }
}
