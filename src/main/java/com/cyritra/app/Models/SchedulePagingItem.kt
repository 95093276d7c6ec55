/*
 * Precomputes display strings for one date in a paged schedule: the two-digit day, the Italian
 * short weekday and the full Italian month name.
 */
package com.cyritra.app.Models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SchedulePagingItem {

    var date : Date? = null
    var index : Int = 0
    var dateText : String? = null
    var weekdayText : String? = null
    var monthText : String? = null


    constructor(dt: Date, i: Int) {
        this.date = dt
        this.index = i
        // Example: the 5th of a month gives "05"; this format uses the default locale.
        this.dateText = SimpleDateFormat("dd").format(date)
        this.weekdayText = SimpleDateFormat("E", Locale.ITALIAN).format(date)
        this.monthText = SimpleDateFormat("MMMM", Locale.ITALIAN).format(date)
    }
}
