/*
 * Holds final typed references to the views of the Instruct layout: a FrameLayout adContainer, a
 * back TextView, seven copy TextViews and six text TextViews, all passed in once through the
 * constructor. copyJcmb has no matching text field, so the copy and text groups do not pair one to
 * one.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstructBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView copyGzzj;
    @NonNull
    public final TextView copyJcmb;
    @NonNull
    public final TextView copyKjjy;
    @NonNull
    public final TextView copyPpt;
    @NonNull
    public final TextView copyWbfy;
    @NonNull
    public final TextView copyXdth;
    @NonNull
    public final TextView copyXyjg;
    @NonNull
    public final TextView textGzzj;
    @NonNull
    public final TextView textKjjy;
    @NonNull
    public final TextView textPpt;
    @NonNull
    public final TextView textWbfy;
    @NonNull
    public final TextView textXdth;
    @NonNull
    public final TextView textXyjg;

    /**
     * The fifteen view arguments are stored in declaration order. ActivityInstructBindingImpl
     * supplies them from mapped slots 1 to 15 in that same order, so each field's parameter
     * position equals its slot index.
     */
    protected ActivityInstructBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView back, TextView copyGzzj, TextView copyJcmb, TextView copyKjjy, TextView copyPpt, TextView copyWbfy, TextView copyXdth, TextView copyXyjg, TextView textGzzj, TextView textKjjy, TextView textPpt, TextView textWbfy, TextView textXdth, TextView textXyjg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.back = back;
        this.copyGzzj = copyGzzj;
        this.copyJcmb = copyJcmb;
        this.copyKjjy = copyKjjy;
        this.copyPpt = copyPpt;
        this.copyWbfy = copyWbfy;
        this.copyXdth = copyXdth;
        this.copyXyjg = copyXyjg;
        this.textGzzj = textGzzj;
        this.textKjjy = textKjjy;
        this.textPpt = textPpt;
        this.textWbfy = textWbfy;
        this.textXdth = textXdth;
        this.textXyjg = textXyjg;
    }
}
