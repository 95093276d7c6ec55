/*
 * Provides typed references to the content_player_view layout: a ContentPlayerCell root with five
 * text views and a LinearLayout. bind searches the root's subtree for each child ID in a fixed
 * order, from category_title through title, and builds the binding only after all six are found.
 * The first absent ID is turned into its resource name for the NullPointerException message. Both
 * inflate overloads end in bind, so a freshly inflated layout gets the same checks as one bound
 * directly.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.ContentPlayer.ContentPlayerCell;

public final class ContentPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ContentPlayerCell rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView title;

  private ContentPlayerViewBinding(@NonNull ContentPlayerCell rootView,
      @NonNull TextView categoryTitle, @NonNull TextView dateTitle, @NonNull TextView description,
      @NonNull TextView liveBadge, @NonNull LinearLayout liveLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.dateTitle = dateTitle;
    this.description = description;
    this.liveBadge = liveBadge;
    this.liveLayout = liveLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ContentPlayerCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new ContentPlayerCell rather than the
    // parent. The parent, if any, only supplies layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so at a break id still names the view that was not
      // found.
      id = R.id.category_title;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.live_badge;
      TextView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to ContentPlayerCell comes after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all six views were found.
      return new ContentPlayerViewBinding((ContentPlayerCell) rootView, categoryTitle, dateTitle,
          description, liveBadge, liveLayout, title);
    }
    // Example message: "Missing required view with ID: com.cyritra.app:id/date_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
