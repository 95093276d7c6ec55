/*
 * Concrete binding for subscription_layout that maps the layout's views into the parent class's
 * fields and tracks pending work with a dirty-flag word. The public constructor collects the views
 * into an array indexed through sViewsWithIds. The private constructor casts each slot into its
 * field, tags the root and calls invalidateAll. Since nothing is bound, executeBindings only
 * clears the flags.
 */
package com.cyritra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyritra.app.R;

public class SubscriptionLayoutBindingImpl extends SubscriptionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so eight IDs plus the root need nine slots, which is the 9 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_title, 1);
        sViewsWithIds.put(R.id.subscription_layout, 2);
        sViewsWithIds.put(R.id.subscriptionTextField, 3);
        sViewsWithIds.put(R.id.expiry_layout, 4);
        sViewsWithIds.put(R.id.expiryTextField, 5);
        sViewsWithIds.put(R.id.payment_method_title, 6);
        sViewsWithIds.put(R.id.payment_method_image, 7);
        sViewsWithIds.put(R.id.payment_method, 8);
    }

    public SubscriptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubscriptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by the indices above. For example, expiry_layout was put at 4, so
        // bindings[4] becomes expiryLayout, and bindings[0], the root, becomes
        // linearLayoutSubscription. The local field count of 0 matches onFieldChange never
        // reacting.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
        this.linearLayoutSubscription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag word marks bindings as pending until executeBindings resets it to
                // 0. requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
