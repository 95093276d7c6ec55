/*
 * Holds one process-wide timer that runs a given callback on a background thread, at once and then
 * every eight minutes, and records when the current run started. Call stopTimer before startTimer
 * again: startTimer replaces the reference without cancelling the previous Timer.
 */
package com.cyritra.app.Login.Interactors

import android.util.Log
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class SingletonRefreshTimer private constructor(){

    init {
        val singleton = "This (" + this + ") is a singleton"
        println(singleton)
    }
    private object Holder { val INSTANCE = SingletonRefreshTimer() }

    companion object {
        val instance: SingletonRefreshTimer by lazy { Holder.INSTANCE }
    }


    var timer: Timer? = null
    var checkDeviceStart: Date? = null
    private val MINUTES_REFRESH = 8
    /**
     * 8 × 60000 = 480000 ms between runs.
     */
    private val PERIOD: Long  = MINUTES_REFRESH*60000L
    private val TAG = "SingletonRefreshTimer"

    fun startTimer(fn: () -> Unit) {
        Log.d(TAG, "refresh Timer Started timer=" + timer)
        try {
            timer = Timer()
            checkDeviceStart = Date()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    fn()
                }
            }, 0, PERIOD)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun stopTimer(){
        Log.d(TAG,  "refresh stopTimer() | ")
        timer?.purge()
        timer?.cancel()
        timer = null
    }

    /**
     * Returns the start time of the current run in epoch milliseconds, or the current time if
     * startTimer has never run.
     */
    fun getTime():Long{
        return if (checkDeviceStart != null) {
            checkDeviceStart!!.time
        }
        else {
            Date().time
        }
    }
}
