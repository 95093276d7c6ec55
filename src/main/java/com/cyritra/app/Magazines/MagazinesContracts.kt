/*
 * Declares the roles of the magazine screen and the calls between them: the view shows pages and
 * loading state, and the presenter drives the interactor. The interactor splits work between a
 * remote data manager, which reports back through RemoteDataManagerOutput, and a local data
 * manager that holds the page. Results flow back up through InteractorOutput to the presenter.
 */
package com.cyritra.app.Magazines

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget

import com.cyritra.app.ViewModel.WidgetViewModel

object MagazinesContracts {

    interface View : BaseVideoContracts.View{

        fun showLoadingData(isLoading: Boolean)
        fun showMagazinePage(widgetViewModel: WidgetViewModel)

    }

    interface Presenter : BaseVideoContracts.Presenter{

        fun setView(view: View?)
        fun getView(): View?
        fun loadData()
        /**
         * Returns nothing, and the presenter's implementation pushes the current loading flag to
         * the view instead.
         */
        fun isLoadingData()
        fun refreshData()

    }

    interface Interactor : BaseContracts.Interactor{

        fun setContext(context: Context?)
        fun getContext(): Context?
        fun retrieveMagazine()
        fun refreshData()

    }

    interface InteractorOutput : BaseContracts.InteractorOutput{

        fun refreshingData()
        /**
         * Receives the stored page after a remote request has left its queue, also when the page
         * holds no widget.
         */
        fun foundMagazinePage(widgetViewModel: WidgetViewModel)

    }

    interface Router : BaseVideoContracts.Router{

    }

    interface RemoteDataManager : BaseContracts.Interactor{

        /**
         * The queue may be null, in which case the remote implementation neither enters nor leaves
         * it.
         */
        fun findMagazine(dispatch: DispatchQueue?)

    }

    interface RemoteDataManagerOutput : BaseContracts.InteractorOutput{

        fun foundMagazine (widgets: Collection<Widget>)

    }

    interface LocalDataManager : BaseContracts.Interactor{

        fun retrieveLocalMagazinePage(): WidgetViewModel
        fun saveWidgets(widgets: Collection<Widget>)
        fun cleanWidgets()

    }

}
