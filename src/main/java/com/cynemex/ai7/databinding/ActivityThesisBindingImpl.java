/*
 * Fills the twelve view fields of its superclass. mapBindings walks the root's tree into a 13-slot
 * array, placing each view at the slot its id maps to, and the private constructor casts those
 * slots in the superclass parameter order. A public dirty-flag word, guarded by the instance lock,
 * marks a pending rebind. That rebind only clears the word, since the binding has no variables or
 * observed fields.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityThesisBindingImpl extends ActivityThesisBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow view order in the table, not letter order. For example, id b takes 1, d
        // takes 9, and a takes the last slot, 12.
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.g, 3);
        sViewsWithIds.put(R.id.h, 4);
        sViewsWithIds.put(R.id.i, 5);
        sViewsWithIds.put(R.id.j, 6);
        sViewsWithIds.put(R.id.k, 7);
        sViewsWithIds.put(R.id.l, 8);
        sViewsWithIds.put(R.id.d, 9);
        sViewsWithIds.put(R.id.e, 10);
        sViewsWithIds.put(R.id.f, 11);
        sViewsWithIds.put(R.id.a, 12);
    }
    /**
     * Declared before the constructor and set to all ones, then narrowed to 1 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityThesisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0 and the twelve mapped views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityThesisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field a receives bindings[12], the slot mapped from id a. Likewise d receives
        // bindings[9] and e receives the edit text at slot 10. A type mismatch in any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so later lookups from the view find it.
        setRootTag(root);
        // Leaves the binding with a pending rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class sets; executeBindings returns it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and none is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind sets no view properties; it only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
