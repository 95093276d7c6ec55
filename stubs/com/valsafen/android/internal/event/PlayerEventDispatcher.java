// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The page sends no events here, so the processors are only kept until disposed of.
package com.valsafen.android.internal.event;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.ArrayList;
import java.util.List;

public class PlayerEventDispatcher {
  private final List<EventProcessor<?>> processors = new ArrayList<>();

  public PlayerEventDispatcher(JavaScriptBridge javaScript) {
  }

  public <E> void addEventListener(Player player, EventType<E> type, EventProcessor<E> processor) {
    processors.add(processor);
  }

  public void dispose() {
    processors.clear();
  }
}
