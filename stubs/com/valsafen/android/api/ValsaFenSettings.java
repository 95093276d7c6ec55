// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api;

public interface ValsaFenSettings {
  void setFullScreenOrientationCoupled(boolean coupled);
}
