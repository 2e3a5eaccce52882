/*
 * Abstract binding for the composition screen: an ad container, back and history labels, a clear
 * control made of a LinearLayout with its icon and label, the text input and the submit label. All
 * eight fields are final and set once from the constructor arguments, in declaration order.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCompositionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView back;
    @NonNull
    public final LinearLayout clear;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView clearLabel;
    @NonNull
    public final TextView history;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView submit;

    public ActivityCompositionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView back, LinearLayout clear, ImageView clearIcon, TextView clearLabel, TextView history, EditText input, TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.back = back;
        this.clear = clear;
        this.clearIcon = clearIcon;
        this.clearLabel = clearLabel;
        this.history = history;
        this.input = input;
        this.submit = submit;
    }
}
