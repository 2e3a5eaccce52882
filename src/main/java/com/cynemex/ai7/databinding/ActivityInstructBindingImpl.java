/*
 * Maps fifteen views of the Instruct layout onto the fields of ActivityInstructBinding, slot by
 * slot. The static table gives the ids slots 1 to 15 in the same order as the parent's parameters.
 * mapBindings fills a 16-slot array from the root, and the constructor casts each slot to
 * FrameLayout or TextView. Binding does nothing beyond resetting mDirtyFlags, since there are no
 * variables or observed fields.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityInstructBindingImpl extends ActivityInstructBinding {

    /**
     * sIncludes and sViewsWithIds are public and static, so all instances and any outside reader
     * share one table. The static block fills it once, before any constructor runs.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.copyGzzj, 3);
        sViewsWithIds.put(R.id.copyJcmb, 4);
        sViewsWithIds.put(R.id.copyKjjy, 5);
        sViewsWithIds.put(R.id.copyPpt, 6);
        sViewsWithIds.put(R.id.copyWbfy, 7);
        sViewsWithIds.put(R.id.copyXdth, 8);
        sViewsWithIds.put(R.id.copyXyjg, 9);
        sViewsWithIds.put(R.id.textGzzj, 10);
        sViewsWithIds.put(R.id.textKjjy, 11);
        sViewsWithIds.put(R.id.textPpt, 12);
        sViewsWithIds.put(R.id.textWbfy, 13);
        sViewsWithIds.put(R.id.textXdth, 14);
        sViewsWithIds.put(R.id.textXyjg, 15);
    }

    public ActivityInstructBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * This constructor is public, so a caller can pass its own array. That array needs at least 16
     * entries, with slot 1 a FrameLayout and slots 2 to 15 TextViews; otherwise the casts or index
     * reads fail.
     */
    public ActivityInstructBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Here the tag is cleared on the root parameter itself rather than on slot 0 of the array.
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
     * Although declared last, the field is set to all ones before the constructor body runs,
     * because field initializers execute right after super returns. invalidateAll then sets it to
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
