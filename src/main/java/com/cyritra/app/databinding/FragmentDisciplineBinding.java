/*
 * Binds R.layout.fragment_discipline without exposing any child views, so callers reach only the
 * root through the binding. The static inflate and bind methods are the entry points. The
 * overloads without a component pass DataBindingUtil's default one, and all of them end in
 * ViewDataBinding.inflateInternal or bind.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyritra.app.R;

public abstract class FragmentDisciplineBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the subclass passes only the root and the local field count.
   */
  protected FragmentDisciplineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDisciplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisciplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisciplineBinding>inflateInternal(inflater, R.layout.fragment_discipline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisciplineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisciplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDisciplineBinding>inflateInternal(inflater, R.layout.fragment_discipline, null, false, component);
  }

  public static FragmentDisciplineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisciplineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_discipline.
    return (FragmentDisciplineBinding)bind(component, view, R.layout.fragment_discipline);
  }
}
