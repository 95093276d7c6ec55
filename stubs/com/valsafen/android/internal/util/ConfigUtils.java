// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal.util;

import android.content.Context;
import android.util.AttributeSet;

import com.valsafen.android.api.ValsaFenConfig;

public class ConfigUtils {
  /** The configuration given, or the default one; the layout's attributes set nothing here. */
  public static ValsaFenConfig resolve(Context context, ValsaFenConfig config, AttributeSet attrs) {
    return config != null ? config : new ValsaFenConfig();
  }
}
