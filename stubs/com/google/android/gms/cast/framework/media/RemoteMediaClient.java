// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
// A client for a cast device; with none connected, a load request is only kept.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
  private final List<Callback> callbacks = new ArrayList<>();
  private MediaLoadRequestData request;

  public abstract static class Callback {
    public void onStatusUpdated() {
    }
  }

  public void registerCallback(Callback callback) {
    callbacks.add(callback);
  }

  public void unregisterCallback(Callback callback) {
    callbacks.remove(callback);
  }

  public void load(MediaLoadRequestData request) {
    this.request = request;
  }
}
