/*
 * Names where playback happens: locally or remotely.
 */
package com.cyritra.app.Player

enum class PlaybackLocation {
    LOCAL, REMOTE
}
