/*
 * Holds typed references to the views of one rectangular carousel card, whose root is a
 * RectangularCell. Both inflate overloads inflate the layout and funnel into bind. bind looks up
 * each required child by id and fails at the first one missing. The root also appears as
 * rectangularCarouselCard, so both fields refer to the same object.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.Rectangulars.RectangularCell;

/**
 * A view binding class for the layout rectangular_carousel_view
 */
public final class RectangularCarouselViewBinding implements ViewBinding {
  @NonNull
  private final RectangularCell rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout leftBadge;

  @NonNull
  public final TextView liveBadge;

  /**
   * Same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final RectangularCell rectangularCarouselCard;

  @NonNull
  public final AppCompatImageView vodImage;

  @NonNull
  public final TextView vodTitle;

  private RectangularCarouselViewBinding(@NonNull final RectangularCell rootView,
      @NonNull final ImageView imageView2, @NonNull final LinearLayout leftBadge,
      @NonNull final TextView liveBadge, @NonNull final RectangularCell rectangularCarouselCard,
      @NonNull final AppCompatImageView vodImage, @NonNull final TextView vodTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.leftBadge = leftBadge;
    this.liveBadge = liveBadge;
    this.rectangularCarouselCard = rectangularCarouselCard;
    this.vodImage = vodImage;
    this.vodTitle = vodTitle;
  }

  @Override
  @NonNull
  public RectangularCell getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangularCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangularCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching is then done by addView.
    View root = inflater.inflate(R.layout.rectangular_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangularCarouselViewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. Example: if
    // left_badge is absent, id holds R.id.left_badge when control reaches the throw.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.left_badge;
      LinearLayout leftBadge = rootView.findViewById(R.id.left_badge);
      if (leftBadge == null) {
        break missingId;
      }

      id = R.id.live_badge;
      TextView liveBadge = rootView.findViewById(R.id.live_badge);
      if (liveBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RectangularCell.
      RectangularCell rectangularCarouselCard = (RectangularCell) rootView;

      id = R.id.vod_image;
      AppCompatImageView vodImage = rootView.findViewById(R.id.vod_image);
      if (vodImage == null) {
        break missingId;
      }

      id = R.id.vod_title;
      TextView vodTitle = rootView.findViewById(R.id.vod_title);
      if (vodTitle == null) {
        break missingId;
      }

      return new RectangularCarouselViewBinding((RectangularCell) rootView, imageView2, leftBadge,
          liveBadge, rectangularCarouselCard, vodImage, vodTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
