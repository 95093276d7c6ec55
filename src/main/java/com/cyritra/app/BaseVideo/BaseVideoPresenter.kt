/*
 * Handles navigation and video-loading requests for the video screens. Navigation calls go
 * straight to a BaseVideoRouter. loadVideoInfo goes through a BaseVideoInteractor, and its result
 * either opens the player or returns to the view as an alert. The router exists only after
 * onCreate finds an Activity as the view's activityContext, so until then every router call does
 * nothing. onDestroy detaches the view, the interactor and the router, so results that arrive late
 * are dropped.
 */
package com.cyritra.app.BaseVideo

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.ItemWidget

open class BaseVideoPresenter: BaseVideoContracts.Presenter, BaseVideoContracts.InteractorOutput,
    BaseVideoContracts.IAPInteractorOutput {

    var baseView: BaseVideoContracts.View? = null
    var baseRouter: BaseVideoContracts.Router? = null
    var baseInteractor: BaseVideoInteractor = BaseVideoInteractor(this)
    open var userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor =
        UserLocalDataManager.instance

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // activityContext may be any context, and only an Activity produces a router.
        val activity = baseView?.activityContext
        if (activity != null && activity is Activity) {
            baseRouter = BaseVideoRouter(activity)
        }
    }

    override fun onDestroy() {
        baseView = null
        baseInteractor.unregister()
        baseRouter?.unregister()
        baseRouter = null
    }

    override fun showLogin() {
        baseRouter?.presentLoginView()
    }

    override fun showHome() {
        baseRouter?.presentHome()
    }

    override fun showSearch() {
        baseRouter?.showSearchModule()
    }

    override fun loadSportPage(itemWidget: ItemWidget) {
        baseRouter?.presentSportPage(itemWidget)
        Log.i("landsport",itemWidget.toString())
    }

    override fun loadViewAll(url: String, title: String) {
        baseRouter?.presentViewAll(url,title)

    }

    override fun loadCategoryGroup(itemWidget: ItemWidget) {
        baseRouter?.presentCategoryGroup(itemWidget)
    }

    override fun loadLeague(itemWidget: ItemWidget) {
        baseRouter?.presentLeaguePage(itemWidget)
        Log.i("landleague",itemWidget.toString())
    }

    override fun loadVideoInfo(itemWidget: ItemWidget) {
        baseInteractor.findVodAddress(itemWidget)
    }

    override fun setAlertForEvent(itemWidget: ItemWidget, activity: Activity) {

    }

    override fun loadAlertError(string: String) {
        baseView?.showErrorDialog(string)
        // Only the exact message "access denied" counts as a lost session: listeners are told the
        // user logged out, the stored user is deleted, and the error dialog stays up for 1500 ms
        // before the login view is presented.
        if (string == "access denied") {
            ObservableCenter.postNotification(this.baseView?.activityContext, NotificationType.UserLoggedOut, null)
            userLocalDataManager.deleteLocalUser()
            // Handler() binds to the looper of the calling thread, and baseRouter is read only
            // when the delay ends, so nothing opens if onDestroy has run in the meantime.
            Handler().postDelayed({
                this.baseRouter?.presentLoginView()
            }, 1500)
        }
    }

    /**
     * Reached only with an item whose id and urlAddress are set, because BaseVideoInteractor
     * checks both before forwarding.
     */
    override fun foundVideo(itemWidget: ItemWidget) {
        baseRouter?.presentPlayerFor(itemWidget)
    }

    /**
     * The view gets the message. In BaseVideoFragment and BaseVideoActivity it comes back to loadAlertError.
     */
    override fun errorLoadingVideo(errorString: String) {
        this.baseView?.showAlertForEventError(errorString)
    }

    override fun showCookies() {

    }

    override fun showTos() {

    }

    override fun showPrivacy() {

    }

    override fun showSupport() {

    }
}
