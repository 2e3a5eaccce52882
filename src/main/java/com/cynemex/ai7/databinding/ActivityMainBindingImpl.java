/*
 * Builds ActivityMainBinding for the main layout by mapping 21 views found by id to slots 1 to 21
 * and taking slot 0, the root, as the DrawerLayout. mapBindings fills a 22-slot array from the
 * root, and the constructor casts each slot into the parent's fields, attaches the binding to the
 * root and marks it dirty. No variables or observed fields exist, so executeBindings only clears
 * the dirty flags.
 */
package com.cynemex.ai7.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are listed, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutEntry, 1);
        sViewsWithIds.put(R.id.cancelAccountEntry, 2);
        sViewsWithIds.put(R.id.closeDrawerEntry, 3);
        sViewsWithIds.put(R.id.compositionEntry, 4);
        // drawerLayout has no entry in this table; it is read from slot 0 instead of being looked
        // up by id.
        sViewsWithIds.put(R.id.drawerMenu, 5);
        sViewsWithIds.put(R.id.feedbackEntry, 6);
        sViewsWithIds.put(R.id.historyEntry, 7);
        sViewsWithIds.put(R.id.instructEntry, 8);
        sViewsWithIds.put(R.id.loginEntry, 9);
        sViewsWithIds.put(R.id.logoutEntry, 10);
        sViewsWithIds.put(R.id.payEntry, 11);
        sViewsWithIds.put(R.id.privacyPolicyEntry, 12);
        sViewsWithIds.put(R.id.reportEntry, 13);
        sViewsWithIds.put(R.id.shareEntry, 14);
        sViewsWithIds.put(R.id.thesisEntry, 15);
        sViewsWithIds.put(R.id.userAgreementEntry, 16);
        sViewsWithIds.put(R.id.userInfoLayout, 17);
        sViewsWithIds.put(R.id.usernameText, 18);
        sViewsWithIds.put(R.id.vipTag, 19);
        sViewsWithIds.put(R.id.yxmtEntry, 20);
        sViewsWithIds.put(R.id.zcwaEntry, 21);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to DrawerLayout, so the root must be a DrawerLayout or this cast throws.
        // Every other slot is a TextView except 17, the LinearLayout passed as userInfoLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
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
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag on root before setRootTag stores this binding on it.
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
        // Returns true for any id and keeps nothing, because no variable fields exist here.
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
     * The all-ones value set at construction is replaced by 1 in invalidateAll, so a pending pass
     * is reported until executeBindings sets the field to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
