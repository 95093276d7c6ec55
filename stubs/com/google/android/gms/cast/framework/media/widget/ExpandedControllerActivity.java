// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
// The expanded controls screen: a toolbar as its action bar, a row of control buttons and the UI media
// controller they bind to.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

public class ExpandedControllerActivity extends AppCompatActivity {
  private static final int BUTTON_COUNT = 4;
  private final UIMediaController uiMediaController = new UIMediaController();
  private final ImageView[] buttons = new ImageView[BUTTON_COUNT];

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout screen = new LinearLayout(this);
    screen.setOrientation(LinearLayout.VERTICAL);
    Toolbar toolbar = new Toolbar(this);
    screen.addView(toolbar);
    setSupportActionBar(toolbar);
    LinearLayout row = new LinearLayout(this);
    for (int i = 0; i < BUTTON_COUNT; i++) {
      buttons[i] = new ImageView(this);
      row.addView(buttons[i]);
    }
    screen.addView(row);
    setContentView(screen);
  }

  public ImageView getButtonImageViewAt(int slotIndex) {
    return buttons[slotIndex];
  }

  public UIMediaController getUiMediaController() {
    return uiMediaController;
  }
}
