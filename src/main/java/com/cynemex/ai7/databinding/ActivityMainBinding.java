/*
 * Holds final references to the main layout's views: one DrawerLayout, one LinearLayout and twenty
 * TextViews. The constructor sets each of them once, and they are exposed as public fields for
 * code holding the binding.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutEntry;
    @NonNull
    public final TextView cancelAccountEntry;
    @NonNull
    public final TextView closeDrawerEntry;
    @NonNull
    public final TextView compositionEntry;
    /**
     * Unlike the other fields, this one is not found by id. ActivityMainBindingImpl fills it from
     * slot 0 of the mapped array, the root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final TextView drawerMenu;
    @NonNull
    public final TextView feedbackEntry;
    @NonNull
    public final TextView historyEntry;
    @NonNull
    public final TextView instructEntry;
    @NonNull
    public final TextView loginEntry;
    @NonNull
    public final TextView logoutEntry;
    @NonNull
    public final TextView payEntry;
    @NonNull
    public final TextView privacyPolicyEntry;
    @NonNull
    public final TextView reportEntry;
    @NonNull
    public final TextView shareEntry;
    @NonNull
    public final TextView thesisEntry;
    @NonNull
    public final TextView userAgreementEntry;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView vipTag;
    @NonNull
    public final TextView yxmtEntry;
    @NonNull
    public final TextView zcwaEntry;

    /**
     * Parameters arrive in the same order as the fields, with drawerLayout fifth. The subclass
     * passes slot 0 in that position and slots 1 to 21 around it, so inserting a field means
     * shifting both this parameter list and those slot references.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutEntry, TextView cancelAccountEntry, TextView closeDrawerEntry, TextView compositionEntry, DrawerLayout drawerLayout, TextView drawerMenu, TextView feedbackEntry, TextView historyEntry, TextView instructEntry, TextView loginEntry, TextView logoutEntry, TextView payEntry, TextView privacyPolicyEntry, TextView reportEntry, TextView shareEntry, TextView thesisEntry, TextView userAgreementEntry, LinearLayout userInfoLayout, TextView usernameText, TextView vipTag, TextView yxmtEntry, TextView zcwaEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutEntry = aboutEntry;
        this.cancelAccountEntry = cancelAccountEntry;
        this.closeDrawerEntry = closeDrawerEntry;
        this.compositionEntry = compositionEntry;
        this.drawerLayout = drawerLayout;
        this.drawerMenu = drawerMenu;
        this.feedbackEntry = feedbackEntry;
        this.historyEntry = historyEntry;
        this.instructEntry = instructEntry;
        this.loginEntry = loginEntry;
        this.logoutEntry = logoutEntry;
        this.payEntry = payEntry;
        this.privacyPolicyEntry = privacyPolicyEntry;
        this.reportEntry = reportEntry;
        this.shareEntry = shareEntry;
        this.thesisEntry = thesisEntry;
        this.userAgreementEntry = userAgreementEntry;
        this.userInfoLayout = userInfoLayout;
        this.usernameText = usernameText;
        this.vipTag = vipTag;
        this.yxmtEntry = yxmtEntry;
        this.zcwaEntry = zcwaEntry;
    }
}
