// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
// The view keeps a player that holds the source it is given.
package com.valsafen.android.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valsafen.android.api.player.Player;

public class ValsaFenView extends FrameLayout {
  private final Player player = new Player();
  private final ValsaFenSettings settings = new ValsaFenSettings();

  public ValsaFenView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Player getPlayer() {
    return player;
  }

  public ValsaFenSettings getSettings() {
    return settings;
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }
}
