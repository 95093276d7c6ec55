/*
 * Holds the home widgets in one WidgetViewModel that lives as long as this manager. Reads return
 * that same instance, so callers see later saves and clears.
 */
package com.cyritra.app.Home.Interactors

import com.cyritra.app.Home.HomeContracts
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

class HomeLocalDataManager : HomeContracts.LocalDataManager {
    private val widgetViewModel: WidgetViewModel = WidgetViewModel()
    private val TAG = "HomeLocalDataManager"

    override fun retrieveLocalHomeWidgets(): WidgetViewModel {
        return widgetViewModel
    }
    override fun saveHomeWidgets(widgets: Collection<Widget>){
        // Appends without removing anything, so callers clear the list first to replace it.
        widgetViewModel.widgets.addAll(widgets)
    }

    override fun cleanHome(){
        widgetViewModel.widgets.clear()
    }

    override fun unregister() {
    }
}
