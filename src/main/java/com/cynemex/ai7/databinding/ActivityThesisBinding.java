/*
 * Holds twelve views of a layout in final fields: one frame, one edit text and ten text views. The
 * constructor assigns each field once, from the same-named parameter, after the superclass stores
 * the binding component, root and local field count.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityThesisBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final EditText e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;

    /**
     * Views go to fields purely by parameter position, so a caller must pass them in the order a
     * through l. Swapping two text views compiles but binds each one to the wrong field.
     */
    public ActivityThesisBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout a, TextView b, TextView c, TextView d, EditText e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
