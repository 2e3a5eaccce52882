/*
 * Collects the views of a form layout: two edit fields with counters, a style toggle with an arrow
 * and a list, five aspect-ratio options, a resolution row, a seek bar with a number field, a
 * generate button and a frame for extra content. mapBindings fills a 40-slot array by matching
 * view ids against the table. The private array constructor then passes the slots to the
 * superclass in its parameter order, which differs from slot order. Dirty flags guarded by the
 * instance lock mark whether a rebind is pending. executeBindings only clears them, since no
 * variables or observed fields exist.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityTextGeneratePicBindingImpl extends ActivityTextGeneratePicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 39. Each ratio option takes five consecutive
        // slots in the same pattern: container, inner layout, shape view, label, tag. For example,
        // 1x1 uses 9 to 13 and 16x9 uses 29 to 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvContentCount, 3);
        sViewsWithIds.put(R.id.etNegative, 4);
        sViewsWithIds.put(R.id.tvNegativeCount, 5);
        sViewsWithIds.put(R.id.llStyleToggle, 6);
        sViewsWithIds.put(R.id.ivArrow, 7);
        sViewsWithIds.put(R.id.rvStyle, 8);
        sViewsWithIds.put(R.id.llRatio1x1, 9);
        sViewsWithIds.put(R.id.rlRatio1x1, 10);
        sViewsWithIds.put(R.id.viewShape1x1, 11);
        sViewsWithIds.put(R.id.tvRatio1x1, 12);
        sViewsWithIds.put(R.id.tvTag1x1, 13);
        sViewsWithIds.put(R.id.llRatio3x4, 14);
        sViewsWithIds.put(R.id.rlRatio3x4, 15);
        sViewsWithIds.put(R.id.viewShape3x4, 16);
        sViewsWithIds.put(R.id.tvRatio3x4, 17);
        sViewsWithIds.put(R.id.tvTag3x4, 18);
        sViewsWithIds.put(R.id.llRatio4x3, 19);
        sViewsWithIds.put(R.id.rlRatio4x3, 20);
        sViewsWithIds.put(R.id.viewShape4x3, 21);
        sViewsWithIds.put(R.id.tvRatio4x3, 22);
        sViewsWithIds.put(R.id.tvTag4x3, 23);
        sViewsWithIds.put(R.id.llRatio9x16, 24);
        sViewsWithIds.put(R.id.rlRatio9x16, 25);
        sViewsWithIds.put(R.id.viewShape9x16, 26);
        sViewsWithIds.put(R.id.tvRatio9x16, 27);
        sViewsWithIds.put(R.id.tvTag9x16, 28);
        sViewsWithIds.put(R.id.llRatio16x9, 29);
        sViewsWithIds.put(R.id.rlRatio16x9, 30);
        sViewsWithIds.put(R.id.viewShape16x9, 31);
        sViewsWithIds.put(R.id.tvRatio16x9, 32);
        sViewsWithIds.put(R.id.tvTag16x9, 33);
        sViewsWithIds.put(R.id.llResolution, 34);
        sViewsWithIds.put(R.id.tvResolution, 35);
        sViewsWithIds.put(R.id.sbNumber, 36);
        sViewsWithIds.put(R.id.etNumber, 37);
        sViewsWithIds.put(R.id.btnGenerate, 38);
        // adContainer gets the highest slot, 39, which sets the array size below.
        sViewsWithIds.put(R.id.adContainer, 39);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll later replaces this with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTextGeneratePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots cover indices 0 to 39, with 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityTextGeneratePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is
        // bindings[39], the adContainer frame; the seventh is bindings[1], the view with id
        // ivBack, cast to TextView. Each cast must match the inflated view's type, or construction
        // throws.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.SeekBar) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Ends construction with a pending rebind so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag bit; the lock keeps a concurrent executeBindings from
            // interleaving with this write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero value, including the initial all-ones state.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind writes nothing to any view; it only marks the pending work as done.
            mDirtyFlags = 0;
        }
    }
}
