// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The web view is a plain view that loads nothing.
package com.valsafen.android.internal.webview;

import android.content.Context;
import android.view.View;

public class CustomWebView extends View {
  public CustomWebView(Context context) {
    super(context);
  }

  public Object getWebViewHelper() {
    return this;
  }

  public View getAsView() {
    return this;
  }

  public void loadUrl(String url) {
  }

  public void onResume() {
  }

  public void onDestroy() {
  }
}
