/*
 * Holds typed references to the player layout's seven views and offers static ways to inflate
 * R.layout.activity_player or bind a view that already exists. appBar is the binding of an
 * included app bar layout, not a raw view. Each overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload gives the layout id to ViewDataBinding, which creates the instance.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyritra.app.R;
import com.valsafen.android.api.ValsaFenView;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  /**
   * A nested binding, so the app bar's own views are reached through appBar's fields.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final FrameLayout framelayoutActivity;

  @NonNull
  public final LinearLayout landPor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  @NonNull
  public final ValsaFenView valsaFenView;

  /**
   * These final fields are set only here, from the views a subclass found.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, FrameLayout frameLayoutContainer, FrameLayout framelayoutActivity, LinearLayout landPor, RecyclerView recyclerView, SimpleStatefulLayout statefulLayout, ValsaFenView valsaFenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frameLayoutContainer = frameLayoutContainer;
    this.framelayoutActivity = framelayoutActivity;
    this.landPor = landPor;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
    this.valsaFenView = valsaFenView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes produce no layout parameters.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an activity_player layout.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
