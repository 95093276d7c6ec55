// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.webview;

import android.content.Context;

import com.valsafen.android.internal.util.webinterceptor.InterceptorChain;

public class WebViewFactory {
  public static CustomWebView create(Context context, InterceptorChain interceptorChain, boolean withBridge,
                                     boolean isFullScreen) {
    return new CustomWebView(context);
  }
}
