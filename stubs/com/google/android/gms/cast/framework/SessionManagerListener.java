// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
  void onSessionStarted(T session, String sessionId);

  void onSessionEnded(T session, int error);
}
