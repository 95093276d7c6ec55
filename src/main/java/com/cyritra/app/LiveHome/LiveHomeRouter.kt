package com.cyritra.app.LiveHome

import android.app.Activity
import android.util.Log
import com.cyritra.app.BaseVideo.BaseVideoRouter
import com.cyritra.app.Commons.API
import com.cyritra.app.LiveDay.LiveDayRouter
import com.cyritra.app.LiveDay.View.LiveDayFragment
import com.cyritra.app.Models.LiveFilterCategory
import com.cyritra.app.Models.SchedulePagingItem
import java.util.Calendar
import java.util.Date

// Crea y gestiona los fragmentos de cada día del calendario en directo
class LiveHomeRouter(override var activity: Activity?) : BaseVideoRouter(activity),
    LiveHomeContracts.Router {

    private val TAG = "LiveHomeRouter"

    /**
     * Empty until createModules runs; an empty first collection means no pages have been built.
     */
    override var liveDayFragments: Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int> =
        Pair(ArrayList(), 0)

    override fun filterLiveDay(withFilter: LiveFilterCategory?) {

        Log.i(TAG, "filter $withFilter")

        for (pair in liveDayFragments.first) {
            // Pages with a view reload at once with the filter.
            if (pair.first.presenter?.view != null) {
                pair.first.presenter?.filter(withFilter)
            } else {
                // A page not created yet loads with the chosen filter when it is.
                pair.first.presenter?.liveFilterCategory = withFilter
            }
        }
    }

    override fun createModules(withFilter: LiveFilterCategory?): Pair<Collection<Pair<LiveDayFragment, SchedulePagingItem>>, Int> {
        // Pages are built once; later calls return them unchanged and ignore withFilter.
        if (!liveDayFragments.first.isEmpty()) return liveDayFragments

        val dayOfMonth = ArrayList<Pair<LiveDayFragment, SchedulePagingItem>>()
        var startPageIndex = 0
        val currentCalendar = Calendar.getInstance()
        // Each iteration adds a day before building, so page 0 is the day after this date last
        // month. Today lands at the previous month's length minus one, e.g. index 27 after a
        // 28-day month.
        currentCalendar.add(Calendar.MONTH, -1)

        // 90 días a partir de hace un mes; la página inicial es la del día de hoy
        for (index in 0 until API.ALL_DAYS_LIVE) {

            currentCalendar.add(Calendar.DAY_OF_MONTH, 1)

            val localDate = currentCalendar.time
            val fragment = LiveDayRouter.assembleModule(localDate, withFilter)

            if (isSameDay(localDate, Date())) {
                startPageIndex = index
            }

            dayOfMonth.add(Pair(fragment, SchedulePagingItem(localDate, index)))
        }

        liveDayFragments = Pair(dayOfMonth, startPageIndex)
        return liveDayFragments
    }

    override fun unregister() {
        this.activity = null
    }

    /**
     * Compares year and day of year in the default time zone, ignoring the time of day.
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val first = Calendar.getInstance().apply { time = date1 }
        val second = Calendar.getInstance().apply { time = date2 }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
