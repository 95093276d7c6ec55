/*
 * Binds the home_loading_state layout, whose root is a ScrollView and which exposes no child
 * views, so binding only checks and casts the root.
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

public final class HomeLoadingStateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private HomeLoadingStateBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation; the addView below is a
        // separate step and requires a non-null parent.
        View root = inflater.inflate(R.layout.home_loading_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLoadingStateBinding bind(@NonNull View rootView) {
        // There are no child ids to look up, so this null check and the ScrollView cast below are
        // the only ways bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeLoadingStateBinding((ScrollView) rootView);
    }
}
