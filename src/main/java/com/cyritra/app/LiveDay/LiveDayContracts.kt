/*
 * Declares the interfaces that connect the parts of the live day feature. The presenter asks the
 * Interactor for events by date and filter. The Interactor consults the LocalDataManager's
 * WidgetViewModel and may call the RemoteDataManager. Remote results return through
 * RemoteDataManagerOutput. The Interactor reports view models, loading state, refreshes and errors
 * through InteractorOutput.
 */
package com.cyritra.app.LiveDay

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.Widget

import java.util.Date

import com.cyritra.app.ViewModel.WidgetViewModel

object LiveDayContracts {

    interface View : BaseVideoContracts.View {
        fun showLoadingState()

        fun showLoadedWidgetViewModel(widgetViewModel: WidgetViewModel)

        fun showLoadingError(error: String)

    }

    interface Presenter : BaseVideoContracts.Presenter {
        /**
         * Held by the presenter so it can push loading, loaded and error states back to the
         * screen.
         */
        var view: LiveDayContracts.View?

        var liveFilterCategory: LiveFilterCategory?

        fun clickedDate()

        fun loadEvents()

        /**
         * A null category is allowed here and passes through to the interactor's filter
         * parameters.
         */
        fun filter(forLiveFilterCategory: LiveFilterCategory?)
    }

    interface Interactor : BaseContracts.Interactor {
        /**
         * Needed by implementations to register for notifications; see LiveDayInteractor.
         */
        var context: Context?

        fun findLiveEvents(date: Date, filter: LiveFilterCategory?)
    }

    interface RemoteDataManager : BaseContracts.Interactor {
        fun findWidgets(date: Date, filter: LiveFilterCategory?)
    }

    interface RemoteDataManagerOutput : BaseContracts.Interactor {
        fun foundWidgets(widgets: Collection<Widget>)

        /**
         * Failures are reported as a nullable Error rather than a message string.
         */
        fun errorFindingLiveEvents(error: Error?)
    }

    interface LocalDataManager : BaseContracts.Interactor {
        /**
         * Returns the cached view model for the given filter.
         */
        fun retrieveLocalWidgets(filter: LiveFilterCategory?): WidgetViewModel

        fun saveWidgets(widgets: Collection<Widget>)

        fun clearEvents()
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundWidgetViewModel(widgetViewModel: WidgetViewModel)

        fun showLoadingState()

        fun refreshingEvents()

        fun errorFindingLiveEvents(error: Error?)
    }

    interface Router : BaseVideoContracts.Router

}
