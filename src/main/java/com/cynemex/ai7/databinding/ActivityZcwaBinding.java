/*
 * Holds fourteen views of a layout in final fields: one frame and thirteen text views, among them
 * back, history, input, feedback, an entry view and eight numbered creation items. The constructor
 * stores each view once after the superclass receives the binding component, root and local field
 * count. All fields are public and final, so callers read them directly and cannot replace them.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZcwaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView creationItem0;
    @NonNull
    public final TextView creationItem1;
    @NonNull
    public final TextView creationItem2;
    @NonNull
    public final TextView creationItem3;
    @NonNull
    public final TextView creationItem4;
    @NonNull
    public final TextView creationItem5;
    @NonNull
    public final TextView creationItem6;
    @NonNull
    public final TextView creationItem7;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final TextView history;
    @NonNull
    public final TextView input;
    @NonNull
    public final TextView zcwa2222Entry;

    /**
     * Thirteen of the parameters are TextView, so positional mistakes compile. For example,
     * passing history where feedback belongs would make feedback refer to the history view.
     * Callers must keep the declared order.
     */
    public ActivityZcwaBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView back, TextView creationItem0, TextView creationItem1, TextView creationItem2, TextView creationItem3, TextView creationItem4, TextView creationItem5, TextView creationItem6, TextView creationItem7, TextView feedback, TextView history, TextView input, TextView zcwa2222Entry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.back = back;
        this.creationItem0 = creationItem0;
        this.creationItem1 = creationItem1;
        this.creationItem2 = creationItem2;
        this.creationItem3 = creationItem3;
        this.creationItem4 = creationItem4;
        this.creationItem5 = creationItem5;
        this.creationItem6 = creationItem6;
        this.creationItem7 = creationItem7;
        this.feedback = feedback;
        this.history = history;
        this.input = input;
        this.zcwa2222Entry = zcwa2222Entry;
    }
}
