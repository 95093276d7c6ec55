/*
 * Holds the search page layout, rooted at a SearchPageCell, and its single RecyclerView. inflate
 * funnels into bind, which either wraps both views or throws with the resource name of the missing
 * child.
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
import com.cyritra.app.Search.View.Adapter.Cells.SearchPageCell;

/**
 * A view binding class for the layout search_page_view
 */
public final class SearchPageViewBinding implements ViewBinding {
  @NonNull
  private final SearchPageCell rootView;

  @NonNull
  public final RecyclerView searchPageRecyclerView;

  private SearchPageViewBinding(@NonNull final SearchPageCell rootView,
      @NonNull final RecyclerView searchPageRecyclerView) {
    this.rootView = rootView;
    this.searchPageRecyclerView = searchPageRecyclerView;
  }

  @Override
  @NonNull
  public SearchPageCell getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.search_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageViewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The RecyclerView is the only required child; a miss breaks out with its id set for the
    // message.
    missingId: {
      id = R.id.searchPageRecyclerView;
      RecyclerView searchPageRecyclerView = rootView.findViewById(R.id.searchPageRecyclerView);
      if (searchPageRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SearchPageCell.
      return new SearchPageViewBinding((SearchPageCell) rootView, searchPageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
