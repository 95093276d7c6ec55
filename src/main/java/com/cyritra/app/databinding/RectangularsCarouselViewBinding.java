/*
 * Holds typed references to a carousel section whose root is a RectangularsCell: a header title, a
 * RecyclerView and a view-all image. inflate inflates the layout and hands the root to bind. bind
 * finds the three children by id in order and throws on the first one missing.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularsCell;

/**
 * A view binding class for the layout rectangulars_carousel_view
 */
public final class RectangularsCarouselViewBinding implements ViewBinding {
  @NonNull
  private final RectangularsCell rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView viewAll;

  private RectangularsCarouselViewBinding(@NonNull final RectangularsCell rootView,
      @NonNull final AppCompatTextView headerTitle, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatImageView viewAll) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RectangularsCell getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangularsCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangularsCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.rectangulars_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangularsCarouselViewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Stores each id before its lookup, so the throw below can report exactly which view was
    // missing. Example: with headerTitle present but recyclerView absent, the break leaves id
    // equal to R.id.recyclerView.
    missingId: {
      id = R.id.headerTitle;
      AppCompatTextView headerTitle = rootView.findViewById(R.id.headerTitle);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatImageView viewAll = rootView.findViewById(R.id.viewAll);
      if (viewAll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RectangularsCell.
      return new RectangularsCarouselViewBinding((RectangularsCell) rootView, headerTitle,
          recyclerView, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
