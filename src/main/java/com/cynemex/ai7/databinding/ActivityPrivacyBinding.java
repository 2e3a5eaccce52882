/*
 * Keeps a reference to one TextView of an inflated layout, received through the public
 * constructor. The subclass finds the view, and the base class holds the root.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
