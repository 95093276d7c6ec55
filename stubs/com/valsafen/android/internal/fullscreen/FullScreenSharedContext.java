// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// Nothing goes fullscreen here, so no holder is kept.
package com.valsafen.android.internal.fullscreen;

import com.valsafen.android.internal.PlayerViewHolder;

public class FullScreenSharedContext {
  private static final FullScreenSharedContext INSTANCE = new FullScreenSharedContext();

  public static FullScreenSharedContext getInstance() {
    return INSTANCE;
  }

  public void addPlayerViewHolder(PlayerViewHolder holder) {
  }

  public void removePlayerViewHolder(PlayerViewHolder holder) {
  }
}
