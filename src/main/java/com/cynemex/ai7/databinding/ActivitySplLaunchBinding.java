/*
 * Wraps a layout whose only bound view is its root frame, kept in the final rootLayout field and
 * set once by the constructor.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    protected ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
