// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.webview;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.valsafen.android.api.ValsaFenConfig;

public class WebViewConfig {
  public WebViewConfig(ValsaFenConfig config, OptionsProvider castOptionsProvider, boolean isFullScreen) {
  }
}
