/*
 * Decides whether and when ExoPlayer retries a failed media load, based on the exception type, the
 * HTTP status and how long the load has run. The retry count is unlimited, so the delay returned
 * for each error is the only thing that decides whether loading goes on.
 */
package com.cyritra.app.Player

import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource

import java.io.IOException

class CustomPolicy : DefaultLoadErrorHandlingPolicy() {

    private val TAG = "CustomPolicy"
    private val RETRY_POLICY: Long = 3000 // in milli secs
    private val LIMIT_RETRY_MILLISECS = 50000 // in milli secs

    /**
     * Integer.MAX_VALUE means the count never stops retries; they stop only when
     * getRetryDelayMsFor returns C.TIME_UNSET, which ExoPlayer treats as a fatal error.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return Integer.MAX_VALUE
    }

    override fun getRetryDelayMsFor(
        dataType: Int,
        loadDurationMs: Long, exception: IOException?, errorCount: Int
    ): Long {
        Log.e(
            TAG,
            "exception $exception | errorCount=$errorCount | loadDurationMs=$loadDurationMs | dataType=$dataType"
        )
        // Stays C.TIME_UNSET for any exception that is not an HTTP error, so those loads are not
        // retried.
        var retryDelay = C.TIME_UNSET

        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it is excluded
        // here; otherwise it would match this branch and never reach the 403 check below.
        if (exception is HttpDataSource.HttpDataSourceException && exception !is HttpDataSource.InvalidResponseCodeException) {
            // For example, a loadDurationMs of 12000 gives a 3000 ms delay, while 60000 is over
            // the 50000 ms limit and gives up.
            retryDelay = if (loadDurationMs > LIMIT_RETRY_MILLISECS) {
                C.TIME_UNSET
            } else {
                RETRY_POLICY
            }
        } else if (exception is HttpDataSource.InvalidResponseCodeException) {
            if (exception.responseCode == 403) {
                Log.e(
                    TAG,
                    "exception " + exception.responseMessage + " | chiamare la sessione refresh "
                )
                // The session has to be refreshed, so the load is not retried
                return C.TIME_UNSET
            } else {
                retryDelay = if (loadDurationMs > LIMIT_RETRY_MILLISECS) {
                    C.TIME_UNSET
                } else {
                    RETRY_POLICY
                }
            }
        }
        Log.e(TAG, "retryDelay =$retryDelay | loadDurationMs=$loadDurationMs")
        return retryDelay
    }
}
