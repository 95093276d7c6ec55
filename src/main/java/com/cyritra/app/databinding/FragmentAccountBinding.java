/*
 * Gives the account fragment typed access to its layout: an app bar, two nested layout bindings,
 * two buttons and a stateful container. Callers get an instance from one of the inflate methods,
 * which inflate R.layout.fragment_account, or from bind on a view that is already inflated. Every
 * path ends in ViewDataBinding.inflateInternal or bind, and a subclass constructor supplies the
 * view references, which then stay fixed.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyritra.app.R;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * A nested binding for the included app bar, not a raw view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatButton btnProfile;

  @NonNull
  public final AppCompatButton btnSubscription;

  /**
   * Child binding for the included profile layout. The subclass registers it with
   * setContainedBinding, so its rebinds run through this binding.
   */
  @NonNull
  public final ProfileLayoutBinding profileLayoutId;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  @NonNull
  public final SubscriptionLayoutBinding subscriptionLayoutId;

  /**
   * Only a subclass can supply the views. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, AppCompatButton btnProfile, AppCompatButton btnSubscription, ProfileLayoutBinding profileLayoutId, SimpleStatefulLayout statefulLayout, SubscriptionLayoutBinding subscriptionLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnProfile = btnProfile;
    this.btnSubscription = btnSubscription;
    this.profileLayoutId = profileLayoutId;
    this.statefulLayout = statefulLayout;
    this.subscriptionLayoutId = subscriptionLayoutId;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. attachToRoot decides whether the inflated
    // root is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
