/*
 * Moves from the current activity to PlayerActivity for a chosen ItemWidget. It finishes the
 * current activity and passes the item's fields as intent extras. unregister drops the activity
 * reference.
 */
package com.cyritra.app.Player

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.cyritra.app.BaseVideo.BaseVideoRouter
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Player.View.PlayerActivity

class PlayerRouter(override var activity: Activity?): BaseVideoRouter(activity), PlayerContracts.Router {

    override fun unregister() {
        activity = null
    }
    override fun presentPlayerFor(itemWidget: ItemWidget) {
        Log.i("PlayerRouter","presentPlayerFor $itemWidget")
        try {
            // finish is called before startActivity, yet the same activity is still used as the
            // intent's context and to launch it.
            activity?.finish()
            val intent = Intent(activity, PlayerActivity::class.java)
            intent.putExtra("title",itemWidget.title)
            intent.putExtra("date",itemWidget.date)
            intent.putExtra("id",itemWidget.id)
            // The subtitle is sent under the key category.
            intent.putExtra("category",itemWidget.subtitle)
            intent.putExtra("description",itemWidget.description)
            intent.putExtra("urlAddress",itemWidget.urlAddress)
            intent.putExtra("image",itemWidget.image)
            intent.putExtra("live",itemWidget.live)
            activity?.startActivity(intent)
        } catch (e: Exception){ e.printStackTrace() }
    }

}
