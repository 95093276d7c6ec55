/*
 * Holds the app bar placeholder layout, rooted at a ShimmerCell, and its two ShimmerFrameLayout
 * children. inflate funnels into bind, which finds shimmer1 and then shimmer2 by id. Whichever is
 * missing first is named in the thrown NullPointerException.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyritra.app.R;
import com.cyritra.app.UXClasses.ShimmerCell;

/**
 * A view binding class for the layout shimmer_layout_app_bar
 */
public final class ShimmerLayoutAppBarBinding implements ViewBinding {
  @NonNull
  private final ShimmerCell rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  private ShimmerLayoutAppBarBinding(@NonNull final ShimmerCell rootView,
      @NonNull final ShimmerFrameLayout shimmer1, @NonNull final ShimmerFrameLayout shimmer2) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
  }

  @Override
  @NonNull
  public ShimmerCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind casts, not the parent.
    View root = inflater.inflate(R.layout.shimmer_layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutAppBarBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each id is stored before its lookup. Example: if shimmer1 exists but shimmer2 does not, id
    // ends as R.id.shimmer2 when control reaches the throw.
    missingId: {
      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = rootView.findViewById(R.id.shimmer1);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerFrameLayout shimmer2 = rootView.findViewById(R.id.shimmer2);
      if (shimmer2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShimmerCell.
      return new ShimmerLayoutAppBarBinding((ShimmerCell) rootView, shimmer1, shimmer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
