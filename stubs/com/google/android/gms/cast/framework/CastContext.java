// Plain stand-in for Google Cast's CastContext (play-services-cast-framework needs Google Play services on the
// device, which the Robolectric host lacks): one shared context per process, with no cast devices.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
  private static CastContext sInstance;

  private CastContext() {
  }

  public static synchronized CastContext getSharedInstance(Context context) {
    if (sInstance == null) {
      sInstance = new CastContext();
    }
    return sInstance;
  }
}
