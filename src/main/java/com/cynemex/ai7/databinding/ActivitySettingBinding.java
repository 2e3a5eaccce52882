/*
 * Holds eleven TextViews of an inflated layout as public final fields, each assigned once in the
 * constructor. Callers pass the views as arguments a through k, in order. All eleven share one
 * type, so swapping two arguments still compiles but stores the wrong view. The base class keeps
 * the root and the binding component.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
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

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k) {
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
    }
}
