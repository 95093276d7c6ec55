/*
 * Keeps the hosting activity for navigation and assembles the live-day fragment for a given date
 * and filter.
 */
package com.cyritra.app.LiveDay

import android.app.Activity

import com.cyritra.app.BaseVideo.BaseVideoRouter
import com.cyritra.app.LiveDay.View.LiveDayFragment
import com.cyritra.app.Models.LiveFilterCategory

import java.util.Date

class LiveDayRouter(activity: Activity?) : BaseVideoRouter(activity), LiveDayContracts.Router {
    override var activity: Activity? = activity

    /**
     * Dropping the activity is the presenter's last step with the router in onDestroy.
     */
    override fun unregister() {
        this.activity = null
    }

    companion object {
        fun assembleModule(date: Date, liveFilterCategory: LiveFilterCategory?): LiveDayFragment {
            val fragment: LiveDayFragment = LiveDayFragment()
            // The category is assigned before the date, because the date setter builds the
            // presenter and copies the category into it at that moment.
            if (liveFilterCategory != null) {
                fragment.liveFilterCategory = liveFilterCategory
            }
            fragment.date = date
            return fragment
        }
    }
}
