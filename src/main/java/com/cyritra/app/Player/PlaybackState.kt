/*
 * Lists the player states: playing, paused, buffering or idle.
 */
package com.cyritra.app.Player

enum class PlaybackState {
    PLAYING, PAUSED, BUFFERING, IDLE
}
