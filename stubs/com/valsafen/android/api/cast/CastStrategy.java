// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.cast;

public enum CastStrategy {
  DISABLED
}
