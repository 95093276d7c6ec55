// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// The player keeps the source it is given; as it plays nothing, no event reaches its listeners.
package com.valsafen.android.internal.player;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.webinterceptor.InterceptorChain;
import com.valsafen.android.internal.webview.CustomWebView;

public class PlayerImpl implements Player {
  private SourceDescription source;

  public PlayerImpl(CustomWebView webView, JavaScriptBridge javaScript, PlayerEventDispatcher dispatcher,
                    ValsaFenConfig config, InterceptorChain interceptorChain) {
  }

  @Override
  public void setSource(SourceDescription source) {
    this.source = source;
  }

  @Override
  public SourceDescription getSource() {
    return source;
  }

  @Override
  public <E> void addEventListener(EventType<E> type, EventListener<? super E> listener) {
  }

  /** The name the page's script knows this player by. */
  public String getJsRef() {
    return "player";
  }

  public void pause() {
  }

  public void release() {
  }
}
