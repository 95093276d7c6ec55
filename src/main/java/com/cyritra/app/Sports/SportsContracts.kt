/*
 * Declares the roles of the sports screen and how calls flow between them. The view asks the
 * presenter to load, the presenter calls the interactor, and the interactor uses a local store and
 * a remote fetcher. The remote manager reports to RemoteDataManagerOutput, which the interactor
 * implements. The interactor reports to InteractorOutput, which the presenter implements.
 */
package com.cyritra.app.Sports

import android.content.Context
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Widget
import com.cyritra.app.ViewModel.WidgetViewModel

object SportsContracts {
    interface View : BaseVideoContracts.View {
        fun showPage(widgetViewModel:WidgetViewModel)
        fun showLoadingData(show:Boolean)
    }
    interface Presenter : BaseVideoContracts.Presenter {
        fun loadData()
        fun isLoadingData()
        fun refreshData()
        var view: View?
    }
    interface Interactor : BaseContracts.Interactor {
        fun retrievePage()
        fun refreshData()
        var context:Context?
    }
    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundVodPage(page: WidgetViewModel)
        fun refreshingData()
    }
    interface Router : BaseVideoContracts.Router
    interface LocalDataManager:BaseContracts.Interactor {
        fun retrieveLocalVodWidgets():WidgetViewModel
        fun saveVodWidgets(widgets:Collection<Widget>)
        fun cleanVod()
    }
    interface RemoteDataManager:BaseContracts.Interactor {
        /**
         * The queue may be null, and the remote manager then fetches without signalling
         * completion.
         */
        fun findVodWidgets(queue:DispatchQueue?)
    }
    interface RemoteDataManagerOutput:BaseContracts.InteractorOutput {
        fun foundVodWidgets(widgets:Collection<Widget>)
    }
}
