// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// No page request passes through the chain here.
package com.valsafen.android.internal.util.webinterceptor;

public class InterceptorChain {
  public void addInterceptor(Object interceptor) {
  }
}
