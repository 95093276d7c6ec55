/*
 * Binds the loading_state layout, a ScrollView root with no child views exposed, so bind only
 * checks and casts the root.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private LoadingStateBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; adding to it happens below and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.loading_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        // With no children to resolve, failure comes only from this null check or from the
        // ScrollView cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingStateBinding((ScrollView) rootView);
    }
}
