/*
 * Holds four views of an inflated layout as public final fields: one FrameLayout and three
 * EditTexts. Each is assigned once in the constructor from arguments the subclass passes in field
 * order.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final EditText d;

    protected ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout a, EditText b, EditText c, EditText d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
