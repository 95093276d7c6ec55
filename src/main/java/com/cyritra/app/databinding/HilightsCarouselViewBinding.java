/*
 * Binds the highlights section layout: a HilightsCell root holding a header title, a RecyclerView
 * and a view-all image. Both inflate methods funnel into bind. bind resolves the three children by
 * id in order and constructs the object only when all are found; otherwise it throws with the
 * resource name of the first missing id.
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
import com.cyritra.app.UXClasses.Layout.Hilights.HilightsCell;

public final class HilightsCarouselViewBinding implements ViewBinding {
    @NonNull
    private final HilightsCell rootView;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView viewAll;

    private HilightsCarouselViewBinding(@NonNull HilightsCell rootView,
            @NonNull AppCompatTextView headerTitle, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView viewAll) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.recyclerView = recyclerView;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public HilightsCell getRoot() {
        return rootView;
    }

    @NonNull
    public static HilightsCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HilightsCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation; adding to it happens
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.hilights_carousel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HilightsCarouselViewBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it still holds the id that
        // failed. For example, if header_title exists but recycler_view does not, the message
        // names recycler_view and view_all is never searched.
        missingId: {
            id = R.id.header_title;
            AppCompatTextView headerTitle = (AppCompatTextView) rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_all;
            AppCompatImageView viewAll = (AppCompatImageView) rootView.findViewById(id);
            if (viewAll == null) {
                break missingId;
            }

            // The root is cast to HilightsCell only after all children are found; a root of
            // another type throws ClassCastException here.
            return new HilightsCarouselViewBinding((HilightsCell) rootView, headerTitle, recyclerView, viewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
