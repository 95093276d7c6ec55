/*
 * Declares the roles of the league module and how they call each other. The presenter drives the
 * view and calls the interactor. The interactor answers through InteractorOutput. The remote data
 * manager answers the interactor through RemoteDataManagerOutput, while the local data manager
 * holds the widgets between those two steps.
 */
package com.cyritra.app.League

import android.content.Context
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

object LeagueContracts {
    interface View: BaseVideoContracts.View {
        fun showLeaguePage(widgetViewModel: WidgetViewModel)
        fun showLoadingData(isLoading: Boolean)
    }

    interface Presenter: BaseVideoContracts.Presenter {
        fun isLoadingData()
        fun loadData(itemWidget:ItemWidget)
        fun refreshData()

        var view: LeagueContracts.View?
    }

    interface Router: BaseVideoContracts.Router {

    }

    interface Interactor: BaseContracts.Interactor {
        fun retrieveLeague(itemWidget: ItemWidget)
        var context: Context?
        fun refreshData()
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundLeaguePage(widgetViewModel: WidgetViewModel)
        fun refreshingLeaguePage()
    }

    interface LocalDataManager: BaseContracts.Interactor {
        fun retrieveLocalLeaguePage(): WidgetViewModel
        fun saveWidgets(widgets: Collection<Widget>)
        fun cleanWidgets()
    }

    interface RemoteDataManager: BaseContracts.Interactor {
        /**
         * dispatch may be null; the remote implementation then skips its queue calls but still
         * reports its results.
         */
        fun findLeague(dispatch: DispatchQueue?, itemWidget: ItemWidget)
    }

    interface RemoteDataManagerOutput: BaseContracts.InteractorOutput {
        fun foundLeague(widgets: Collection<Widget>)
    }
}
