/*
 * Exposes the live home fragment's views from R.layout.fragment_live_home: a text app bar as its
 * own AppBarTextBinding, two text views, a TabLayout of days and a ViewPager. The static inflate
 * and bind methods are the entry points. The overloads without a component fall back to
 * DataBindingUtil's default one, and all of them reach ViewDataBinding.inflateInternal or bind. A
 * subclass constructor fills each final field once.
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
import androidx.viewpager.widget.ViewPager;
import com.cyritra.app.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLiveHomeBinding extends ViewDataBinding {
  /**
   * Nested binding for the included app bar, typed AppBarTextBinding rather than the AppBarBinding
   * used by the home and account screens.
   */
  @NonNull
  public final AppBarTextBinding appBar;

  @NonNull
  public final AppCompatTextView monthTitle;

  @NonNull
  public final AppCompatTextView scheduled;

  /**
   * TabLayout and ViewPager are separate fields. This class does not link them, so any pairing has
   * to happen in the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabsDays;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the views as given. The field count is passed to ViewDataBinding for observable field
   * tracking.
   */
  protected FragmentLiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarTextBinding appBar, AppCompatTextView monthTitle, AppCompatTextView scheduled, TabLayout tabsDays, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.monthTitle = monthTitle;
    this.scheduled = scheduled;
    this.tabsDays = tabsDays;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveHomeBinding>inflateInternal(inflater, R.layout.fragment_live_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveHomeBinding>inflateInternal(inflater, R.layout.fragment_live_home, null, false, component);
  }

  public static FragmentLiveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_live_home.
    return (FragmentLiveHomeBinding)bind(component, view, R.layout.fragment_live_home);
  }
}
