/*
 * Binds the suggestion_page_view layout, whose root is a SuggestionPageCell with a single
 * RecyclerView inside. The inflate methods build the tree and pass its root to bind, which
 * requires the RecyclerView by ID before building the binding.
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
import com.cyritra.app.Search.View.Adapter.Cells.SuggestionPageCell;

public final class SuggestionPageViewBinding implements ViewBinding {
  @NonNull
  private final SuggestionPageCell rootView;

  @NonNull
  public final RecyclerView suggestionPageRecyclerView;

  private SuggestionPageViewBinding(@NonNull SuggestionPageCell rootView,
      @NonNull RecyclerView suggestionPageRecyclerView) {
    this.rootView = rootView;
    this.suggestionPageRecyclerView = suggestionPageRecyclerView;
  }

  @Override
  @NonNull
  public SuggestionPageCell getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value as the new root rather than
    // the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.suggestion_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionPageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so a failed lookup leaves it naming
      // suggestionPageRecyclerView in the exception message.
      id = R.id.suggestionPageRecyclerView;
      RecyclerView suggestionPageRecyclerView = rootView.findViewById(id);
      if (suggestionPageRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces here as a
      // ClassCastException.
      return new SuggestionPageViewBinding((SuggestionPageCell) rootView,
          suggestionPageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
