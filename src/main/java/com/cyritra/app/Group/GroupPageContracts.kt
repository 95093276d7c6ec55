/*
 * Defines the contracts of the group page and how its parts call one another. The view asks the
 * presenter to load an item, and the presenter passes that on to the interactor. The interactor
 * fetches through the remote data manager, whose output stores widgets in the local data manager.
 * The interactor then hands the stored widgets back to the presenter through InteractorOutput.
 */
package com.cyritra.app.Group

import android.content.Context
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

object GroupPageContracts {

    interface View : BaseVideoContracts.View {
        fun showGroupPage(widgetViewModel: WidgetViewModel)
        fun showLoadingData(isLoading: Boolean)
        fun userChangedRefresh()
    }

    interface Presenter : BaseVideoContracts.Presenter {
        var view: View?

        fun loadData(itemWidget: ItemWidget)
        /**
         * Returns nothing; the presenter answers by pushing its current loading flag to
         * View.showLoadingData.
         */
        fun isLoadingData()
        fun refreshPage()
    }

    interface Interactor : BaseContracts.Interactor {
        /**
         * The presenter sets this to the hosting activity, and the interactor uses it to listen
         * for user-status notifications.
         */
        var context: Context?

        fun retrieveGroup(itemWidget: ItemWidget)
        fun refreshPageInteractor()
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundGroupPage(widgetViewModel: WidgetViewModel)
        /**
         * Tells the presenter that the cached widgets were cleared and the page has to be loaded
         * again.
         */
        fun refreshingGroupPage()
    }

    interface Router : BaseVideoContracts.Router { }

    interface LocalDataManager : BaseContracts.Interactor {
        fun retrieveLocalWidgets(): WidgetViewModel
        fun saveWidgets(widgets: Collection<Widget>)
        fun cleanWidgets()
    }

    interface RemoteDataManager : BaseContracts.Interactor {
        fun findWidgets(dispatch: DispatchQueue?, itemWidget: ItemWidget)
    }

    interface RemoteDataManagerOutput : BaseContracts.InteractorOutput {
        fun foundWidgets(widgets: Collection<Widget>)
    }
}
