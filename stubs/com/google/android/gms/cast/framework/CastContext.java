// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
// One shared context per process, with no cast devices.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
  private static CastContext sInstance;
  private final SessionManager sessionManager = new SessionManager();

  private CastContext() {
  }

  public static synchronized CastContext getSharedInstance(Context context) {
    if (sInstance == null) {
      sInstance = new CastContext();
    }
    return sInstance;
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }
}
