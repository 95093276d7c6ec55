/*
 * Declares the data-binding base for the profile layout, exposing its labels, input layouts, edit
 * texts, language spinner, logout button, version text and containing LinearLayout as final
 * fields. The inflate and bind factories pass R.layout.profile_layout and a binding component to
 * ViewDataBinding. ViewDataBinding creates the concrete binding for that layout and returns it as
 * this type. Overloads without a component use DataBindingUtil's default; the ones that take a
 * component are deprecated.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyritra.app.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
    /**
     * The name, surname and email inputs each come as a label, a TextInputLayout and an
     * AppCompatEditText.
     */
    @NonNull
    public final AppCompatTextView emailLabel;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final AppCompatEditText emailTextField;

    @NonNull
    public final AppCompatSpinner languageSpinner;

    @NonNull
    public final LinearLayout linearLayoutProfile;

    @NonNull
    public final AppCompatButton logoutButton;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AppCompatEditText nameTextField;

    @NonNull
    public final AppCompatTextView surnameLabel;

    @NonNull
    public final TextInputLayout surnameLayout;

    @NonNull
    public final AppCompatEditText surnameTextField;

    @NonNull
    public final AppCompatTextView version;

    /**
     * Parameters follow the fields in alphabetical order, and several share a type, such as the
     * three edit texts. A subclass that passes nameTextField and surnameTextField in swapped order
     * still compiles but binds the wrong views.
     */
    protected ProfileLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView emailLabel,
            TextInputLayout emailLayout, AppCompatEditText emailTextField,
            AppCompatSpinner languageSpinner, LinearLayout linearLayoutProfile,
            AppCompatButton logoutButton, AppCompatTextView nameLabel,
            TextInputLayout nameLayout, AppCompatEditText nameTextField,
            AppCompatTextView surnameLabel, TextInputLayout surnameLayout,
            AppCompatEditText surnameTextField, AppCompatTextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.emailTextField = emailTextField;
        this.languageSpinner = languageSpinner;
        this.linearLayoutProfile = linearLayoutProfile;
        this.logoutButton = logoutButton;
        this.nameLabel = nameLabel;
        this.nameLayout = nameLayout;
        this.nameTextField = nameTextField;
        this.surnameLabel = surnameLabel;
        this.surnameLayout = surnameLayout;
        this.surnameTextField = surnameTextField;
        this.version = version;
    }

    @NonNull
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true, in which case the inflated
        // view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root is neither attached nor given layout params
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_layout, null, false, component);
    }

    public static ProfileLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from profile_layout; a view from another layout
        // yields a different binding type and the cast throws.
        return (ProfileLayoutBinding) bind(component, view, R.layout.profile_layout);
    }
}
