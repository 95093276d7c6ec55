/*
 * Gives typed access to the view-all layout: an included app bar binding, a header
 * AppCompatTextView, a RecyclerView and a stateful layout. The inflate overloads create
 * fragment_view_all, and the bind overloads wrap a view already inflated from it. The concrete
 * subclass sets each reference once through the protected constructor. The non-deprecated
 * overloads supply DataBindingUtil's default component and forward to the variants that take a
 * component explicitly.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyritra.app.R;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class FragmentViewAllBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view. Its own views are reached through this
   * object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  /**
   * The references are stored once in final fields. A subclass must pass them in this declared
   * order, or fields end up pointing at the wrong views.
   */
  protected FragmentViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, AppCompatTextView headerTitle, RecyclerView recyclerView, SimpleStatefulLayout statefulLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_view_all layout id is fixed here, and the cast of the general binding result to
    // this type relies on it.
    return ViewDataBinding.<FragmentViewAllBinding>inflateInternal(inflater, R.layout.fragment_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached. The caller adds it
    // to a container later.
    return ViewDataBinding.<FragmentViewAllBinding>inflateInternal(inflater, R.layout.fragment_view_all, null, false, component);
  }

  public static FragmentViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_view_all. The layout id picks the concrete
    // binding, which is then cast to this type.
    return (FragmentViewAllBinding)bind(component, view, R.layout.fragment_view_all);
  }
}
