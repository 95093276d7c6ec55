/*
 * Declares the contracts for the view, presenter, interactor, router and remote data of the video
 * screens, each extending its BaseContracts counterpart. A presenter takes view events and either
 * asks a Router to present a screen or asks an Interactor to find a video address. The interactor
 * passes the lookup to a RemoteDataManager, whose results come back through
 * RemoteDataManagerOutput and then InteractorOutput to the presenter.
 */
package com.cyritra.app.BaseVideo

import android.app.Activity
import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.User

object BaseVideoContracts {
    interface View: BaseContracts.View {

        /**
         * BaseVideoActivity and BaseVideoFragment implement this by passing the message back to
         * Presenter.loadAlertError.
         */
        fun showAlertForEventError(string: String)

    }

    interface Presenter: BaseContracts.Presenter {

        fun showHome()
        fun showSearch()
        fun loadCategoryGroup(itemWidget: ItemWidget)
        fun loadLeague(itemWidget: ItemWidget)
        fun loadViewAll(url: String, title: String)
        fun loadVideoInfo(itemWidget: ItemWidget)
        fun loadSportPage(itemWidget: ItemWidget)
        fun loadAlertError(string: String)
        fun setAlertForEvent(itemWidget: ItemWidget, activity: Activity)
        fun showSupport()
        fun showCookies()
        fun showTos()
        fun showPrivacy()
        fun showLogin()

    }

    interface Interactor: BaseContracts.Interactor {
        fun findVodAddress(itemWidget: ItemWidget)
        fun setAlertForEvent(itemWidget: ItemWidget, activity: Activity)
    }

    interface InteractorOutput: BaseContracts.InteractorOutput {
        fun foundVideo(itemWidget: ItemWidget)
        fun errorLoadingVideo(errorString: String)
    }

    interface Router: BaseContracts.Router {

        fun presentPlayerFor(itemWidget: ItemWidget)
        fun showSearchModule()
        fun presentHome()
        fun presentSportPage(itemWidget: ItemWidget)
        fun presentLeaguePage(itemWidget: ItemWidget)
        fun presentCategoryGroup(itemWidget: ItemWidget)
        fun presentViewAll(url: String, title:String)
        fun presentEmptyPlayer(itemWidget: ItemWidget, error: Error)
        fun presentSupport()
        fun presentPrivacy()
        fun presentTos()
        fun presentCookies()
        fun presentLoginView()
    }

    /**
     * Declares no members beyond BaseContracts.Interactor.
     */
    interface NotificationManagerInterface: BaseContracts.Interactor {

    }

    /**
     * Declares no members beyond BaseContracts.Interactor.
     */
    interface IAPInteractor: BaseContracts.Interactor {

    }

    interface IAPInteractorOutput: BaseContracts.InteractorOutput {

    }

    interface RemoteDataManager: BaseContracts.Interactor {
        /**
         * user is null when no one is signed in, and BaseVideoInteractor passes null in that case.
         */
        fun findVodAddress(itemWidget: ItemWidget, user: User?)
    }
    /**
     * foundVideoShowError carries the item along with the error, while foundVideoFailedWithError
     * carries only the error.
     */
    interface RemoteDataManagerOutput: BaseContracts.InteractorOutput {
        fun foundVideoShowError(itemWidget: ItemWidget, error: Error)
        fun foundVideoFailedWithError(error: Error)
        fun foundVideo(itemWidget: ItemWidget)
    }
}
