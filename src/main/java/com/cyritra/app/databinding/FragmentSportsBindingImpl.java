/*
 * Binds the sports list layout. The constructor maps the root LinearLayout to slot 0 and four
 * id-tagged views to slots 1 to 4. It wraps the app bar slot in its included layout binding and
 * passes the rest to the parent. Dirty flags then mark whether a bind pass is pending. With no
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

public class FragmentSportsBindingImpl extends FragmentSportsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The appBar id takes slot 1, matching the slot the private constructor wraps as an
        // included binding.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.statefulLayout, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public FragmentSportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5: four mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the root of an included layout, so AppBarBinding.bind wraps it when present,
        // and null is passed otherwise. Slots 2 to 4 are cast in parameter order.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? AppBarBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cz.garberix.jakub.view.SimpleStatefulLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets one dirty bit over the starting value of -1L. Both make
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // The bind pass is queued through the parent class instead of executing inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from construction until executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. Any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes never trigger a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write into views. Zeroing the flags marks the binding as
            // current.
            mDirtyFlags = 0;
        }
    }
}
