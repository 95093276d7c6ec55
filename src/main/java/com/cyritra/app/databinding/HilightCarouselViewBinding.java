/*
 * Wraps one inflated highlight card whose root is a HilightCell and exposes its date title,
 * divider, badges, category, image and title views as final fields. Callers get an instance by
 * inflating the layout through either inflate overload or by passing an existing view to bind.
 * Both routes end in bind, which looks up each child by id and only then calls the private
 * constructor. A missing child makes bind throw instead of returning a partial object, so every
 * public field is non-null once construction succeeds.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.Layout.Hilights.HilightCell;

public final class HilightCarouselViewBinding implements ViewBinding {
    /**
     * Kept apart from hilightCarouselCard, but bind passes the same view into both.
     */
    @NonNull
    private final HilightCell rootView;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextView divider;

    /**
     * This is the root view itself, not a child found by id, so it and getRoot() are the same
     * object.
     */
    @NonNull
    public final HilightCell hilightCarouselCard;

    @NonNull
    public final LinearLayout leftBadge;

    @NonNull
    public final TextView liveBadge;

    @NonNull
    public final TextView vodCategory;

    @NonNull
    public final AppCompatImageView vodImage;

    @NonNull
    public final TextView vodTitle;

    private HilightCarouselViewBinding(@NonNull HilightCell rootView, @NonNull TextView dateTitle,
            @NonNull TextView divider, @NonNull HilightCell hilightCarouselCard,
            @NonNull LinearLayout leftBadge, @NonNull TextView liveBadge,
            @NonNull TextView vodCategory, @NonNull AppCompatImageView vodImage,
            @NonNull TextView vodTitle) {
        this.rootView = rootView;
        this.dateTitle = dateTitle;
        this.divider = divider;
        this.hilightCarouselCard = hilightCarouselCard;
        this.leftBadge = leftBadge;
        this.liveBadge = liveBadge;
        this.vodCategory = vodCategory;
        this.vodImage = vodImage;
        this.vodTitle = vodTitle;
    }

    @Override
    @NonNull
    public HilightCell getRoot() {
        return rootView;
    }

    @NonNull
    public static HilightCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HilightCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is a separate step below, so bind runs on the
        // same root either way. If attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.hilight_carousel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HilightCarouselViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before the null check. A break out of this labelled
        // block therefore leaves id naming the first child not found. Lookups run in field order
        // and stop at the first miss.
        missingId: {
            id = R.id.date_title;
            TextView dateTitle = (TextView) rootView.findViewById(id);
            if (dateTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            TextView divider = (TextView) rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // A direct cast with no id lookup; a root that is not a HilightCell throws
            // ClassCastException here rather than the missing-id error.
            HilightCell hilightCarouselCard = (HilightCell) rootView;

            id = R.id.left_badge;
            LinearLayout leftBadge = (LinearLayout) rootView.findViewById(id);
            if (leftBadge == null) {
                break missingId;
            }

            id = R.id.live_badge;
            TextView liveBadge = (TextView) rootView.findViewById(id);
            if (liveBadge == null) {
                break missingId;
            }

            id = R.id.vod_category;
            TextView vodCategory = (TextView) rootView.findViewById(id);
            if (vodCategory == null) {
                break missingId;
            }

            id = R.id.vod_image;
            AppCompatImageView vodImage = (AppCompatImageView) rootView.findViewById(id);
            if (vodImage == null) {
                break missingId;
            }

            id = R.id.vod_title;
            TextView vodTitle = (TextView) rootView.findViewById(id);
            if (vodTitle == null) {
                break missingId;
            }

            return new HilightCarouselViewBinding((HilightCell) rootView, dateTitle, divider,
                    hilightCarouselCard, leftBadge, liveBadge, vodCategory, vodImage, vodTitle);
        }
        // Turns the failing id into its full resource name for the message, for example a missing
        // date_title is reported in the form package:id/date_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
