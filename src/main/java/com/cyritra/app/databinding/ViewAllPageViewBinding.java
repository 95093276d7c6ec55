/*
 * Binds the view_all_page_view layout, whose root is a ViewAllPageCell containing one
 * RecyclerView. The inflate methods build the tree and pass its root to bind, which requires the
 * RecyclerView by ID and returns a binding exposing it and the root.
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
import com.cyritra.app.ViewAll.View.Adapter.Cells.ViewAllPageCell;

public final class ViewAllPageViewBinding implements ViewBinding {
  @NonNull
  private final ViewAllPageCell rootView;

  @NonNull
  public final RecyclerView viewAllPageRecyclerView;

  private ViewAllPageViewBinding(@NonNull ViewAllPageCell rootView,
      @NonNull RecyclerView viewAllPageRecyclerView) {
    this.rootView = rootView;
    this.viewAllPageRecyclerView = viewAllPageRecyclerView;
  }

  @Override
  @NonNull
  public ViewAllPageCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the new root; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_all_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllPageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewAllPageRecyclerView;
      RecyclerView viewAllPageRecyclerView = rootView.findViewById(id);
      if (viewAllPageRecyclerView == null) {
        break missingId;
      }

      return new ViewAllPageViewBinding((ViewAllPageCell) rootView, viewAllPageRecyclerView);
    }
    // Turns the ID left in id into its full resource name, so the message names
    // viewAllPageRecyclerView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
