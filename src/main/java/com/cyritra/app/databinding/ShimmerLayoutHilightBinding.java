/*
 * Holds a placeholder layout whose root is a CardView, together with two ShimmerFrameLayout
 * children. inflate funnels into bind, which reuses the root as cardView and then looks up both
 * shimmers by id. It throws naming the first one missing.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyritra.app.R;

/**
 * A view binding class for the layout shimmer_layout_hilight
 */
public final class ShimmerLayoutHilightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  private ShimmerLayoutHilightBinding(@NonNull final CardView rootView,
      @NonNull final CardView cardView, @NonNull final ShimmerFrameLayout shimmer1,
      @NonNull final ShimmerFrameLayout shimmer2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutHilightBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutHilightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_layout_hilight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutHilightBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // The root itself serves as cardView, so there is no lookup or missing-view check for it; a
      // root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // id is stored before each lookup, so a break leaves it naming the missing shimmer view for
      // the message.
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

      // Passes the root twice, once as rootView and once as cardView.
      return new ShimmerLayoutHilightBinding((CardView) rootView, cardView, shimmer1, shimmer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
