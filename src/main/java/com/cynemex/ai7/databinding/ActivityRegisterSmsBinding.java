/*
 * Exposes eight views of an inflated layout as public final fields: four TextViews, one CheckBox
 * and three EditTexts. The public constructor stores each argument once, in declaration order, and
 * leaves the root and the binding component to the base class.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvSendCode;

    /**
     * Parameter order must match the cast order in the subclass's super call. Several parameters
     * share a type, so a swapped pair would still compile but store the wrong widget.
     */
    public ActivityRegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnRegister,
            CheckBox cbAgree,
            EditText etCode,
            EditText etPassword,
            EditText etPhone,
            TextView tvAgreement,
            TextView tvPrivacy,
            TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvSendCode = tvSendCode;
    }
}
