// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast;

public class MediaLoadRequestData {
  private MediaInfo mediaInfo;
  private Boolean autoplay;
  private long currentTime;

  public static class Builder {
    private final MediaLoadRequestData data = new MediaLoadRequestData();

    public Builder setMediaInfo(MediaInfo mediaInfo) {
      data.mediaInfo = mediaInfo;
      return this;
    }

    public Builder setAutoplay(Boolean autoplay) {
      data.autoplay = autoplay;
      return this;
    }

    public Builder setCurrentTime(long currentTime) {
      data.currentTime = currentTime;
      return this;
    }

    /**
     * Each build() returns this same object, unlike the library, which builds anew.
     */
    public MediaLoadRequestData build() {
      return data;
    }
  }
}
