/*
 * FrameLayout whose actual background is kept as a BorderDrawable. Any other drawable passed to
 * setBackgroundDrawable is handed to that drawable's setBackground instead of replacing it.
 */
package com.cyritra.app.UXClasses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BorderFrameLayout extends FrameLayout {

  private BorderDrawable borderDrawable;

  public BorderFrameLayout(Context context) {
    this(context, null);
  }

  public BorderFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The FrameLayout constructor can already call the overridden setBackgroundDrawable, for
    // example for an XML background, and that call may have created borderDrawable.
    if (borderDrawable == null) {
      borderDrawable = new BorderDrawable();
    }

    if (getBackground() != null) {
      borderDrawable.setBackground(borderDrawable);
    }

    setBackgroundDrawable(borderDrawable);
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    // Only the border drawable itself reaches the real View background.
    if (background == borderDrawable) {
      super.setBackgroundDrawable(background);
    } else {
      if (borderDrawable == null) {
        borderDrawable = new BorderDrawable();
      }
      borderDrawable.setBackground(background);
    }
  }
}
