/*
 * Abstract holder of a TextView and a RecyclerView, passed in once by
 * ActivityHistoryDetailsBindingImpl and kept in final non-null fields.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView linNotDates;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The TextView precedes the RecyclerView, so the Impl passes slot 2 before slot 1.
     */
    public ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView linNotDates, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linNotDates = linNotDates;
        this.recyclerView = recyclerView;
    }
}
