// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {
  private final Uri url;

  public WebImage(Uri url) {
    this.url = url;
  }

  public Uri getUrl() {
    return url;
  }
}
