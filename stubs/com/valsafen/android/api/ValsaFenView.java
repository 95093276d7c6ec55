// Plain stand-in for the video player SDK's view (no registry serves the SDK, and it is a renderer).
package com.valsafen.android.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ValsaFenView extends FrameLayout {
  public ValsaFenView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
