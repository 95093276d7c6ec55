// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
  private String receiverApplicationId;
  private CastMediaOptions castMediaOptions;

  public String getReceiverApplicationId() {
    return receiverApplicationId;
  }

  public static class Builder {
    private final CastOptions options = new CastOptions();

    public Builder setReceiverApplicationId(String id) {
      options.receiverApplicationId = id;
      return this;
    }

    public Builder setCastMediaOptions(CastMediaOptions mediaOptions) {
      options.castMediaOptions = mediaOptions;
      return this;
    }

    /**
     * Each build() returns this same object, unlike the library, which builds anew.
     */
    public CastOptions build() {
      return options;
    }
  }
}
