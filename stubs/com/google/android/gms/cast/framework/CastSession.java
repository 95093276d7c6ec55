// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
  private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

  public RemoteMediaClient getRemoteMediaClient() {
    return remoteMediaClient;
  }
}
