/*
 * Abstract data binding class for the about screen layout; it exposes no views and no variables.
 */
package com.cynemex.ai7.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
