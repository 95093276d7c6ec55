// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
// The configuration has no picture-in-picture and casting from inside the player disabled.
package com.valsafen.android.api;

import com.valsafen.android.api.cast.CastStrategy;

public class ValsaFenConfig {
  public Object getPipConfiguration() {
    return null;
  }

  public CastStrategy getCastStrategy() {
    return CastStrategy.DISABLED;
  }
}
