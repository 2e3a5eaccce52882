/*
 * Maps 38 views found by id onto the fields of ActivityImageGeneratePicBinding. These include
 * image and arrow views, four style groups, two seek bars with their edit fields, several
 * TextViews and a FrameLayout. The id table numbers the views 1 to 38, mapBindings fills a 39-slot
 * array from the root, and the private constructor casts each slot to its widget type and passes
 * it to the parent. No variables or observed fields exist, so binding work comes down to setting
 * and clearing mDirtyFlags.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityImageGeneratePicBindingImpl extends ActivityImageGeneratePicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this list, not the parent's parameter order. Adding a
        // view means appending a new index, raising the size passed to mapBindings, and putting
        // its cast at the matching parameter position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.linAddPic, 2);
        sViewsWithIds.put(R.id.tvPicHint, 3);
        sViewsWithIds.put(R.id.rlPic, 4);
        sViewsWithIds.put(R.id.ivPic, 5);
        sViewsWithIds.put(R.id.etContent, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.linArrow, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.recyclerStyle, 10);
        sViewsWithIds.put(R.id.linStyle1, 11);
        sViewsWithIds.put(R.id.rlStyle1, 12);
        sViewsWithIds.put(R.id.viewStyle1, 13);
        sViewsWithIds.put(R.id.tvStyleTitle1, 14);
        sViewsWithIds.put(R.id.tvStyleTag1, 15);
        sViewsWithIds.put(R.id.linStyle2, 16);
        sViewsWithIds.put(R.id.rlStyle2, 17);
        sViewsWithIds.put(R.id.viewStyle2, 18);
        sViewsWithIds.put(R.id.tvStyleTitle2, 19);
        sViewsWithIds.put(R.id.tvStyleTag2, 20);
        sViewsWithIds.put(R.id.linStyle3, 21);
        sViewsWithIds.put(R.id.rlStyle3, 22);
        sViewsWithIds.put(R.id.viewStyle3, 23);
        sViewsWithIds.put(R.id.tvStyleTitle3, 24);
        sViewsWithIds.put(R.id.tvStyleTag3, 25);
        sViewsWithIds.put(R.id.linStyle4, 26);
        sViewsWithIds.put(R.id.rlStyle4, 27);
        sViewsWithIds.put(R.id.viewStyle4, 28);
        sViewsWithIds.put(R.id.tvStyleTitle4, 29);
        sViewsWithIds.put(R.id.tvStyleTag4, 30);
        sViewsWithIds.put(R.id.linResolution, 31);
        sViewsWithIds.put(R.id.tvResolution, 32);
        sViewsWithIds.put(R.id.seekBarNum, 33);
        sViewsWithIds.put(R.id.etPicNum, 34);
        sViewsWithIds.put(R.id.seekBarFreedom, 35);
        sViewsWithIds.put(R.id.etFreedom, 36);
        sViewsWithIds.put(R.id.tvGenerate, 37);
        sViewsWithIds.put(R.id.adLayout, 38);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityImageGeneratePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 covers indexes 0 through 38: the root slot plus every listed id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityImageGeneratePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters come in their own order, not by index. Slot 38 (adLayout) is
        // passed first as a FrameLayout, then slots 6, 36 and 34 as EditTexts. Swapping two slots
        // of the same type, such as the style title TextViews 14, 19, 24 and 29, would still
        // compile and run but would point fields at the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[34]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from that view later. This runs
        // after the tag on slot 0 has been reset.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding so a flag write from another thread cannot interleave with
        // executeBindings clearing the same field.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a pass that ends in executeBindings, instead of running
        // it immediately.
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
        // Stores nothing and returns true for any variableId, because this class has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
