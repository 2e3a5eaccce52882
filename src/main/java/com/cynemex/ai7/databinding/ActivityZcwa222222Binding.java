/*
 * Holds six views of a layout in final fields: a frame, an image view, an edit text and three text
 * views. The constructor assigns each field once, after passing the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZcwa222222Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final TextView imgClickFinish;
    @NonNull
    public final TextView imgHistory;
    @NonNull
    public final ImageView imgTitles;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final TextView sendImg;

    /**
     * Arguments are taken by position. Since three of them share the TextView type, passing
     * imgClickFinish, imgHistory and sendImg in another order still compiles but binds the wrong
     * views.
     */
    public ActivityZcwa222222Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, TextView imgClickFinish, TextView imgHistory, ImageView imgTitles, EditText nameEdit, TextView sendImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.imgClickFinish = imgClickFinish;
        this.imgHistory = imgHistory;
        this.imgTitles = imgTitles;
        this.nameEdit = nameEdit;
        this.sendImg = sendImg;
    }
}
