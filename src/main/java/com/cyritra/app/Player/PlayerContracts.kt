/*
 * Declares the contracts between the player module's layers: view, presenter, interactor, data
 * managers and router, each built on a BaseVideoContracts or BaseContracts interface.
 * PlayerPresenter implements Presenter and InteractorOutput. It asks the Interactor for data
 * through retrieveVods and gets the result back through foundVodsPage, which passes a
 * WidgetViewModel on to View.showPage.
 */
package com.cyritra.app.Player

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

object PlayerContracts {

    interface View: BaseVideoContracts.View {
        fun showLoadingData(isLoading: Boolean)
        fun showPage(widgetViewModel: WidgetViewModel)
    }

    interface Presenter: BaseVideoContracts.Presenter {
        var view: View?
        fun isLoadingData()
        fun loadData(id: Int)
    }

    interface InteractorOutput: BaseContracts.InteractorOutput {
        fun foundVodsPage(widgetViewModel: WidgetViewModel)
        /**
         * Carries no data; in PlayerPresenter it turns on the loading flag and reloads the last
         * requested id.
         */
        fun refreshingPage()
    }

    interface Interactor: BaseContracts.Interactor {
        var context: Context?
        fun retrieveVods(id: Int)
    }

    interface RemoteDataManagerOutput: BaseContracts.InteractorOutput {
        fun foundWidgets(widgets: Collection<Widget>)
    }
    interface RemoteDataManager: BaseContracts.Interactor {
        fun findVods(dispatch: DispatchQueue?, id: Int)
    }
    interface LocalDataManager: BaseContracts.Interactor {
        fun cleanPage()
        fun retrieveVods(): WidgetViewModel
        fun saveWidgets(widgets: Collection<Widget>)
    }

    interface Router: BaseVideoContracts.Router {

    }
}
