// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The page sends no messages here, so the listeners are only kept.
package com.valsafen.android.internal.message;

import com.valsafen.android.api.message.MessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JavaScriptMessageBus {
  private final Map<String, List<MessageListener>> listeners = new HashMap<>();

  public void addListener(String channel, MessageListener listener) {
    listeners.computeIfAbsent(channel, key -> new ArrayList<>()).add(listener);
  }

  public void removeListener(String channel, MessageListener listener) {
    List<MessageListener> kept = listeners.get(channel);
    if (kept != null) {
      kept.remove(listener);
    }
  }
}
