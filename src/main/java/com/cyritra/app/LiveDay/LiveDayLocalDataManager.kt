/*
 * Keeps one WidgetViewModel in memory for the life of this manager and returns that same instance
 * for every filter. Saves and clears therefore show up in any reference a caller already holds.
 */
package com.cyritra.app.LiveDay

import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

class LiveDayLocalDataManager : LiveDayContracts.LocalDataManager {

    private val TAG = "LiveDayLocalDataManager"
    private val widgetViewModel = WidgetViewModel()

    override fun unregister() {

    }

    /**
     * The filter is ignored, so every category shares one cache.
     */
    override fun retrieveLocalWidgets(filter: LiveFilterCategory?): WidgetViewModel {
        return widgetViewModel
    }

    /**
     * Replaces the contents rather than merging.
     */
    override fun saveWidgets(widgets: Collection<Widget>) {
        this.widgetViewModel.widgets.clear()
        widgetViewModel.widgets.addAll(widgets)
    }

    /**
     * Only the list is emptied; the model's check flag is left as it was.
     */
    override fun clearEvents() {
        this.widgetViewModel.widgets.clear()
    }
}
