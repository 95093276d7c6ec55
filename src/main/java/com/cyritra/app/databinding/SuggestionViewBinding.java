/*
 * Binds the suggestion_view layout: a FrameLayout root containing a SuggestionCell and a title
 * TextView, each found by ID. The inflate methods create the tree and pass its root to bind. The
 * binding then exposes the root and both of those views.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.Search.View.Adapter.Cells.SuggestionCell;

public final class SuggestionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuggestionCell suggestionCard;

  @NonNull
  public final TextView suggestionTitle;

  private SuggestionViewBinding(@NonNull FrameLayout rootView,
      @NonNull SuggestionCell suggestionCard, @NonNull TextView suggestionTitle) {
    this.rootView = rootView;
    this.suggestionCard = suggestionCard;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the new FrameLayout, not the parent, is returned. The
    // parent still supplies layout params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.suggestion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, card then title, and whichever is absent first is left in id and named
    // by its resource name in the thrown exception. A layout missing both views therefore reports
    // only suggestion_card.
    missingId: {
      id = R.id.suggestion_card;
      SuggestionCell suggestionCard = rootView.findViewById(id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      TextView suggestionTitle = rootView.findViewById(id);
      if (suggestionTitle == null) {
        break missingId;
      }

      return new SuggestionViewBinding((FrameLayout) rootView, suggestionCard, suggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
