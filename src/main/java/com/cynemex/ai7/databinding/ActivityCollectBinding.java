/*
 * Abstract binding for the collect layout; it declares no views, so subclasses only pass
 * construction through.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectBinding extends ViewDataBinding {

    protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
