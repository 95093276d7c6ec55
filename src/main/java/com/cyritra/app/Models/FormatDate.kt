package com.cyritra.app.Models

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Formatação para data e hora a partir de UTC.
 *
 * @param dt data em String.
 * @return string data
 */
fun getFormattedDate(dt: String): String {

    return try {
        val sdfInFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Input is read as UTC and printed in the device zone, so the hour shifts by the local
        // offset.
        sdfInFormat.timeZone = TimeZone.getTimeZone("UTC")
        val sdfOutFormat = SimpleDateFormat("EEE d MMM, HH:mm")
        val date = sdfInFormat.parse(dt)
        sdfOutFormat.timeZone = TimeZone.getDefault()
        sdfOutFormat.format(date.time)
    } catch (e: Exception) {
        // Unparseable input is returned unchanged.
        dt
    }

}

fun getFormattedUTCDate(dt: String): String {

    var final_string = dt

    try {
        // 'Z' is matched as a literal. Reading the value as UTC comes from the timeZone below.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        val sdfOutFormat = SimpleDateFormat("EEE d MMM, HH:mm")

        sdfOutFormat.timeZone = TimeZone.getDefault()
        // On a parse failure the original string is returned as is.
        final_string = sdfOutFormat.format(formatter.parse(dt))
    } catch (e: Exception) {
    }

    return final_string
}

/**
 * Formatação para data apenas UTC.
 *
 * @param dt data em String.
 * @return string data
 */
fun getFormattedUTCFullDate(dt: String): String {
    var final_string = dt
    try {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // Only the date is kept, in the device zone, so it can differ from the UTC day.
        val sdfOutFormat = SimpleDateFormat("dd/MM/yyyy")

        sdfOutFormat.timeZone = TimeZone.getDefault()
        final_string = sdfOutFormat.format(formatter.parse(dt))
    } catch (e: Exception) {
    }

    return final_string
}
