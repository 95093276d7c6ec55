/*
 * Keeps the magazine widgets in memory inside one page object that is never replaced, so saving
 * appends to it and cleaning empties it in place.
 */
package com.cyritra.app.Magazines.Interactors

import com.cyritra.app.Magazines.MagazinesContracts
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

class MagazinesLocalDataManager: MagazinesContracts.LocalDataManager {

    private val widgetViewModel = WidgetViewModel()
    private val TAG = "MagazinesLocalDataManager"

    override fun unregister() {
    }

    override fun retrieveLocalMagazinePage(): WidgetViewModel {
        return this.widgetViewModel
    }

    override fun saveWidgets(widgets: Collection<Widget>) {
        // Appends rather than replaces, so the interactor clears the list before saving to avoid
        // duplicates.
        this.widgetViewModel.widgets.addAll(widgets)
    }

    override fun cleanWidgets() {
        this.widgetViewModel.widgets.clear()
    }
}
