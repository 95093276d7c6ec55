/*
 * Holds typed references to the login layout's email and password fields, its enter and forgot
 * buttons and its remember checkbox. Static methods inflate R.layout.activity_login or bind a view
 * that already exists. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes one. That
 * overload gives the layout id to ViewDataBinding, which builds the instance.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyritra.app.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText emailTextField;

  @NonNull
  public final AppCompatButton enterButton;

  @NonNull
  public final AppCompatButton forgotButton;

  @NonNull
  public final AppCompatEditText passwordTextField;

  @NonNull
  public final AppCompatCheckBox remember;

  /**
   * Subclasses pass in the views they found; these final fields are set only here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText emailTextField, AppCompatButton enterButton, AppCompatButton forgotButton, AppCompatEditText passwordTextField, AppCompatCheckBox remember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextField = emailTextField;
    this.enterButton = enterButton;
    this.forgotButton = forgotButton;
    this.passwordTextField = passwordTextField;
    this.remember = remember;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
