// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.pip;

import com.valsafen.android.api.pip.PiPManager;
import com.valsafen.android.internal.PlayerViewHolder;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

public class PiPManagerImpl implements PiPManager {
  public PiPManagerImpl(PlayerImpl player, PlayerViewHolder holder, JavaScriptBridge javaScript) {
  }
}
