// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.player;

import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.source.SourceDescription;

public interface Player {
  void setSource(SourceDescription source);

  SourceDescription getSource();

  <E> void addEventListener(EventType<E> type, EventListener<? super E> listener);
}
