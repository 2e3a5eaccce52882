/*
 * Exposes twenty-two views of one inflated layout as public final fields: fourteen TextViews,
 * three LinearLayouts, two RelativeLayouts, one EditText, one ImageView and one ImageViewTouch.
 * Each field is set once in the constructor and never changes. The subclass finds every view and
 * passes them in field order, while the base class keeps the root and the binding component.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.cynemex.ai7.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicComprehendBinding extends ViewDataBinding {
    @NonNull public final TextView a;
    @NonNull public final EditText b;
    @NonNull public final RelativeLayout c;
    @NonNull public final TextView d;
    @NonNull public final ImageView e;
    @NonNull public final ImageViewTouch f;
    @NonNull public final TextView g;
    @NonNull public final TextView h;
    @NonNull public final RelativeLayout i;
    @NonNull public final TextView j;
    @NonNull public final TextView k;
    @NonNull public final TextView l;
    @NonNull public final TextView m;
    @NonNull public final TextView n;
    @NonNull public final TextView o;
    @NonNull public final TextView p;
    @NonNull public final TextView q;
    @NonNull public final TextView r;
    @NonNull public final LinearLayout s;
    @NonNull public final LinearLayout t;
    @NonNull public final TextView u;
    @NonNull public final LinearLayout v;

    /**
     * Arguments arrive in field order, a through v, which is not the slot order used by the
     * subclass. The subclass reorders its mapBindings slots to match. Adding a view therefore
     * means inserting a parameter here and a cast at the same position in the subclass's super
     * call.
     */
    protected ActivityPicComprehendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a, EditText b, RelativeLayout c, TextView d, ImageView e, ImageViewTouch f, TextView g, TextView h, RelativeLayout i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, LinearLayout s, LinearLayout t, TextView u, LinearLayout v) {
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
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
