/*
 * Keeps one WidgetViewModel for the manager's lifetime. saveWidgets appends to it and cleanData
 * empties it, and retrieveLocalViewAllPage always returns that same instance. Repeated loads
 * therefore accumulate until cleared.
 */
package com.cyritra.app.ViewAll.Interactors

import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewAll.ViewAllContracts
import com.cyritra.app.ViewModel.WidgetViewModel

class ViewAllLocalDataManager: ViewAllContracts.LocalDataManager {

    private val widgetViewModel = WidgetViewModel()

    private final val TAG = "ViewAllLocalDataMan"

    override fun retrieveLocalViewAllPage(): WidgetViewModel {
        return this.widgetViewModel
    }

    override fun saveWidgets(widgets:Collection<Widget>) {
        // Widgets are appended, not replaced, so two loads without cleanData yield both sets.
        this.widgetViewModel.widgets.addAll(widgets)
    }

    override fun cleanData() {
        this.widgetViewModel.widgets.clear()
    }

    override fun unregister() {
    }

}
