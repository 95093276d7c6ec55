// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
// With no cast devices, no session ever starts, so listeners are only kept.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
  private final List<SessionManagerListener<?>> listeners = new ArrayList<>();

  public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    listeners.add(listener);
  }

  public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    listeners.remove(listener);
  }
}
