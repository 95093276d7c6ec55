// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.event;

public final class EventType<E> {
  private final String name;

  public EventType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
