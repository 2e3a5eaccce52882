/*
 * Abstract holder of ten typed views for a result layout, filled by
 * ActivityCreationResultBindingImpl from its bindings array. Every field is final and non-null, so
 * the references stay fixed for the life of the binding.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreationResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final TextView btnExport;
    @NonNull
    public final TextView btnSave;
    /**
     * This reference is typed as a TextView despite its name, and the Impl casts slot 1 to that
     * type.
     */
    @NonNull
    public final TextView imgClickFinish;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final LinearLayout layoutNormal;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvSendData;
    @NonNull
    public final TextView tvTitle;

    /**
     * Seven of the ten parameters are TextViews. Swapping two of them would still compile but
     * would wire the wrong views.
     */
    public ActivityCreationResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, TextView btnCopy, TextView btnExport, TextView btnSave, TextView imgClickFinish, ImageView imgIcon, LinearLayout layoutNormal, TextView tvResult, TextView tvSendData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.btnCopy = btnCopy;
        this.btnExport = btnExport;
        this.btnSave = btnSave;
        this.imgClickFinish = imgClickFinish;
        this.imgIcon = imgIcon;
        this.layoutNormal = layoutNormal;
        this.tvResult = tvResult;
        this.tvSendData = tvSendData;
        this.tvTitle = tvTitle;
    }
}
