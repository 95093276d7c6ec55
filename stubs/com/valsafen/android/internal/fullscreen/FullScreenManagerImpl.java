// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.fullscreen;

import com.valsafen.android.internal.PlayerViewHolder;
import com.valsafen.android.internal.util.JavaScriptBridge;

public class FullScreenManagerImpl {
  public FullScreenManagerImpl(PlayerViewHolder holder, JavaScriptBridge javaScript) {
  }

  public boolean isFullScreenToggleInProgress() {
    return false;
  }
}
