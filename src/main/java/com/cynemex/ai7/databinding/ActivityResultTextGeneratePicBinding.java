/*
 * Holds four views of an inflated layout as public final fields: a FrameLayout, an ImageView, a
 * RecyclerView and a TextView. Each is set once in the constructor from arguments the subclass
 * supplies in field order, not slot order.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityResultTextGeneratePicBinding extends ViewDataBinding {
    @NonNull public final FrameLayout a;
    @NonNull public final ImageView b;
    @NonNull public final RecyclerView c;
    @NonNull public final TextView d;

    protected ActivityResultTextGeneratePicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout a, ImageView b, RecyclerView c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
