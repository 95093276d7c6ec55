// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
// The player keeps the source it is given and the listeners added to it.
package com.valsafen.android.api.player;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.source.SourceDescription;

import java.util.ArrayList;
import java.util.List;

public class Player {
  private SourceDescription source;
  private final List<EventListener<?>> listeners = new ArrayList<>();

  public void setSource(SourceDescription source) {
    this.source = source;
  }

  public SourceDescription getSource() {
    return source;
  }

  public <E> void addEventListener(EventType<E> type, EventListener<? super E> listener) {
    listeners.add(listener);
  }
}
