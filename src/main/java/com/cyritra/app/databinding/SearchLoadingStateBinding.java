/*
 * Holds the FrameLayout root of the search loading-state layout and its progress bar. inflate
 * funnels into bind, which returns the binding or throws naming the missing child.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

/**
 * A view binding class for the layout search_loading_state
 */
public final class SearchLoadingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar searchProgressBar;

  private SearchLoadingStateBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, as bind requires.
    View root = inflater.inflate(R.layout.search_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLoadingStateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The progress bar is the only required child; if it is not found, the break leaves id set for
    // the message below.
    missingId: {
      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = rootView.findViewById(R.id.searchProgressBar);
      if (searchProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new SearchLoadingStateBinding((FrameLayout) rootView, searchProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
