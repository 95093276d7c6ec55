/*
 * Gives typed access to the search fragment layout. It holds the binding of an included app bar,
 * two RecyclerViews, two image views, an edit text, a result text view, a button and a stateful
 * layout. The inflate overloads create fragment_search, and the bind overloads wrap an existing
 * view from it. The concrete subclass supplies every reference once through the protected
 * constructor. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones that take a component.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyritra.app.R;
import cz.garberix.jakub.view.SimpleStatefulLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view. The included layout's views are
   * reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView searchBackButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatTextView searchResult;

  @NonNull
  public final AppCompatButton showMore;

  @NonNull
  public final SimpleStatefulLayout statefulLayout;

  /**
   * This is a second RecyclerView, separate from recyclerView, with its own field.
   */
  @NonNull
  public final RecyclerView suggestionRecycle;

  /**
   * The subclass must pass arguments in exactly this order. Two RecyclerViews and two
   * AppCompatImageViews share types, so swapping them would still compile and would silently mix
   * up the fields.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, AppCompatImageView closeButton, RecyclerView recyclerView, AppCompatImageView searchBackButton, AppCompatEditText searchEditText, AppCompatTextView searchResult, AppCompatButton showMore, SimpleStatefulLayout statefulLayout, RecyclerView suggestionRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.searchBackButton = searchBackButton;
    this.searchEditText = searchEditText;
    this.searchResult = searchResult;
    this.showMore = showMore;
    this.statefulLayout = statefulLayout;
    this.suggestionRecycle = suggestionRecycle;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_search. The general binding returned by inflateInternal
    // is cast to this type on that basis.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is left detached for the caller to add.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from fragment_search. The layout id passed here selects which binding
    // type is created before the cast.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
