// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The page sends no messages here, so nothing reaches the listeners.
package com.valsafen.android.internal.message;

import com.valsafen.android.api.message.MessageListener;

public class JavaScriptMessageBus {
  public void addListener(String channel, MessageListener listener) {
  }

  public void removeListener(String channel, MessageListener listener) {
  }
}
