/*
 * Abstract holder of a LinearLayout, a TextView and a RecyclerView, set once by
 * ActivityHistoryRecordBindingImpl and kept in final non-null fields.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final TextView notDateLin;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This parameter order is the reverse of the Impl's slot numbering (slots 3, 2, 1).
     */
    public ActivityHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLinearLayout, TextView notDateLin, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.notDateLin = notDateLin;
        this.recyclerView = recyclerView;
    }
}
