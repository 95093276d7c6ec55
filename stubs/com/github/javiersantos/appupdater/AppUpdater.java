// Plain stand-in for AppUpdater, an app-store update check (not served by any registry, and the store can't
// be reached here): it keeps its settings and, on start(), finds no newer version, so it shows nothing.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
  private final Context context;
  private boolean cancelable = true;
  private Display display = Display.DIALOG;
  private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
  private String titleUpdate;
  private String contentUpdate;
  private String buttonUpdate;
  private String buttonDismiss;
  private String buttonDoNotShowAgain;
  private boolean showAppUpdated = true;

  public AppUpdater(Context context) {
    this.context = context;
  }

  public AppUpdater setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  public AppUpdater setDisplay(Display display) {
    this.display = display;
    return this;
  }

  public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
    this.updateFrom = updateFrom;
    return this;
  }

  public AppUpdater setTitleOnUpdateAvailable(String title) {
    this.titleUpdate = title;
    return this;
  }

  public AppUpdater setContentOnUpdateAvailable(String content) {
    this.contentUpdate = content;
    return this;
  }

  public AppUpdater setButtonUpdate(String text) {
    this.buttonUpdate = text;
    return this;
  }

  public AppUpdater setButtonDismiss(String text) {
    this.buttonDismiss = text;
    return this;
  }

  public AppUpdater setButtonDoNotShowAgain(String text) {
    this.buttonDoNotShowAgain = text;
    return this;
  }

  public AppUpdater showAppUpdated(boolean show) {
    this.showAppUpdated = show;
    return this;
  }

  /** The store holds no newer version, so there is nothing to show. */
  public void start() {
  }
}
