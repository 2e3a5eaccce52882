/*
 * Turns an inflated view tree into an ActivityPicComprehendBinding. mapBindings fills a 23-slot
 * array: slot 0 holds the root and slots 1-22 hold the views whose ids are listed in
 * sViewsWithIds. The private constructor casts each slot to its type and passes them to the parent
 * in field order. It then clears the root's tag, replaces it with this binding, and calls
 * invalidateAll to schedule a rebind. No variables or observed fields exist, so executeBindings
 * only clears the dirty flags.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityPicComprehendBindingImpl extends ActivityPicComprehendBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these puts, not the field letters. For example, R.id.d
        // is slot 1 and R.id.a is slot 19, so the constructor passes bindings[19] first because a
        // is the first parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.u, 2);
        sViewsWithIds.put(R.id.v, 3);
        sViewsWithIds.put(R.id.p, 4);
        sViewsWithIds.put(R.id.h, 5);
        sViewsWithIds.put(R.id.q, 6);
        sViewsWithIds.put(R.id.i, 7);
        sViewsWithIds.put(R.id.f, 8);
        sViewsWithIds.put(R.id.o, 9);
        sViewsWithIds.put(R.id.r, 10);
        sViewsWithIds.put(R.id.e, 11);
        sViewsWithIds.put(R.id.n, 12);
        sViewsWithIds.put(R.id.c, 13);
        sViewsWithIds.put(R.id.b, 14);
        sViewsWithIds.put(R.id.m, 15);
        sViewsWithIds.put(R.id.t, 16);
        sViewsWithIds.put(R.id.g, 17);
        sViewsWithIds.put(R.id.s, 18);
        sViewsWithIds.put(R.id.a, 19);
        sViewsWithIds.put(R.id.l, 20);
        sViewsWithIds.put(R.id.k, 21);
        sViewsWithIds.put(R.id.j, 22);
    }
    /**
     * All 64 bits are set until the constructor's invalidateAll narrows the value to 1. Any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPicComprehendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: 22 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityPicComprehendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.cynemex.ai7.view.imagezoom.ImageViewTouch) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Slot 0 is the same root view. Its tag was cleared just above and is replaced here by
        // this binding.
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
        return true;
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
}
