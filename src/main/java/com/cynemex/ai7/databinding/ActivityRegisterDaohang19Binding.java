/*
 * Exposes eight views of an inflated layout as public final fields: three EditTexts, one
 * ImageView, one LinearLayout and three TextViews. The subclass finds each view and passes them in
 * declaration order to the constructor, which stores each one once. The base class keeps the root
 * and the binding component, and the field count argument sets how many observables it can track.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivAgreeCheck;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvBackLogin;
    @NonNull
    public final TextView tvPrivacy;

    protected ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPassword, EditText etPasswordConfirm, EditText etUsername, ImageView ivAgreeCheck, LinearLayout llAgree, TextView tvAgreement, TextView tvBackLogin, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etUsername = etUsername;
        this.ivAgreeCheck = ivAgreeCheck;
        this.llAgree = llAgree;
        this.tvAgreement = tvAgreement;
        this.tvBackLogin = tvBackLogin;
        this.tvPrivacy = tvPrivacy;
    }
}
