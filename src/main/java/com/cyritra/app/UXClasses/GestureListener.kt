/*
 * Turns the touches on a view into four directional swipe callbacks and a controller callback,
 * which subclasses override. onTouch hands each event to a GestureDetector, and the detector's
 * inner listener decides whether a fling is a horizontal or vertical swipe. Every confirmed single
 * tap and every fling calls showController, whether or not a swipe is recognised.
 */
package com.cyritra.app.UXClasses

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class GestureListener(ctx: Context) : View.OnTouchListener {


    companion object {
        /**
         * A fling counts as a swipe only if its travel in pixels and its speed in pixels per
         * second are both over 100 on the main axis.
         */
        private var SWIPE_THRESHOLD = 100
        private var SWIPE_VELOCITY_THRESHOLD = 100
    }

    /**
     * The call with no arguments resolves to the inner listener, because this outer class needs a
     * Context.
     */
    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true here keeps the detector tracking the gesture, so that later tap and fling
         * events can be reported.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            showController()
            return super.onSingleTapConfirmed(e)
        }

        /**
         * The larger offset picks the axis. For example, diffX -150, diffY 40 and velocityX -800
         * is horizontal, passes both thresholds and calls onSwipeLeft, returning true. A fling
         * below the thresholds returns false.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            showController()
            var result: Boolean = false
            try {
                val diffY: Float = e2.y - e1.y
                val diffX: Float = e2.x - e1.x
                      if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }

            } catch (exception: Exception) {
                // On an exception the stack trace is printed and the fling is reported as
                // unhandled.
                exception.printStackTrace()
            }

            return result
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun showController() {}
}
