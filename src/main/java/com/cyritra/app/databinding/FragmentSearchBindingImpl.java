/*
 * Binds the search fragment layout. The constructor maps the root LinearLayout to slot 0 and nine
 * id-tagged views to slots 1 to 9. It wraps the app bar slot in the included layout's own binding
 * and hands everything to the parent. Dirty flags record whether a bind pass is pending. With no
 * variables or observed fields, a bind pass only clears them.
 */
package com.cyritra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyritra.app.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id takes the slot number the private constructor reads back. Inserting a new id
        // means shifting both the map and the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.searchBackButton, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.searchResult, 6);
        sViewsWithIds.put(R.id.showMore, 7);
        sViewsWithIds.put(R.id.statefulLayout, 8);
        sViewsWithIds.put(R.id.suggestionRecycle, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the root of the included app bar layout, so AppBarBinding.bind wraps it, and
        // null is passed if it is absent. Slots 2 to 9 are cast in parameter order. Slots 3 and 9
        // are both RecyclerViews, and slots 2 and 4 are both image views.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? AppBarBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (cz.garberix.jakub.view.SimpleStatefulLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's mapping tag and then calling setRootTag leaves this binding
        // retrievable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the single dirty bit. The field started at -1L, which is also treated
                // as dirty.
                mDirtyFlags = 0x1L;
        }
        // The bind pass is posted through the parent class, so executeBindings runs afterwards
        // rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is reported while any bit is set, which includes the state right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Each id and value is ignored, and the call still reports
        // success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never returns true to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind step, since no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
