// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast;

public class MediaQueueItem {
  private final MediaInfo media;

  private MediaQueueItem(MediaInfo media) {
    this.media = media;
  }

  public MediaInfo getMedia() {
    return media;
  }

  public static class Builder {
    private final MediaInfo media;

    public Builder(MediaInfo media) {
      this.media = media;
    }

    public MediaQueueItem build() {
      return new MediaQueueItem(media);
    }
  }
}
