// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
// Binds views to controllers; with no cast device, no media status ever arrives.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class UIMediaController {
  private final Map<View, UIController> controllers = new HashMap<>();

  public void bindViewToUIController(View view, UIController controller) {
    controllers.put(view, controller);
  }
}
