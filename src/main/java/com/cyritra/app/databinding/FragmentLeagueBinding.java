/*
 * Exposes the league fragment's back and search buttons, its AppBarLayout, list and stateful
 * container from R.layout.fragment_league, all as plain views. Callers get it through the static
 * inflate or bind methods. Those without a component use DataBindingUtil's default one, and all of
 * them route to ViewDataBinding.inflateInternal or bind. The view fields are final and filled once
 * by the subclass constructor.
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

public abstract class FragmentLeagueBinding extends ViewDataBinding {
  /**
   * back and search are both AppCompatImageButton, so swapping them still compiles. The subclass
   * passes them from slots 1 and 4.
   */
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppBarLayout navbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  /**
   * Argument order must follow the subclass's slot reads: back, navbar, recyclerView, search,
   * statefulLayout.
   */
  protected FragmentLeagueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton back, AppBarLayout navbar, RecyclerView recyclerView, AppCompatImageButton search, SimpleStatefulLayout statefulLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.search = search;
    this.statefulLayout = statefulLayout;
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeagueBinding>inflateInternal(inflater, R.layout.fragment_league, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeagueBinding>inflateInternal(inflater, R.layout.fragment_league, null, false, component);
  }

  public static FragmentLeagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_league.
    return (FragmentLeagueBinding)bind(component, view, R.layout.fragment_league);
  }
}
