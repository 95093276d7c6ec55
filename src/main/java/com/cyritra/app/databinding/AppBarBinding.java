/*
 * Holds typed references to the views of the app_bar layout, a ConstraintLayout root with three
 * image buttons. The inflate overloads create the hierarchy and hand its root to bind. bind looks
 * up back, more and search in that order and builds the binding only when all three are found;
 * otherwise it throws with the resource name of the first ID it could not find. The root itself is
 * exposed twice, through getRoot and as constraitLayout.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final ConstraintLayout constraitLayout;

  @NonNull
  public final AppCompatImageButton more;

  @NonNull
  public final AppCompatImageButton search;

  private AppBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton back,
      @NonNull ConstraintLayout constraitLayout, @NonNull AppCompatImageButton more,
      @NonNull AppCompatImageButton search) {
    this.rootView = rootView;
    this.back = back;
    this.constraitLayout = constraitLayout;
    this.more = more;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so root stays the inflated view rather than the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      ConstraintLayout constraitLayout = (ConstraintLayout) rootView;

      id = R.id.more;
      AppCompatImageButton more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageButton search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new AppBarBinding((ConstraintLayout) rootView, back, constraitLayout, more, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
