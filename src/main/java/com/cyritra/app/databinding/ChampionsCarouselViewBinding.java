/*
 * Gives typed access to the champions_carousel_view layout: a ChampionsCell root containing a
 * header text, a RecyclerView and a view-all image. bind looks up the three children by ID in that
 * order and, at the first one not found, throws a NullPointerException with its resource name.
 * inflate creates the layout and passes its root to bind.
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
import com.cyritra.app.UXClasses.Layout.Champions.ChampionsCell;

public final class ChampionsCarouselViewBinding implements ViewBinding {
  @NonNull
  private final ChampionsCell rootView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView viewAll;

  private ChampionsCarouselViewBinding(@NonNull ChampionsCell rootView,
      @NonNull AppCompatTextView headerTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView viewAll) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ChampionsCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ChampionsCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChampionsCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching rather than the inflater, so the returned view is the new root. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.champions_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChampionsCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_title;
      AppCompatTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_all;
      AppCompatImageView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A root that is not a
      // ChampionsCell therefore throws ClassCastException even when every child is present.
      return new ChampionsCarouselViewBinding((ChampionsCell) rootView, headerTitle, recyclerView,
          viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
