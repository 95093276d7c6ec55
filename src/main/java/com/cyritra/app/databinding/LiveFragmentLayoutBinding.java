/*
 * Declares the data-binding base for the live fragment layout, holding its RecyclerView and a
 * SimpleStatefulLayout. Concrete construction is left to ViewDataBinding. The inflate and bind
 * factories hand it the layout id and a binding component, and it creates the binding registered
 * for that layout and returns it as this type. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyritra.app.R;

import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class LiveFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SimpleStatefulLayout statefulLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * below passes 0.
     */
    protected LiveFragmentLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView,
            SimpleStatefulLayout statefulLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statefulLayout = statefulLayout;
    }

    @NonNull
    public static LiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class ViewDataBinding creates; the result is
        // returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_fragment_layout, null, false, component);
    }

    public static LiveFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of live_fragment_layout; ViewDataBinding.bind creates the binding
        // for that layout id, and the cast fails if it yields a different type.
        return (LiveFragmentLayoutBinding) bind(component, view, R.layout.live_fragment_layout);
    }
}
