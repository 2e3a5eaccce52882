/*
 * Base of the mine fragment's binding: it holds the two views the layout exposes, each set once by
 * the implementation's constructor and final afterwards.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView usernameText;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.usernameText = usernameText;
    }
}
