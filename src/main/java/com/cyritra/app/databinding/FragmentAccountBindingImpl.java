/*
 * Wires the account fragment's views and its two included layouts into one binding. The static
 * tables tell mapBindings to fill an eight-slot array: slots 2, 3, 4 and 6 by view id, and slots 5
 * and 7 with child bindings for the layouts included inside the LinearLayout at slot 1. The
 * constructor registers both children. From then on, invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty flags and then forward to profileLayoutId
 * and subscriptionLayoutId, so parent and children rebind together.
 */
package com.cyritra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyritra.app.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The LinearLayout at slot 1 hosts the includes. profile_layout goes to slot 5 and
        // subscription_layout to slot 7, each as a binding for the matching layout id in the third
        // array. All three arrays must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"profile_layout", "subscription_layout"},
            new int[] {5, 7},
            new int[] {R.layout.profile_layout, R.layout.subscription_layout});
        // Slots 0, 1, 5 and 7 are absent here. Slots 0 and 1 are the two LinearLayouts kept in
        // mboundView0 and mboundView1, and slots 5 and 7 come from sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.btnProfile, 3);
        sViewsWithIds.put(R.id.btnSubscription, 4);
        sViewsWithIds.put(R.id.statefulLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two ids onFieldChange accepts. Slot 2 holds a plain View,
        // so the app bar binding is built here with AppBarBinding.bind, and null is passed when
        // the slot is empty. Slots 5 and 7 already hold bindings and are only cast.
        super(bindingComponent, root, 2
            , (bindings[2] != null) ? AppBarBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.cyritra.app.databinding.ProfileLayoutBinding) bindings[5]
            , (cz.garberix.jakub.view.SimpleStatefulLayout) bindings[6]
            , (com.cyritra.app.databinding.SubscriptionLayoutBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering both children before invalidateAll means a rebind request from either child
        // is routed through this binding.
        setContainedBinding(this.profileLayoutId);
        setContainedBinding(this.subscriptionLayoutId);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 is binary 111: three low bits, where the single-view bindings set only 0x1.
                // Any nonzero value reads as pending.
                mDirtyFlags = 0x7L;
        }
        // The children are invalidated outside the lock, and then one rebind is requested for the
        // whole tree.
        profileLayoutId.invalidateAll();
        subscriptionLayoutId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when this binding or either child still has work, checked in that order.
        if (profileLayoutId.hasPendingBindings()) {
            return true;
        }
        if (subscriptionLayoutId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two local fields declared in the constructor. Returning true for
        // them marks the change as needing a rebind, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return true;
            case 1 :
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first, then each child runs its pending bindings,
        // profile before subscription.
        executeBindingsOn(profileLayoutId);
        executeBindingsOn(subscriptionLayoutId);
    }
}
