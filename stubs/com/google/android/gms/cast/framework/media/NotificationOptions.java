// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
  private String targetActivityClassName;

  public static class Builder {
    private final NotificationOptions options = new NotificationOptions();

    public Builder setTargetActivityClassName(String className) {
      options.targetActivityClassName = className;
      return this;
    }

    public NotificationOptions build() {
      return options;
    }
  }
}
