// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// There is no page to run scripts in: scripts do nothing and evaluate to null.
package com.valsafen.android.internal.util;

import android.webkit.ValueCallback;

import com.valsafen.android.internal.webview.CustomWebView;

public class JavaScriptBridge {
  public JavaScriptBridge(CustomWebView webView) {
  }

  public void addJavascriptInterface(Object object, String name) {
  }

  public void execute(String script) {
  }

  public void evaluate(String script, ValueCallback<String> callback) {
    if (callback != null) {
      callback.onReceiveValue(null);
    }
  }
}
