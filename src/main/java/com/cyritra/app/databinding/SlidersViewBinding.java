/*
 * Binds the sliders_view layout, whose root is a SlidersCell holding one RecyclerView. The inflate
 * methods create the tree and hand the root to bind, which requires the RecyclerView by ID. The
 * root is exposed both through getRoot and the sliders field, and both are the same object.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.Slider.SlidersCell;

public final class SlidersViewBinding implements ViewBinding {
  @NonNull
  private final SlidersCell rootView;

  @NonNull
  public final RecyclerView recyclerViewSlider;

  @NonNull
  public final SlidersCell sliders;

  private SlidersViewBinding(@NonNull SlidersCell rootView,
      @NonNull RecyclerView recyclerViewSlider, @NonNull SlidersCell sliders) {
    this.rootView = rootView;
    this.recyclerViewSlider = recyclerViewSlider;
    this.sliders = sliders;
  }

  @Override
  @NonNull
  public SlidersCell getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the new root, not the parent; the root is then added
    // by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sliders_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidersViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewSlider;
      RecyclerView recyclerViewSlider = rootView.findViewById(id);
      if (recyclerViewSlider == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing RecyclerView is reported before a root of
      // the wrong type would throw ClassCastException.
      SlidersCell sliders = (SlidersCell) rootView;

      return new SlidersViewBinding((SlidersCell) rootView, recyclerViewSlider, sliders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
