/*
 * Gives typed access to the sports list layout: an included app bar binding, a RecyclerView, a
 * stateful layout and a SwipeRefreshLayout. The inflate overloads build fragment_sports, and the
 * bind overloads wrap a view already built from it. Each reference is set once through the
 * protected constructor. The non-deprecated overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones that take an explicit component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cyritra.app.R;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class FragmentSportsBinding extends ViewDataBinding {
  /**
   * This holds the binding of an included layout rather than a single view. The included layout's
   * views are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The four references are assigned once to final fields. The concrete subclass passes them in
   * this parameter order.
   */
  protected FragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, RecyclerView recyclerView, SimpleStatefulLayout statefulLayout, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_sports, which justifies casting the general result of
    // inflateInternal to this type.
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached tree. Its root's layout_
    // attributes are not applied until it is added somewhere.
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, null, false, component);
  }

  public static FragmentSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works for a view inflated from fragment_sports. The layout id determines which concrete
    // binding is created before the cast.
    return (FragmentSportsBinding)bind(component, view, R.layout.fragment_sports);
  }
}
