package com.cyritra.app.UXClasses

/**
 * "serie a" gives "Serie a"; an empty text stays empty.
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }

/**
 * Drops the fraction of a second from a server date, so "2026-12-10 18:00:00.000" reads as
 * "2026-12-10 18:00:00" and "2026-12-10T18:00:00.000Z" as "2026-12-10T18:00:00Z".
 */
fun String.replaceDateTime(): String = replace(Regex("\\.\\d+"), "")
