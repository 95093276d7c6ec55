/*
 * Keeps one WidgetViewModel for as long as the manager lives. Saves append to its widgets or grid
 * list, and cleanWidgets empties both, so results build up until a caller clears them.
 */
package com.cyritra.app.Sport.Interactors

import com.cyritra.app.Models.Widget
import com.cyritra.app.Sport.SportContracts

import com.cyritra.app.ViewModel.WidgetViewModel

class SportLocalDataManager : SportContracts.LocalDataManager {
    
    private val widgetViewModel:WidgetViewModel = WidgetViewModel()
    
    /**
     * Callers get the same instance that later saves keep changing.
     */
    override fun retrieveLocalSportPage(): WidgetViewModel {
        return this.widgetViewModel
    }
    
    override fun saveWidgets(widgets: Collection<Widget>) {
        this.widgetViewModel.widgets.addAll(widgets)
    }
    
    override fun saveGridWidgets(widgets: Collection<Widget>) {
        this.widgetViewModel.grid.addAll(widgets)
    }
    
    override fun cleanWidgets() {
        this.widgetViewModel.widgets.clear()
        this.widgetViewModel.grid.clear()
    }
    
    override fun unregister() {
    }
}
