/*
 * Abstract holder of four typed views that ActivityCreationBindingImpl looks up and passes in. The
 * fields are final and marked non-null, so each is set once at construction and never reassigned.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCreationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final ImageView imgClickFinish;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvConfirm;

    /**
     * This parameter order fixes the argument order that ActivityCreationBindingImpl must use,
     * which differs from the slot order in its id table.
     */
    public ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, ImageView imgClickFinish, RecyclerView recyclerView, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.imgClickFinish = imgClickFinish;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }
}
