// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.util.webinterceptor;

import android.net.Uri;

public class UriGenerator {
  /** The address of the player's page: a blank one, as the page is not here. */
  public static Uri generate(String page) {
    return Uri.parse("about:blank");
  }
}
