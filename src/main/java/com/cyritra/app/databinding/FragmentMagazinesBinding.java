/*
 * Gives typed access to the magazines list layout: a RecyclerView, a stateful layout and a
 * SwipeRefreshLayout. The inflate overloads build fragment_magazines, and the bind overloads wrap
 * a view already built from it. In both cases the concrete subclass fills the three final view
 * fields through the protected constructor. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the variants that take a component explicitly.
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

public abstract class FragmentMagazinesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Each view is assigned once and the field is final, so these references never change for the
   * binding's life. Callers receive them already cast to their widget types, with no findViewById
   * calls needed.
   */
  protected FragmentMagazinesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SimpleStatefulLayout statefulLayout, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_magazines through data binding and returns the binding for
    // its root. It is cast to this abstract type because the layout id is fixed.
    return ViewDataBinding.<FragmentMagazinesBinding>inflateInternal(inflater, R.layout.fragment_magazines, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMagazinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the tree is not attached. The root's layout_ attributes are therefore
    // not resolved until a container adds the view.
    return ViewDataBinding.<FragmentMagazinesBinding>inflateInternal(inflater, R.layout.fragment_magazines, null, false, component);
  }

  public static FragmentMagazinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMagazinesBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view inflated from fragment_magazines. The layout id is passed so the
    // matching binding type is built and then cast here.
    return (FragmentMagazinesBinding)bind(component, view, R.layout.fragment_magazines);
  }
}
