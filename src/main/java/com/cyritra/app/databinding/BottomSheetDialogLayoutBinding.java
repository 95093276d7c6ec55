/*
 * Binds the bottom_sheet_dialog_layout views: the LinearLayout root, also exposed as
 * bottomSheetDialog, and three buttons. bind checks faq, privacy and terms in that order and
 * returns a binding only if each one is found beneath the root. A missing one raises a
 * NullPointerException whose message carries that ID's resource name. The inflate overloads differ
 * only in whether a parent is given and whether the view is added to it.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDialog;

  @NonNull
  public final AppCompatButton faq;

  @NonNull
  public final AppCompatButton privacy;

  @NonNull
  public final AppCompatButton terms;

  private BottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetDialog, @NonNull AppCompatButton faq,
      @NonNull AppCompatButton privacy, @NonNull AppCompatButton terms) {
    this.rootView = rootView;
    this.bottomSheetDialog = bottomSheetDialog;
    this.faq = faq;
    this.privacy = privacy;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below does the attaching, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any ID is checked. id is still unset here, but no break can happen before the faq
      // lookup assigns it.
      LinearLayout bottomSheetDialog = (LinearLayout) rootView;

      id = R.id.faq;
      AppCompatButton faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatButton privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatButton terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      return new BottomSheetDialogLayoutBinding((LinearLayout) rootView, bottomSheetDialog, faq,
          privacy, terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
