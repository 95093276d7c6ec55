// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal;

import android.view.View;

import com.valsafen.android.api.ValsaFenSettings;
import com.valsafen.android.internal.orientation.OrientationHandler;

public class PlayerSettings implements ValsaFenSettings {
  public PlayerSettings(View view, OrientationHandler orientationHandler) {
  }

  @Override
  public void setFullScreenOrientationCoupled(boolean coupled) {
    // nothing goes fullscreen here
  }
}
