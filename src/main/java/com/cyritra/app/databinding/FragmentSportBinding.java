/*
 * Gives typed access to the sport fragment layout: two image buttons, an AppBarLayout, a
 * RecyclerView and a stateful layout. The inflate overloads build fragment_sport, and the bind
 * overloads wrap a view already inflated from it. In both cases the concrete subclass stores each
 * view once through the protected constructor. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the overloads taking an explicit component.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyritra.app.R;
import com.google.android.material.appbar.AppBarLayout;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class FragmentSportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  /**
   * This field holds the layout's AppBarLayout view directly, not an included binding.
   */
  @NonNull
  public final AppBarLayout navbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  /**
   * The subclass must pass arguments in this exact order. back and search are both
   * AppCompatImageButton, so swapping them would compile and would bind the wrong button to each
   * field.
   */
  protected FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton back, AppBarLayout navbar, RecyclerView recyclerView, AppCompatImageButton search, SimpleStatefulLayout statefulLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.search = search;
    this.statefulLayout = statefulLayout;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed fragment_sport layout id is what makes casting the general binding result to this
    // type valid.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached. The caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
  }

  public static FragmentSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view built from fragment_sport yields this binding. The layout id selects the
    // concrete type, which is then cast.
    return (FragmentSportBinding)bind(component, view, R.layout.fragment_sport);
  }
}
