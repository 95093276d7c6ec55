/*
 * Wraps a placeholder layout rooted at a ShimmerCell with no child views to look up. inflate
 * funnels into bind, which checks the root for null and casts it.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.ShimmerCell;

import java.util.Objects;

/**
 * A view binding class for the layout shimmer_layout
 */
public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerCell rootView;

  private ShimmerLayoutBinding(@NonNull final ShimmerCell rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the ShimmerCell root rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a ShimmerCell.
    return new ShimmerLayoutBinding((ShimmerCell) rootView);
  }
}
