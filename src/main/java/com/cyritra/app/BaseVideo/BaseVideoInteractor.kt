/*
 * Looks up a playable address for an ItemWidget and reports the outcome to its output.
 * findVodAddress reads the signed-in user from UserLocalDataManager and passes the item to a
 * BaseVideoRemoteDataManager, which is built with this object as its callback. The result returns
 * through foundVideo or one of the error callbacks, and each of them forwards to output. After
 * unregister clears output, results are dropped without notice.
 */
package com.cyritra.app.BaseVideo

import android.app.Activity
import android.util.Log
import com.cyritra.app.Login.Interactors.UserLocalDataManager
import com.cyritra.app.Login.LoginContracts
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.User

open class BaseVideoInteractor(var output: BaseVideoContracts.InteractorOutput?): BaseVideoContracts.Interactor, BaseVideoContracts.RemoteDataManagerOutput
{

    private val TAG = "BaseVideoInteractor"
    val userLocalDataManager: LoginContracts.UserLocalDataManagerInteractor = UserLocalDataManager.instance
    var remoteDataManager: BaseVideoRemoteDataManager = BaseVideoRemoteDataManager(this)

    override fun unregister() {
        output = null
    }

    override fun setAlertForEvent(itemWidget: ItemWidget, activity: Activity) {

    }

    override fun findVodAddress(itemWidget: ItemWidget) {
        val user: User? = userLocalDataManager.findConnectedUser()

        // An item without an id is only logged and is never sent to the remote data manager, so no
        // callback follows.
        if (itemWidget.id != null) {
            if (user != null) {
                this.remoteDataManager.findVodAddress(itemWidget,  user)
            }
            else {
                this.remoteDataManager.findVodAddress(itemWidget, null)
            }


        }
        else {
            Log.w(TAG, "findVodAddress no id = $itemWidget")
        }


    }

    override fun foundVideo(itemWidget: ItemWidget) {
        // An item with a null or blank urlAddress is reported as "General Error" even though the
        // lookup returned.
        if (itemWidget.id != null && itemWidget.urlAddress != null && !itemWidget.urlAddress.isNullOrBlank()) {
            output?.foundVideo(itemWidget)
        }
        else {
            Log.w(TAG, "foundVideo no id = $itemWidget")
            output?.errorLoadingVideo("General Error")
        }
    }

    override fun foundVideoFailedWithError(error: Error) {
        Log.w(TAG, "foundVideoFailedWithError $error")
        output?.errorLoadingVideo(error.message!!)
    }

    override fun foundVideoShowError(itemWidget: ItemWidget, error: Error) {
        Log.i(TAG, "foundVideoShowError $itemWidget $error")
        output?.errorLoadingVideo(error.message!!)
    }


}
