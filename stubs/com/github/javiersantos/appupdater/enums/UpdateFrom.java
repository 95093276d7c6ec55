// Plain stand-in for AppUpdater (not served by any registry): the store to compare the version against.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
  GOOGLE_PLAY
}
