/*
 * Holds four views of an inflated layout as public final fields: one FrameLayout, two EditTexts
 * and one TextView. The subclass passes them in field order, and the constructor stores each one
 * once.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final TextView d;

    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout a, EditText b, EditText c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
