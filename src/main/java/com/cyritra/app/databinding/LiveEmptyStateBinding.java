/*
 * Binds the empty state for the live screen: a FrameLayout root with one AppCompatTextView for the
 * message. bind either returns a binding holding both views or throws with the resource name of
 * the missing text id.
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

public final class LiveEmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView emptyText;

    private LiveEmptyStateBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; the addView below does that, so
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.live_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is emptyText in camel case, unlike the snake-case ids of the other layouts;
            // renaming it in the layout means changing it here too.
            id = R.id.emptyText;
            AppCompatTextView emptyText = (AppCompatTextView) rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            return new LiveEmptyStateBinding((FrameLayout) rootView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
