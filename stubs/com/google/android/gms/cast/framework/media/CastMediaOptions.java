// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
  private NotificationOptions notificationOptions;
  private String expandedControllerActivityClassName;

  public static class Builder {
    private final CastMediaOptions options = new CastMediaOptions();

    public Builder setNotificationOptions(NotificationOptions notificationOptions) {
      options.notificationOptions = notificationOptions;
      return this;
    }

    public Builder setExpandedControllerActivityClassName(String className) {
      options.expandedControllerActivityClassName = className;
      return this;
    }

    /**
     * Each build() returns this same object, unlike the library, which builds anew.
     */
    public CastMediaOptions build() {
      return options;
    }
  }
}
