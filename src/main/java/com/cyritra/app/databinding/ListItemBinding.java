/*
 * Binds a single-view list item layout whose root is itself a TextView, so the root and the text
 * field refer to the same view.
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

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so setting text here changes what getRoot() shows.
     */
    @NonNull
    public final TextView text;

    private ListItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup: the root itself is the text view, and a root that is not a TextView throws
        // ClassCastException here.
        TextView text = (TextView) rootView;
        return new ListItemBinding(text, text);
    }
}
