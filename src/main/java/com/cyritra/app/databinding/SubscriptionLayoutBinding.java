/*
 * Declares the typed view fields for the subscription_layout data-binding layout and the static
 * entry points that create an instance. Every inflate and bind overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component. Those
 * counterparts hand the layout ID to ViewDataBinding, which inflates or maps the views and returns
 * the concrete subclass that fills these fields. The class is abstract, so callers obtain
 * instances through these static methods.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyritra.app.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SubscriptionLayoutBinding extends ViewDataBinding {
  /**
   * The view fields cover two TextInputLayout and AppCompatEditText pairs, three text views, one
   * image view and the root LinearLayout, all assigned once in the constructor.
   */
  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final AppCompatEditText expiryTextField;

  @NonNull
  public final LinearLayout linearLayoutSubscription;

  @NonNull
  public final AppCompatTextView paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodImage;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final TextInputLayout subscriptionLayout;

  @NonNull
  public final AppCompatEditText subscriptionTextField;

  @NonNull
  public final AppCompatTextView subscriptionTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding. The view arguments are stored exactly as given, with no null checks.
   */
  protected SubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout expiryLayout, AppCompatEditText expiryTextField,
      LinearLayout linearLayoutSubscription, AppCompatTextView paymentMethod,
      AppCompatImageView paymentMethodImage, AppCompatTextView paymentMethodTitle,
      TextInputLayout subscriptionLayout, AppCompatEditText subscriptionTextField,
      AppCompatTextView subscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryLayout = expiryLayout;
    this.expiryTextField = expiryTextField;
    this.linearLayoutSubscription = linearLayoutSubscription;
    this.paymentMethod = paymentMethod;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodTitle = paymentMethodTitle;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionTextField = subscriptionTextField;
    this.subscriptionTitle = subscriptionTitle;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.subscription_layout and returns the binding the library
    // creates for it. The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<SubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscription_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SubscriptionLayoutBinding>inflateInternal(inflater, R.layout.subscription_layout, null, false, bindingComponent);
  }

  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the binding for the view and layout ID as a ViewDataBinding.
    // The cast relies on the binding created for subscription_layout being a
    // SubscriptionLayoutBinding.
    return (SubscriptionLayoutBinding)bind(bindingComponent, view, R.layout.subscription_layout);
  }
}
