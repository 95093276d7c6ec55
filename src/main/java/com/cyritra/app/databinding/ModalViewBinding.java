/*
 * Binds the modal_view layout: a LinearLayout root with two buttons, description and title text
 * views, and an icon. Callers get an instance from inflate, optionally attached to a parent, or
 * from bind on an existing view. bind resolves the five children by id in a fixed order and throws
 * with the resource name of the first one absent, so a returned binding never has a null field.
 */
package com.cyritra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.R;

public final class ModalViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * modalButton and modalCloseButton are separate Button views found by different ids; neither
     * one is the root.
     */
    @NonNull
    public final Button modalButton;

    @NonNull
    public final Button modalCloseButton;

    @NonNull
    public final TextView modalDescription;

    @NonNull
    public final AppCompatImageView modalIcon;

    @NonNull
    public final TextView modalTitle;

    private ModalViewBinding(@NonNull LinearLayout rootView, @NonNull Button modalButton,
            @NonNull Button modalCloseButton, @NonNull TextView modalDescription,
            @NonNull AppCompatImageView modalIcon, @NonNull TextView modalTitle) {
        this.rootView = rootView;
        this.modalButton = modalButton;
        this.modalCloseButton = modalCloseButton;
        this.modalDescription = modalDescription;
        this.modalIcon = modalIcon;
        this.modalTitle = modalTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModalViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; if attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.modal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is button, close button, description, icon, title. A break leaves id at the
        // first miss; for example, if only modal_icon is absent, the error names modal_icon and
        // modal_title is never searched.
        missingId: {
            id = R.id.modal_button;
            Button modalButton = (Button) rootView.findViewById(id);
            if (modalButton == null) {
                break missingId;
            }

            id = R.id.modal_close_button;
            Button modalCloseButton = (Button) rootView.findViewById(id);
            if (modalCloseButton == null) {
                break missingId;
            }

            id = R.id.modal_description;
            TextView modalDescription = (TextView) rootView.findViewById(id);
            if (modalDescription == null) {
                break missingId;
            }

            id = R.id.modal_icon;
            AppCompatImageView modalIcon = (AppCompatImageView) rootView.findViewById(id);
            if (modalIcon == null) {
                break missingId;
            }

            id = R.id.modal_title;
            TextView modalTitle = (TextView) rootView.findViewById(id);
            if (modalTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children resolve.
            return new ModalViewBinding((LinearLayout) rootView, modalButton, modalCloseButton,
                    modalDescription, modalIcon, modalTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
