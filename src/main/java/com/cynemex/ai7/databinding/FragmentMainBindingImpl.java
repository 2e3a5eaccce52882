/*
 * Binds the main fragment's layout by locating its views once. The static table maps 23 view ids
 * to slots 1 to 23 of the array that mapBindings fills, with slot 0 holding the root. The second
 * constructor casts each slot to the typed field of FragmentMainBinding. The layout has no
 * variables or expressions, so the dirty-flag cycle only records that a rebind is pending:
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Null because the layout includes no other layouts; it is passed to mapBindings unchanged.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to slot index; each index must match the cast at the same position in the
     * second constructor, or a view lands in the wrong typed field or the cast fails.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the super constructor takes its views: eight ImageViews (1
        // to 8), six LinearLayouts (9 to 14), five RelativeLayouts (15 to 19), then four TextViews
        // (20 to 23).
        sViewsWithIds.put(R.id.historyClick, 1);
        sViewsWithIds.put(R.id.imageView11, 2);
        sViewsWithIds.put(R.id.imgImage, 3);
        sViewsWithIds.put(R.id.imgImage2, 4);
        sViewsWithIds.put(R.id.imgKl, 5);
        sViewsWithIds.put(R.id.imgLoad, 6);
        sViewsWithIds.put(R.id.imgWd, 7);
        sViewsWithIds.put(R.id.imgXx, 8);
        sViewsWithIds.put(R.id.linear, 9);
        sViewsWithIds.put(R.id.linear2, 10);
        sViewsWithIds.put(R.id.linear3, 11);
        sViewsWithIds.put(R.id.linear4, 12);
        sViewsWithIds.put(R.id.linear5, 13);
        sViewsWithIds.put(R.id.linear6, 14);
        sViewsWithIds.put(R.id.relativeLayout, 15);
        sViewsWithIds.put(R.id.relativeLayout2, 16);
        sViewsWithIds.put(R.id.relativeLayout3, 17);
        sViewsWithIds.put(R.id.relativeLayout4, 18);
        sViewsWithIds.put(R.id.relativeLayout5, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        sViewsWithIds.put(R.id.textView10, 21);
        sViewsWithIds.put(R.id.textView8, 22);
        sViewsWithIds.put(R.id.txtVersion, 23);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root in slot 0 plus the 23 mapped views, so the highest index,
        // 23, is the last one that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since nothing in this layout is observed;
        // the root view from slot 0 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the root view can
        // be traced back to this binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, because with no variables there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the value is dropped whatever the id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1; it is read and
     * written only under the instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
