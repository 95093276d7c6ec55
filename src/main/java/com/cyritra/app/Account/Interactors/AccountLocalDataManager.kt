/*
 * Holds the last loaded subscriptions and payment method in two view models. AccountInteractor
 * fills them from remote results and reads them back once both requests finish.
 */
package com.cyritra.app.Account.Interactors

import com.cyritra.app.Account.AccountContracts
import com.cyritra.app.Models.Subscription
import com.cyritra.app.Models.SubscriptionViewModel
import com.cyritra.app.Models.User

import com.cyritra.app.Models.PaymentMethod
import com.cyritra.app.Models.PaymentMethodViewModel

class AccountLocalDataManager : AccountContracts.LocalDataManager {

    private var subscriptionViewModel : SubscriptionViewModel = SubscriptionViewModel()
    private var paymentMethodViewModel : PaymentMethodViewModel = PaymentMethodViewModel()

    private val TAG : String = "AccountLocalDataManager"

    override fun retrieveSubscriptions(): SubscriptionViewModel {
        return this.subscriptionViewModel
    }

    /**
     * Subscriptions are appended, not replaced: saving [a] then [b] gives [a, b] until
     * cleanWidgets swaps in empty view models. The user is overwritten each time.
     */
    override fun saveSubscriptions(subscriptions : Collection<Subscription>, user: User) {
        this.subscriptionViewModel.user = user
        this.subscriptionViewModel.subscriptions.addAll(subscriptions)
    }

    override fun retrievePaymentMethod(): PaymentMethodViewModel {
        return this.paymentMethodViewModel
    }

    override fun savePaymentMethod(paymentMethod : PaymentMethod, user: User) {
        this.paymentMethodViewModel.setUser(user)
        this.paymentMethodViewModel.setPaymentMethod(paymentMethod)
    }

    /**
     * Fresh instances drop all stored data, but references returned earlier by the retrieve
     * methods still point to the old objects.
     */
    override fun cleanWidgets() {
        this.subscriptionViewModel = SubscriptionViewModel()
        this.paymentMethodViewModel = PaymentMethodViewModel()
    }

    override fun unregister() {
    }

}
