// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
// What holds a PlayerView: the view the app lays out.
package com.valsafen.android.internal;

import android.view.View;

import com.valsafen.android.internal.orientation.OrientationHandler;

public interface PlayerViewHolder {
  void setOrientationHandler(OrientationHandler handler);

  View getView();

  void release();
}
