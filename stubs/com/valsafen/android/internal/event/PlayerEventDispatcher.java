// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The page sends no events here, so nothing reaches the processors.
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.util.JavaScriptBridge;

public class PlayerEventDispatcher {
  public PlayerEventDispatcher(JavaScriptBridge javaScript) {
  }

  public <E> void addEventListener(Player player, EventType<E> type, EventProcessor<E> processor) {
  }

  public void dispose() {
  }
}
