/*
 * Keeps the fetched widgets in one WidgetViewModel for the page's whole lifetime.
 * retrieveLocalWidgets returns that same instance, so later clear and addAll calls change what the
 * caller already holds. saveWidgets appends, so callers clear the store before reloading to avoid
 * duplicates.
 */
package com.cyritra.app.Group.Interactors

import com.cyritra.app.Group.GroupPageContracts
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

class GroupPageLocalDataManager : GroupPageContracts.LocalDataManager {

    private val widgetViewModel: WidgetViewModel = WidgetViewModel()
    val TAG : String = "GroupPageLocalDataManager"

    override fun unregister() {
    }

    override fun retrieveLocalWidgets(): WidgetViewModel {
        return widgetViewModel
    }

    override fun saveWidgets(widgets: Collection<Widget>) {
        widgetViewModel.widgets.addAll(widgets)
    }

    override fun cleanWidgets() {
        widgetViewModel.widgets.clear()
    }
}
