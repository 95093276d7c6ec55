/*
 * Keeps the fetched sports widgets in one WidgetViewModel that lives as long as this manager.
 */
package com.cyritra.app.Sports.Interactors

import com.cyritra.app.Models.Widget
import com.cyritra.app.Sports.SportsContracts
import com.cyritra.app.ViewModel.WidgetViewModel

class SportsLocalDataManager : SportsContracts.LocalDataManager {
    private val widgetViewModel: WidgetViewModel = WidgetViewModel()
    private val TAG:String = "VodLocalDataManager"
    /**
     * Returns the same instance every time, so a page already handed out is emptied and refilled
     * by later cleanVod and saveVodWidgets calls.
     */
    override fun retrieveLocalVodWidgets(): WidgetViewModel {
        return widgetViewModel
    }
    override fun saveVodWidgets(widgets: Collection<Widget>) {
        widgetViewModel.widgets.addAll(widgets)
    }
    override fun cleanVod() {
        widgetViewModel.widgets.clear()
    }
    override fun unregister() {

    }
}
