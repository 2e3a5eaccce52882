/*
 * Abstract holder of a FrameLayout, two TextViews and a RecyclerView, supplied once by
 * ActivityHistoryRecordImgGeneratePicBindingImpl. Every field is final and non-null, so the
 * references cannot change after construction.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryRecordImgGeneratePicBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnGenerate;
    @NonNull public final TextView emptyView;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Protected, so only subclasses such as the Impl create it. The two TextView parameters must
     * not be swapped, because the compiler cannot catch that.
     */
    protected ActivityHistoryRecordImgGeneratePicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnGenerate, TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnGenerate = btnGenerate;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
