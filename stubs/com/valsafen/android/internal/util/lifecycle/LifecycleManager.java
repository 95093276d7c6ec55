// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.util.lifecycle;

public class LifecycleManager {
  private static final LifecycleManager INSTANCE = new LifecycleManager();

  public static LifecycleManager getInstance() {
    return INSTANCE;
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }
}
