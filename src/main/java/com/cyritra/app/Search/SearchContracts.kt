/*
 * Declares the contracts of the search screen's layered design. A request goes from Presenter to
 * Interactor to RemoteDataManager. Results come back through RemoteDataManagerOutput as raw Widget
 * collections or an Error. They then return through InteractorOutput as a WidgetViewModel or a
 * message string, and the Presenter forwards them to View. The result count travels as a String at
 * every layer.
 */
package com.cyritra.app.Search

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

object SearchContracts {

    interface View: BaseVideoContracts.View{
        fun searchingVods()
        fun searchError(string: String)
        /**
         * The count is passed on exactly as the remote layer formatted it, so it is not parsed as
         * a number.
         */
        fun loadSearch(widgetViewModel: WidgetViewModel, isRemoteResult: Boolean, count: String)
        fun loadSuggestions(widgetViewModel: WidgetViewModel, isRemoteResult: Boolean)
        fun updateSearchBar(string: String)
    }

    interface Presenter: BaseVideoContracts.Presenter{
        var view: View?

        fun search(text: String, offset: Int)
        fun suggest(text: String)
        fun updateSearchBar(string: String)
    }

    interface Interactor: BaseContracts.Interactor {
        fun findSearchElements(query: String, offset: Int)
        fun findSearchSuggestions(query: String)
    }

    interface InteractorOutput: BaseContracts.InteractorOutput{
        fun errorFindingVods(errorString: String)
        fun foundElements(widgetViewModel: WidgetViewModel, count: String)
        fun foundSuggestions(widgetViewModel: WidgetViewModel)
    }

    interface Router: BaseVideoContracts.Router {

    }

    /**
     * This shares the base interactor contract, so it also has an unregister that cuts its link
     * back to the output.
     */
    interface RemoteDataManager: BaseContracts.Interactor {
        fun remoteFindSearchElements(query: String, offset: Int)
        fun remoteFindSearchSuggestions(query: String)
    }

    interface RemoteDataManagerOutput: BaseContracts.InteractorOutput{
        /**
         * This receives an Error object, while InteractorOutput receives only a message string.
         */
        fun errorFindingVods(errorString: Error)
        fun foundElements(widgets: Collection<Widget>, count: String)
        fun foundSuggestions(widgets: Collection<Widget>)
    }

}
