// Plain stand-in for Google Cast's CastButtonFactory (see CastContext): the menu's route item is handed back
// as it is, a MediaRouteActionProvider from androidx.mediarouter.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class CastButtonFactory {
  public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
    return menu.findItem(menuResourceId);
  }
}
