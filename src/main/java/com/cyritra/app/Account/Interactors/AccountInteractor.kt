/*
 * Loads the account page data and tracks the connected user. retrieveSubscriptions runs the
 * subscription and payment-method requests on one shared DispatchQueue. The remote manager calls
 * foundSubscriptions and foundPaymentMethod, which save into the local manager. The queue's notify
 * handler then reads both view models back and hands them to output. A non-null context registers
 * a status receiver, and unregister removes it and drops output.
 */
package com.cyritra.app.Account.Interactors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.cyritra.app.Account.AccountContracts
import com.cyritra.app.Commons.DispatchQueue
import com.cyritra.app.Commons.NotificationType
import com.cyritra.app.Commons.ObservableCenter
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.Subscription
import com.cyritra.app.Models.User

import com.cyritra.app.Models.PaymentMethod

class AccountInteractor(var output: AccountContracts.InteractorOutput?) : AccountContracts.Interactor, AccountContracts.RemoteDataManagerOutput {

    /**
     * Null is ignored and keeps the old context. A non-null value is stored first so addObserver
     * receives it, and every such assignment registers the receiver again.
     */
    override var context: Context? = null
    set(value) {
        if (value != null) {
            field = value
            ObservableCenter.addObserver(context, NotificationType.UserStatusChanged, this.userStatusChanged)
        }
    }

    val accountLocalDataManger : AccountContracts.LocalDataManager = AccountLocalDataManager()
    val remoteDataManger : AccountContracts.RemoteDataManager = AccountRemoteDataManager(this)
    var queue : DispatchQueue? = null
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    var currentUser : User? = null
    /**
     * On each UserStatusChanged broadcast, reads the connected user and replaces currentUser only
     * when it differs by equals.
     */
    private val userStatusChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val user = userLocalDataManager.findConnectedUser()
            if(currentUser == user){
                return
            }else{
                currentUser = userLocalDataManager.findConnectedUser()
            }
        }
    }

    val TAG = "AccountInteractor"

    /**
     * Later notify passes then deliver nothing, as output is reached through ?.
     */
    override fun unregister() {
        this.output = null
        ObservableCenter.removeObserver(context, userStatusChanged)
    }

    override fun retrieveSubscriptions(user : User) {
        Log.i(TAG, "retrieveSubscriptions "+user)
        this.queue = DispatchQueue()

        remoteDataManger.findSubscriptions(this.queue, user)
        remoteDataManger.findPaymentMethod(this.queue, user)

        // The handler reads from the local store rather than from callback arguments, because each
        // remote callback saves through foundSubscriptions or foundPaymentMethod before it leaves
        // the queue.
        this.queue!!.myDispatchNotify = object : DispatchQueue.DispatchQueueNotify{
            override fun notifyDispatch() {
                val subscriptions = accountLocalDataManger.retrieveSubscriptions()
                val paymentMethod = accountLocalDataManger.retrievePaymentMethod()

                output?.foundSubscriptionsPage(subscriptions)
                output?.foundPaymentMethodPage(paymentMethod)
            }
        }

    }

    override fun foundSubscriptions(subscriptions: Collection<Subscription>, user: User) {
        accountLocalDataManger.saveSubscriptions(subscriptions, user)
    }

    override fun foundPaymentMethod(paymentMethod: PaymentMethod, user: User) {
        accountLocalDataManger.savePaymentMethod(paymentMethod, user)
    }

}
