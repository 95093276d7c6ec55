// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.orientation;

import com.valsafen.android.internal.fullscreen.FullScreenManagerImpl;

public class OrientationHandler {
  public OrientationHandler(FullScreenManagerImpl fullScreenManager) {
  }
}
