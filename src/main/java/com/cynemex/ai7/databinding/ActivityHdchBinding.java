/*
 * Abstract holder of a FrameLayout and a TextView, set once through the constructor by
 * ActivityHdchBindingImpl and kept in final non-null fields.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHdchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final TextView imgClickFinish;

    /**
     * The FrameLayout comes first, and the Impl's argument order depends on this.
     */
    public ActivityHdchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, TextView imgClickFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.imgClickFinish = imgClickFinish;
    }
}
