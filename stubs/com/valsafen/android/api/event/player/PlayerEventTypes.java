// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.event.player;

import com.valsafen.android.api.event.EventType;

public final class PlayerEventTypes {
  public static final EventType<PlayEvent> PLAY = new EventType<>("play");
  public static final EventType<PlayingEvent> PLAYING = new EventType<>("playing");
  public static final EventType<PauseEvent> PAUSE = new EventType<>("pause");
  public static final EventType<EndedEvent> ENDED = new EventType<>("ended");
  public static final EventType<ErrorEvent> ERROR = new EventType<>("error");
  public static final EventType<DestroyEvent> DESTROY = new EventType<>("destroy");
}
