/*
 * Presenter for the account screen. In onCreate it gives the interactor a context and builds a
 * router from the view's Activity. loadData asks the interactor for the connected user's
 * subscriptions. Results arrive through the two found…Page callbacks, which pass view models to
 * the view and clear the loading flag. The router and view setters mirror each value into the base
 * presenter's fields. onDestroy releases the view, interactor and router.
 */
package com.cyritra.app.Account

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log

import com.cyritra.app.Account.Interactors.AccountInteractor
import com.cyritra.app.BaseVideo.BaseVideoPresenter
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Models.SubscriptionViewModel
import com.cyritra.app.R

import com.cyritra.app.Models.PaymentMethodViewModel

class AccountPresenter: BaseVideoPresenter(), AccountContracts.Presenter, AccountContracts.InteractorOutput{

    var router: AccountContracts.Router? = null
        set(value) { baseRouter = value
            field = value }

    override var view: AccountContracts.View? = null
        set(value) { baseView = value
            field = value }

    /**
     * The interactor is built at construction time with this presenter, so it exists without a
     * context until onCreate sets one.
     */
    var interactor: AccountContracts.Interactor? = AccountInteractor(this)
    /**
     * This starts as true, so isLoadingData reports loading until the first result arrives.
     * Nothing sets it back to true.
     */
    var loadingData: Boolean = true
    val TAG = "AccountPresenter"

    //Activity Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?){
        super<BaseVideoPresenter>.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate" )

        // If the view is null or its context is not an Activity, the cast yields null, and both
        // the interactor's context and the router stay unset.
        val context= view?.activityContext as? Activity

        context?.let {
            interactor?.context = context
            router = AccountRouter(context)

            // Phones are locked to portrait
            if (!context.resources.getBoolean(R.bool.isTablet)) {
                Log.i("mob", "rot")
                context.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        }

    }

    override fun onDestroy(){
        // The view is cleared before the other collaborators, so later callbacks reach no view.
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun loadData(){
        // If there is no connected user, nothing is requested and the loading flag stays true.
        val user= userLocalDataManager.findConnectedUser()
        user?.let {
            interactor?.retrieveSubscriptions(user)
        }

    }

    override fun isLoadingData() {
        view?.showLoadingData(loadingData)
    }

    override fun performUserLogout(context: Context) {

        Log.i(TAG, "performUserLogout()")

        // Observers are notified with a null payload before the local user is deleted and login is
        // shown.
        ObservableCenter.postNotification(
            context,
            NotificationType.UserLoggedOut,
            null
        )

        Log.i("clean", "clean")
        userLocalDataManager.deleteLocalUser()
        router?.showLogin()
    }

    override fun loadHome() {
        router?.presentHome()
    }

    override fun foundSubscriptionsPage(subscriptionViewModel: SubscriptionViewModel) {
        view?.showSubscriptions(subscriptionViewModel)
        // Either page callback clears the flag, so whichever result arrives first hides the
        // loading state.
        loadingData = false
        view?.showLoadingData(loadingData)
    }

    override fun foundPaymentMethodPage(paymentMethodViewModel: PaymentMethodViewModel) {
        view?.showPaymentMethod(paymentMethodViewModel)
        loadingData = false
        view?.showLoadingData(loadingData)
    }


}
