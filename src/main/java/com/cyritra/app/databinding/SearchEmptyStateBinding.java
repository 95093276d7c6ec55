/*
 * Holds the FrameLayout root of the search empty-state layout and its noSearchResult text view.
 * inflate funnels into bind, which either returns the binding or throws naming the missing child.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

/**
 * A view binding class for the layout search_empty_state
 */
public final class SearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView noSearchResult;

  private SearchEmptyStateBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView noSearchResult) {
    this.rootView = rootView;
    this.noSearchResult = noSearchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind expects; addView attaches it
    // afterward when asked.
    View root = inflater.inflate(R.layout.search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The one required child is looked up by id; a miss breaks out with id set for the error
    // message.
    missingId: {
      id = R.id.noSearchResult;
      AppCompatTextView noSearchResult = rootView.findViewById(R.id.noSearchResult);
      if (noSearchResult == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new SearchEmptyStateBinding((FrameLayout) rootView, noSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
