/*
 * Declares the interfaces that make up the home screen. A View renders a WidgetViewModel and a
 * loading state, and a Presenter is driven by that view. An Interactor fetches or refreshes the
 * home data, and remote and local data managers store it. Results come back through output
 * interfaces as callbacks rather than return values.
 */
package com.cyritra.app.Home

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

object HomeContracts {
    interface View : BaseVideoContracts.View {
        fun showHomePage(widgetViewModel: WidgetViewModel)
        fun showLoadingData(isLoading: Boolean)
        fun userChangedRefresh()
    }

    interface Presenter : BaseVideoContracts.Presenter {
        var view: View?
        fun loadData()
        fun refreshHome()
        fun isLoadingData()
    }

    interface Interactor : BaseContracts.Interactor {
        fun retrieveHome()
        fun refreshHomeInteractor()
        var context: Context?
    }

    interface Router : BaseVideoContracts.Router {
    }

    interface RemoteDataManager : BaseContracts.Interactor {
        fun findHomeWidgets(dispatch: DispatchQueue?)
    }

    interface RemoteDataManagerOutput : BaseContracts.InteractorOutput {
        fun foundHomeWidgets(widgets: Collection<Widget>)
    }

    interface LocalDataManager : BaseContracts.Interactor {
        fun saveHomeWidgets(widgets: Collection<Widget>)
        fun cleanHome()
        /**
         * Unlike findHomeWidgets, which reports through RemoteDataManagerOutput, this returns the
         * stored widgets directly to the caller.
         */
        fun retrieveLocalHomeWidgets(): WidgetViewModel
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundHomePage(widgetViewModel: WidgetViewModel)
        fun refreshingHome()
    }
}
