// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The chain keeps its interceptors; no page request passes through it here.
package com.valsafen.android.internal.util.webinterceptor;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain {
  private final List<Object> interceptors = new ArrayList<>();

  public void addInterceptor(Object interceptor) {
    interceptors.add(interceptor);
  }
}
