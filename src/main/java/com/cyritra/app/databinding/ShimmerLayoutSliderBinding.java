/*
 * Holds a placeholder layout rooted at a ShimmerCell with three required children: a CardView and
 * two ShimmerFrameLayouts. inflate funnels into bind, which finds card_view, shimmer1 and shimmer2
 * in that order. It throws naming the first one missing.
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
import com.cyritra.app.UXClasses.ShimmerCell;

/**
 * A view binding class for the layout shimmer_layout_slider
 */
public final class ShimmerLayoutSliderBinding implements ViewBinding {
  @NonNull
  private final ShimmerCell rootView;

  /**
   * Found by id as a descendant of the root, unlike the layout whose root doubles as its card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  private ShimmerLayoutSliderBinding(@NonNull final ShimmerCell rootView,
      @NonNull final CardView cardView, @NonNull final ShimmerFrameLayout shimmer1,
      @NonNull final ShimmerFrameLayout shimmer2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
  }

  @Override
  @NonNull
  public ShimmerCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the ShimmerCell root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.shimmer_layout_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutSliderBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each id is stored before its lookup. Example: with card_view and shimmer1 present but
    // shimmer2 absent, id is R.id.shimmer2 at the throw.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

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
      return new ShimmerLayoutSliderBinding((ShimmerCell) rootView, cardView, shimmer1, shimmer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
