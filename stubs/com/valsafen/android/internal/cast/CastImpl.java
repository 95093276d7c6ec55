// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.cast;

import android.content.Context;

import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.util.JavaScriptBridge;

public class CastImpl implements Cast {
  public CastImpl(JavaScriptBridge javaScript, PlayerEventDispatcher dispatcher, Context context, CastStrategy strategy) {
  }

  public boolean isCasting() {
    return false;
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void destroy() {
  }
}
