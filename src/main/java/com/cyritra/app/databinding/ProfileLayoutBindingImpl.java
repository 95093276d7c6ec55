/*
 * Wraps the inflated profile layout. The constructor gathers its views into a 13-slot array and
 * passes them to the parent class. No variables or observable fields are bound, so the binding
 * only tracks whether a rebind is pending. That state is mDirtyFlags, shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's own lock.
 */
package com.cyritra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyritra.app.R;

public class ProfileLayoutBindingImpl extends ProfileLayoutBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example emailLabel to 1 and
        // version to 12. Slot 0 is not in the map and is passed on as linearLayoutProfile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailLabel, 1);
        sViewsWithIds.put(R.id.emailLayout, 2);
        sViewsWithIds.put(R.id.emailTextField, 3);
        sViewsWithIds.put(R.id.nameLabel, 4);
        sViewsWithIds.put(R.id.nameLayout, 5);
        sViewsWithIds.put(R.id.nameTextField, 6);
        sViewsWithIds.put(R.id.surnameLabel, 7);
        sViewsWithIds.put(R.id.surnameLayout, 8);
        sViewsWithIds.put(R.id.surnameTextField, 9);
        sViewsWithIds.put(R.id.language_spinner, 10);
        sViewsWithIds.put(R.id.logoutButton, 11);
        sViewsWithIds.put(R.id.version, 12);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to bit 0, and any nonzero value counts
     * as pending.
     */
    private long mDirtyFlags = -1L;

    public ProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 through 12: slot 0 plus one for each of the twelve mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.linearLayoutProfile.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction mDirtyFlags is 0x1, so this returns true; after
            // executeBindings it is 0, so it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding consists only of clearing the dirty bits.
            mDirtyFlags = 0;
        }
    }
}
