/*
 * Sits between the presenter and the remote data manager. It passes queries down unchanged and
 * wraps each returned Widget collection in a new WidgetViewModel before handing it up. Clearing
 * output through unregister makes any later results go nowhere.
 */
package com.cyritra.app.Search

import android.util.Log
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

class SearchInteractor(var output: SearchContracts.InteractorOutput?): SearchContracts.Interactor, SearchContracts.RemoteDataManagerOutput  {
    /**
     * This is created with this instance as its output, so every remote callback comes back into
     * the overrides below.
     */
    val remoteDataManger: SearchContracts.RemoteDataManager = SearchRemoteDataManager(this)
    val TAG = "SearchInteractor"

    override fun findSearchElements(query: String, offset: Int) {
        remoteDataManger.remoteFindSearchElements(query, offset)
    }

    override fun findSearchSuggestions(query: String) {
        remoteDataManger.remoteFindSearchSuggestions(query)
    }

    override fun unregister() {
        output = null
    }

    override fun errorFindingVods(errorString: Error) {
        // Only the error's localized message is passed up to the presenter.
        output?.errorFindingVods(errorString.localizedMessage)
    }

    override fun foundElements(widgets: Collection<Widget>, count: String) {
        // A new view model is built for each result, so earlier results are never changed.
        val widget = WidgetViewModel()
        widget.widgets.addAll(widgets)
        Log.i(TAG, "widgets $widgets | widget=$widget")
        output?.foundElements(widget, count)
    }

    override fun foundSuggestions(widgets: Collection<Widget>) {
        val widget = WidgetViewModel()
        widget.widgets.addAll(widgets)
        Log.i(TAG, "widgets $widgets | widget=$widget")
        output?.foundSuggestions(widget)
    }
}
