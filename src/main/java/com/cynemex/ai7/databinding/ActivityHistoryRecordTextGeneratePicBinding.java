/*
 * Abstract holder of two LinearLayouts, a RecyclerView and a TextView, passed in once through the
 * protected constructor and kept in final non-null fields, so the references never change after
 * construction.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryRecordTextGeneratePicBinding extends ViewDataBinding {
    @NonNull public final LinearLayout adLinearLayout;
    @NonNull public final LinearLayout notDateLin;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvCommitNet;

    /**
     * A subclass must pass its views in this order. The first two share the LinearLayout type, so
     * a mix-up would not be caught at compile time.
     */
    protected ActivityHistoryRecordTextGeneratePicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLinearLayout, LinearLayout notDateLin, RecyclerView recyclerView, TextView tvCommitNet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.notDateLin = notDateLin;
        this.recyclerView = recyclerView;
        this.tvCommitNet = tvCommitNet;
    }
}
