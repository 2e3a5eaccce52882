/*
 * Holds three views of a layout, a frame, an image and a text view, in final fields. A subclass
 * fills them once through the constructor after the binding component, root and local field count
 * are passed to ViewDataBinding.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;

    protected ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout a, ImageView b, TextView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
