/*
 * Builds the binding for a fourteen-view layout. mapBindings fills a 15-slot array from the root's
 * tree, putting each view at the slot its id maps to. The private constructor then casts the slots
 * in the superclass parameter order, which does not follow slot order. A dirty-flag word under the
 * instance lock records a pending rebind. executeBindings only clears that word, since the binding
 * declares no variables and observes no fields.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityZcwaBindingImpl extends ActivityZcwaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 for back to 14 for adContainer. The eight creation items sit together
        // at 3 to 10, in numeric order.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.creationItem0, 3);
        sViewsWithIds.put(R.id.creationItem1, 4);
        sViewsWithIds.put(R.id.creationItem2, 5);
        sViewsWithIds.put(R.id.creationItem3, 6);
        sViewsWithIds.put(R.id.creationItem4, 7);
        sViewsWithIds.put(R.id.creationItem5, 8);
        sViewsWithIds.put(R.id.creationItem6, 9);
        sViewsWithIds.put(R.id.creationItem7, 10);
        sViewsWithIds.put(R.id.input, 11);
        sViewsWithIds.put(R.id.zcwa2222Entry, 12);
        sViewsWithIds.put(R.id.feedback, 13);
        sViewsWithIds.put(R.id.adContainer, 14);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityZcwaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 and fourteen mapped views at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityZcwaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order trace: adContainer comes first from slot 14, and creationItem0 to creationItem7
        // read slots 3 to 10. feedback reads 13, history 2, input 11 and the entry view 12. A type
        // mismatch in any slot throws during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        // Leaves one pending rebind, which clears the flags once it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; 0 means nothing is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value before the constructor
            // narrows it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled, though the binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any input, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind only zeroes the flags; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
