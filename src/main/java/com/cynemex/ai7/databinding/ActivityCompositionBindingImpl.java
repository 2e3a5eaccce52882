/*
 * Connects an inflated layout to the eight typed view references declared by
 * ActivityCompositionBinding and tracks whether a rebind is pending. The one-argument constructor
 * has mapBindings walk the root into a nine-slot array, casts each slot into the superclass
 * constructor, tags the root and marks everything dirty. No variables or observed fields exist, so
 * a rebind only clears the dirty mask.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityCompositionBindingImpl extends ActivityCompositionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id names the array slot where mapBindings stores that view. Slot 0 holds the root,
        // so numbering starts at 1. For example, R.id.back lands in slot 1 and reaches the
        // superclass as a TextView.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.clearIcon, 5);
        sViewsWithIds.put(R.id.clearLabel, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
    /**
     * Pending-work mask that starts with every bit set. The constructor's invalidateAll call
     * resets it to 0x1, so a first bind is always pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCompositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCompositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 8 (a FrameLayout)
        // goes first and slot 1 second. A cast throws ClassCastException if the layout's view has
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // The layout tag is cleared first, and then setRootTag records this binding on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true until
            // executeBindings runs.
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
        // Reports every variable id as handled but stores nothing, since this class has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only zeroes the mask.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
