/*
 * Holds ten views of a layout in final fields: a frame, an edit text and eight text views,
 * including back, history, send, four numbered creation items and an entry view. The constructor
 * stores each one once, after the superclass receives the binding component, root and local field
 * count.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYxmtBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView creationItem10;
    @NonNull
    public final TextView creationItem11;
    @NonNull
    public final TextView creationItem8;
    @NonNull
    public final TextView creationItem9;
    @NonNull
    public final TextView history;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView zcwaEntry;

    /**
     * Views are matched to fields only by position. A caller passing the text views in a different
     * order still compiles, but every later reference through those fields then points at the
     * wrong view.
     */
    public ActivityYxmtBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView back, TextView creationItem10, TextView creationItem11, TextView creationItem8, TextView creationItem9, TextView history, EditText name, TextView send, TextView zcwaEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.back = back;
        this.creationItem10 = creationItem10;
        this.creationItem11 = creationItem11;
        this.creationItem8 = creationItem8;
        this.creationItem9 = creationItem9;
        this.history = history;
        this.name = name;
        this.send = send;
        this.zcwaEntry = zcwaEntry;
    }
}
