// Plain stand-in for ExoPlayer's cast extension (extension-cast is not served at any version).
package com.google.android.exoplayer2.ext.cast;

public class CastPlayer {
}
