/*
 * Holds eight final view references, five TextViews, two EditTexts and one ImageView, which the
 * constructor sets once for the layout this binding wraps.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final EditText c;
    @NonNull
    public final EditText d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;

    /**
     * Arguments are stored in the order received. ActivityLoginDaohang19BindingImpl passes slot 1
     * as a, slot 2 as b, and so on through slot 8 as h.
     */
    protected ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView a, TextView b, EditText c, EditText d, ImageView e, TextView f, TextView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
