/*
 * Binds a layout where the root frame is the only view kept. No id table is needed, and
 * mapBindings returns a 1-slot array whose slot 0 the constructor casts to FrameLayout. The
 * dirty-flag lifecycle is the same as in the other bindings: it starts at all ones, becomes 1 on
 * invalidateAll, and returns to 0 in executeBindings.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplLaunchBindingImpl extends ActivitySplLaunchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table is enough because the root is found from its own tag and placed in slot 0,
        // and no other view is mapped.
        sViewsWithIds = null;
    }

    public ActivitySplLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is all the array needs: slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivitySplLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself becomes rootLayout, so it must be a FrameLayout or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        root.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although this binding holds no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Stays nonzero from construction until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
