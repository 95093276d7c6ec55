/*
 * Keeps the league widgets in one WidgetViewModel for the life of this manager: saveWidgets
 * appends to it, cleanWidgets empties it, and retrieveLocalLeaguePage returns that same instance.
 */
package com.cyritra.app.League.Interactors

import com.cyritra.app.League.LeagueContracts
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

class LeagueLocalDataManager: LeagueContracts.LocalDataManager {
    private val widgetViewModel = WidgetViewModel()
    private val TAG = "SportsPageLocalDataMan"
    override fun unregister() {

    }

    override fun retrieveLocalLeaguePage(): WidgetViewModel {
        return widgetViewModel
    }

    override fun saveWidgets(widgets: Collection<Widget>) {
        widgetViewModel.widgets.addAll(widgets)
    }

    override fun cleanWidgets() {
        widgetViewModel.widgets.clear()
    }
}
