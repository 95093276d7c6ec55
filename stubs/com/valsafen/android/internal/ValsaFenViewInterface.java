// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal;

import android.webkit.ValueCallback;

import com.valsafen.android.api.ValsaFenSettings;
import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.message.MessageListener;
import com.valsafen.android.api.pip.PiPManager;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.fullscreen.FullScreenManagerImpl;

public interface ValsaFenViewInterface {
  void onDestroy();

  void addJavaScriptMessageListener(String channel, MessageListener listener);

  void removeJavaScriptMessageListener(String channel, MessageListener listener);

  void evaluateJavaScript(String script, ValueCallback<String> callback);

  Player getPlayer();

  Cast getCast();

  PiPManager getPiPManager();

  boolean isDestroyed();

  ValsaFenSettings getSettings();

  FullScreenManagerImpl getFullscreenManager();

  void onResume();

  void onPause();
}
