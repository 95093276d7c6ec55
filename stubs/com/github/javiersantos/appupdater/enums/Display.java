// Plain stand-in for AppUpdater (not served by any registry): how an available update would be shown.
package com.github.javiersantos.appupdater.enums;

public enum Display {
  DIALOG, SNACKBAR, NOTIFICATION
}
