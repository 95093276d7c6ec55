/*
 * Declares the account screen's contracts: a view that shows loading state, subscriptions and a
 * payment method; a presenter for loading, logout and home navigation; an interactor that
 * retrieves data for a user; and remote and local data managers with their output interfaces. Each
 * remote callback carries the same user that was passed to the matching find call. The local save
 * methods take the same arguments as those callbacks. The local retrieve methods return the view
 * models that InteractorOutput hands to the presenter.
 */
package com.cyritra.app.Account

import android.content.Context

import com.cyritra.app.BaseActivity.BaseContracts
import com.cyritra.app.BaseVideo.BaseVideoContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Models.Subscription
import com.cyritra.app.Models.SubscriptionViewModel
import com.cyritra.app.Models.User

import com.cyritra.app.Models.PaymentMethod
import com.cyritra.app.Models.PaymentMethodViewModel

object AccountContracts {
    /**
     * The show methods receive ready-made view models, not raw Subscription or PaymentMethod
     * objects.
     */
    interface View : BaseVideoContracts.View {
        fun showLoadingData(isLoading: Boolean)
        fun showSubscriptions(viewModel: SubscriptionViewModel)
        fun showPaymentMethod(viewModel: PaymentMethodViewModel)
    }

    interface Interactor : BaseContracts.Interactor {
        /**
         * This is nullable and set after construction; AccountPresenter assigns it in onCreate,
         * and only when the view's context is an Activity.
         */
        var context: Context?
        fun retrieveSubscriptions(user: User)
    }

    interface RemoteDataManager : BaseContracts.Interactor {
        /**
         * The dispatcher may be null. Results come back through RemoteDataManagerOutput, not as
         * return values.
         */
        fun findSubscriptions(dispatcher: DispatchQueue?, user: User)
        fun findPaymentMethod(dispatcher: DispatchQueue?, user: User)
    }

    interface RemoteDataManagerOutput : BaseContracts.InteractorOutput {
        fun foundSubscriptions(subscriptions: Collection<Subscription>, user: User)
        fun foundPaymentMethod(paymentMethod: PaymentMethod, user: User)
    }

    interface LocalDataManager : BaseContracts.Interactor {
        fun saveSubscriptions(subscriptions: Collection<Subscription>, user: User)
        fun savePaymentMethod(paymentMethod: PaymentMethod, user: User)
        /**
         * These take no user, so they return view models built from whatever data the local store
         * holds.
         */
        fun retrieveSubscriptions(): SubscriptionViewModel
        fun retrievePaymentMethod(): PaymentMethodViewModel
        fun cleanWidgets()
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundSubscriptionsPage(subscriptionViewModel: SubscriptionViewModel)
        fun foundPaymentMethodPage(paymentMethodViewModel: PaymentMethodViewModel)
    }

    interface Router : BaseVideoContracts.Router {
        fun showLogin()
    }

    interface Presenter : BaseVideoContracts.Presenter {
        /**
         * This is nullable so the presenter can drop the view in onDestroy.
         */
        var view: View?
        fun isLoadingData()
        fun loadData()
        fun performUserLogout(context: Context)
        fun loadHome()
    }


}
