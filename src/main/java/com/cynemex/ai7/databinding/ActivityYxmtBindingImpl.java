/*
 * Creates the binding for a ten-view layout. mapBindings fills an 11-slot array from the root's
 * tree using the id table, and the private constructor casts each slot to the type the superclass
 * parameter at that position expects. An instance-locked dirty-flag word records whether a rebind
 * is pending. executeBindings only clears it, because the binding has no variables or observed
 * fields.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityYxmtBindingImpl extends ActivityYxmtBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 10 in the table's order: back first, adContainer last.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.creationItem8, 3);
        sViewsWithIds.put(R.id.creationItem9, 4);
        sViewsWithIds.put(R.id.creationItem10, 5);
        sViewsWithIds.put(R.id.creationItem11, 6);
        sViewsWithIds.put(R.id.zcwaEntry, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.send, 9);
        sViewsWithIds.put(R.id.adContainer, 10);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityYxmtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, then the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityYxmtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. creationItem10 is the third argument but reads
        // bindings[5], and adContainer comes first from bindings[10]. A slot whose view has
        // another type makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-ones start value to 1, the only bit this binding uses.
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
        // Reports success for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Completing a rebind here only means zeroing the flags.
            mDirtyFlags = 0;
        }
    }
}
