/*
 * Gives typed access to the app_bar_text layout: a ConstraintLayout root holding a text view and a
 * back button. Inflation hands the new root to bind, which resolves appBarLogo and then back by
 * ID. The first absent ID causes a NullPointerException, and the root view itself doubles as
 * constraitLayout.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

public final class AppBarTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appBarLogo;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final ConstraintLayout constraitLayout;

  private AppBarTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appBarLogo, @NonNull AppCompatImageButton back,
      @NonNull ConstraintLayout constraitLayout) {
    this.rootView = rootView;
    this.appBarLogo = appBarLogo;
    this.back = back;
    this.constraitLayout = constraitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view as the inflated root rather than
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_bar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTextBinding bind(@NonNull View rootView) {
    int id;
    // If appBarLogo is absent, id still holds R.id.appBarLogo at the break, so that is the ID
    // reported even when back is missing too.
    missingId: {
      id = R.id.appBarLogo;
      AppCompatTextView appBarLogo = rootView.findViewById(id);
      if (appBarLogo == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraitLayout = (ConstraintLayout) rootView;

      return new AppBarTextBinding((ConstraintLayout) rootView, appBarLogo, back, constraitLayout);
    }
    // getResourceName gives "package:type/entry", e.g. "com.cyritra.app:id/back", which ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
