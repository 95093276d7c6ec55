// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
  public static void runOrPostToMainThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      postToMainThread(runnable);
    }
  }

  public static void postToMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public static void assertMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("not on the main thread");
    }
  }
}
