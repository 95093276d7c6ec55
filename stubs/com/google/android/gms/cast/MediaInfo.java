// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast;

public class MediaInfo {
  public static final int STREAM_TYPE_BUFFERED = 1;

  private final String contentId;
  private int streamType;
  private String contentType;
  private MediaMetadata metadata;

  private MediaInfo(String contentId) {
    this.contentId = contentId;
  }

  public static class Builder {
    private final MediaInfo info;

    public Builder(String contentId) {
      info = new MediaInfo(contentId);
    }

    public Builder setStreamType(int streamType) {
      // Any value is kept, where Cast throws IllegalArgumentException for a stream type it does
      // not define.
      info.streamType = streamType;
      return this;
    }

    public Builder setContentType(String contentType) {
      info.contentType = contentType;
      return this;
    }

    public Builder setMetadata(MediaMetadata metadata) {
      info.metadata = metadata;
      return this;
    }

    public MediaInfo build() {
      return info;
    }
  }
}
