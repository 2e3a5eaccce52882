/*
 * Data binding for a fragment layout with seventeen id-bearing child views and no bound variables.
 * A static table gives each view id a slot number; the one-argument constructor has mapBindings
 * walk the view tree into an eighteen-slot array, slot 0 being the root. The array constructor
 * then casts the slots into the base constructor's parameters, tags the root and calls
 * invalidateAll. A single mDirtyFlags word, read and written under synchronized(this), tracks
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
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

public class FragmentCreationBindingImpl extends FragmentCreationBinding  {

    /**
     * No included layouts, so mapBindings is given null for sIncludes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array; slots 1 to 17 are used
        // and slot 0 is left for the root, so each number here must match the index cast in the
        // array constructor, e.g. historyClick goes to slot 3 and is read back as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPeople, 1);
        sViewsWithIds.put(R.id.imgSearchClick, 2);
        sViewsWithIds.put(R.id.historyClick, 3);
        sViewsWithIds.put(R.id.relClickWSt, 4);
        sViewsWithIds.put(R.id.tval1, 5);
        sViewsWithIds.put(R.id.tvalg2, 6);
        sViewsWithIds.put(R.id.imgalg1, 7);
        sViewsWithIds.put(R.id.relClickTst, 8);
        sViewsWithIds.put(R.id.tval2, 9);
        sViewsWithIds.put(R.id.tvalg, 10);
        sViewsWithIds.put(R.id.imgalg2, 11);
        sViewsWithIds.put(R.id.relTxlj, 12);
        sViewsWithIds.put(R.id.tval3, 13);
        sViewsWithIds.put(R.id.tvalg3, 14);
        sViewsWithIds.put(R.id.imgalg3, 15);
        sViewsWithIds.put(R.id.recyclerViewTop, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public FragmentCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the array size: seventeen mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding there are no observable local fields; the casts follow
        // the base constructor's parameter order, not slot order, so recyclerView comes from slot
        // 17 and recyclerViewTop from slot 16.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the layout's top-level view, which must be a LinearLayout or this cast
        // throws ClassCastException.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the passed-in root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the single bit replaces the all-ones initial value, leaving one
                // pending flag that requestRebind then acts on.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones value from construction, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so executing bindings only clears the pending state
            // under the same lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
