/*
 * Defines the contracts that link the view-all screen's layers. The presenter drives an
 * interactor, which delegates fetching to a remote data manager and storage to a local data
 * manager. Results flow back through RemoteDataManagerOutput to the interactor, then through
 * InteractorOutput to the presenter, which updates the View.
 */
package com.cyritra.app.ViewAll

import android.content.Context
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

object ViewAllContracts {

    interface View: BaseVideoContracts.View {
        /**
         * Receives the whole accumulated page model, not just the newest widgets.
         */
        fun showViewAllPage(widgetViewModel: WidgetViewModel)
        fun showLoadingData(isLoading:Boolean)
    }

    interface Presenter: BaseVideoContracts.Presenter {
        var view: View?

        fun isLoadingData()
        fun loadData(url:String)
        fun refreshData()
    }

    interface Interactor: BaseContracts.Interactor {
        fun retrieveViewAll(url:String)
        fun refreshInteractor()
        var context: Context?
    }

    interface InteractorOutput: BaseContracts.InteractorOutput {
        fun foundViewAllPage(widgetViewModel: WidgetViewModel)
        fun refreshingViewAllPage()
    }

    interface Router: BaseVideoContracts.Router {}

    interface RemoteDataManager: BaseContracts.Interactor {
        /**
         * The dispatch may be null; the implementation then skips its enter and leave bookkeeping.
         */
        fun findViewAll(dispatch:DispatchQueue?,url:String)
    }

    interface LocalDataManager: BaseContracts.Interactor {
        fun retrieveLocalViewAllPage():WidgetViewModel
        /**
         * Implementations append rather than replace, as shown by the local data manager.
         */
        fun saveWidgets(widgets:Collection<Widget>)
        fun cleanData()
    }

    interface RemoteDataManagerOutput: BaseContracts.Interactor {
        fun foundViewAll(widgets:Collection<Widget>)
    }


}
