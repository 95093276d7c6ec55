// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
// The view holds the SDK's PlayerView, with itself as its holder and container, and hands its calls to it.
package com.valsafen.android.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.PlayerView;
import com.valsafen.android.internal.PlayerViewHolder;
import com.valsafen.android.internal.orientation.OrientationHandler;

public class ValsaFenView extends FrameLayout implements PlayerViewHolder {
  private final PlayerView playerView;

  public ValsaFenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    playerView = new PlayerView(this, this, context, attrs, null, false);
  }

  public Player getPlayer() {
    return playerView.getPlayer();
  }

  public ValsaFenSettings getSettings() {
    return playerView.getSettings();
  }

  public void onResume() {
    playerView.onResume();
  }

  public void onPause() {
    playerView.onPause();
  }

  public void onDestroy() {
    playerView.onDestroy();
  }

  @Override
  public void setOrientationHandler(OrientationHandler handler) {
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void release() {
  }
}
