/*
 * Wraps the slider_view layout so callers get typed references to its root cell and seven child
 * views instead of repeated lookups. Either inflate method creates the view tree and passes its
 * root to bind, which casts the root to SliderCell, finds each child by ID and builds the binding.
 * A caller holding an already inflated view can call bind directly. The root doubles as
 * cardSlider, so getRoot and cardSlider return the same object.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.Slider.SliderCell;

public final class SliderViewBinding implements ViewBinding {
  @NonNull
  private final SliderCell rootView;

  @NonNull
  public final SliderCell cardSlider;

  @NonNull
  public final AppCompatButton contentButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView sliderDate;

  @NonNull
  public final TextView sliderDescription;

  @NonNull
  public final AppCompatImageView sliderImage;

  @NonNull
  public final AppCompatImageView sliderLogo;

  @NonNull
  public final TextView sliderTitle;

  private SliderViewBinding(@NonNull SliderCell rootView, @NonNull SliderCell cardSlider,
      @NonNull AppCompatButton contentButton, @NonNull ImageView imageView2,
      @NonNull TextView sliderDate, @NonNull TextView sliderDescription,
      @NonNull AppCompatImageView sliderImage, @NonNull AppCompatImageView sliderLogo,
      @NonNull TextView sliderTitle) {
    this.rootView = rootView;
    this.cardSlider = cardSlider;
    this.contentButton = contentButton;
    this.imageView2 = imageView2;
    this.sliderDate = sliderDate;
    this.sliderDescription = sliderDescription;
    this.sliderImage = sliderImage;
    this.sliderLogo = sliderLogo;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public SliderCell getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new root. The parent is still passed so the root gets the
    // parent's layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view. For example, if slider_date is absent, the search stops
    // there and the exception names that resource; the checks always run in this fixed order.
    missingId: {
      // The root is cast before any child lookup, so a root that is not a SliderCell fails with
      // ClassCastException rather than with the missing-view exception.
      SliderCell cardSlider = (SliderCell) rootView;

      id = R.id.contentButton;
      AppCompatButton contentButton = rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.slider_date;
      TextView sliderDate = rootView.findViewById(id);
      if (sliderDate == null) {
        break missingId;
      }

      id = R.id.slider_description;
      TextView sliderDescription = rootView.findViewById(id);
      if (sliderDescription == null) {
        break missingId;
      }

      id = R.id.slider_image;
      AppCompatImageView sliderImage = rootView.findViewById(id);
      if (sliderImage == null) {
        break missingId;
      }

      id = R.id.slider_logo;
      AppCompatImageView sliderLogo = rootView.findViewById(id);
      if (sliderLogo == null) {
        break missingId;
      }

      id = R.id.slider_title;
      TextView sliderTitle = rootView.findViewById(id);
      if (sliderTitle == null) {
        break missingId;
      }

      return new SliderViewBinding((SliderCell) rootView, cardSlider, contentButton, imageView2,
          sliderDate, sliderDescription, sliderImage, sliderLogo, sliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
