/*
 * Wraps the champion_carousel_view layout, whose ChampionCell root is exposed both by getRoot and
 * as championCarouselCard. bind resolves five child views by ID in the order imageView2,
 * left_badge, live_badge, vod_image, vod_title and stops at the first one that is absent. That
 * ID's resource name goes into the NullPointerException message. Inflation creates the hierarchy,
 * optionally adds it to a parent and then goes through bind, so the same checks apply on both
 * paths.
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
import com.cyritra.app.UXClasses.Layout.Champions.ChampionCell;

public final class ChampionCarouselViewBinding implements ViewBinding {
  @NonNull
  private final ChampionCell rootView;

  @NonNull
  public final ChampionCell championCarouselCard;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout leftBadge;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final AppCompatImageView vodImage;

  @NonNull
  public final TextView vodTitle;

  private ChampionCarouselViewBinding(@NonNull ChampionCell rootView,
      @NonNull ChampionCell championCarouselCard, @NonNull ImageView imageView2,
      @NonNull LinearLayout leftBadge, @NonNull TextView liveBadge,
      @NonNull AppCompatImageView vodImage, @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.championCarouselCard = championCarouselCard;
    this.imageView2 = imageView2;
    this.leftBadge = leftBadge;
    this.liveBadge = liveBadge;
    this.vodImage = vodImage;
    this.vodTitle = vodTitle;
  }

  @Override
  @NonNull
  public ChampionCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampionCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChampionCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new ChampionCell itself. The parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.champion_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChampionCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first and needs no ID, so a root that is not a ChampionCell fails with
      // ClassCastException before any lookup.
      ChampionCell championCarouselCard = (ChampionCell) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.left_badge;
      LinearLayout leftBadge = rootView.findViewById(id);
      if (leftBadge == null) {
        break missingId;
      }

      // For example, if imageView2 and left_badge are found but live_badge is not, the break
      // leaves id at R.id.live_badge. The message then names live_badge, even if later views are
      // missing as well.
      id = R.id.live_badge;
      TextView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.vod_image;
      AppCompatImageView vodImage = rootView.findViewById(id);
      if (vodImage == null) {
        break missingId;
      }

      id = R.id.vod_title;
      TextView vodTitle = rootView.findViewById(id);
      if (vodTitle == null) {
        break missingId;
      }

      return new ChampionCarouselViewBinding((ChampionCell) rootView, championCarouselCard,
          imageView2, leftBadge, liveBadge, vodImage, vodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
