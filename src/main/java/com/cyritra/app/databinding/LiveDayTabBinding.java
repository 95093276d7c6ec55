/*
 * Binds one day tab: a BorderFrameLayout root containing day, month and hidden-month text views.
 * inflate creates the tab from its layout and can add it to a parent. bind then resolves the three
 * text views in order and builds the binding only if all exist; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;
import com.cyritra.app.UXClasses.BorderFrameLayout;

public final class LiveDayTabBinding implements ViewBinding {
    @NonNull
    private final BorderFrameLayout rootView;

    @NonNull
    public final TextView day;

    @NonNull
    public final TextView month;

    /**
     * Found by its own id, month_hidden, distinct from month; both must exist for bind to succeed.
     */
    @NonNull
    public final TextView monthHidden;

    private LiveDayTabBinding(@NonNull BorderFrameLayout rootView, @NonNull TextView day,
            @NonNull TextView month, @NonNull TextView monthHidden) {
        this.rootView = rootView;
        this.day = day;
        this.month = month;
        this.monthHidden = monthHidden;
    }

    @Override
    @NonNull
    public BorderFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDayTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDayTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.live_day_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDayTabBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for the error message: day is searched first, then month, then
        // month_hidden. The first null wins, and later ids are not searched.
        missingId: {
            id = R.id.day;
            TextView day = (TextView) rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = (TextView) rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.month_hidden;
            TextView monthHidden = (TextView) rootView.findViewById(id);
            if (monthHidden == null) {
                break missingId;
            }

            // The BorderFrameLayout cast is only reached after all three text views are found.
            return new LiveDayTabBinding((BorderFrameLayout) rootView, day, month, monthHidden);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
