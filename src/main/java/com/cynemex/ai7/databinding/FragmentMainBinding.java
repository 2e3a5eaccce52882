/*
 * Abstract data binding base for a fragment layout that keeps one extra view reference, root,
 * alongside the standard ViewDataBinding state. Subclasses pass the layout's named views, with
 * root last, into the constructor.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Separate from the _root passed to ViewDataBinding; it is whatever view the subclass supplies
     * as the final constructor argument.
     */
    @NonNull
    public final View root;

    /**
     * Parameter order is fixed: twenty-three named child views follow the three ViewDataBinding
     * arguments, with root last, and subclasses must pass them in exactly this order.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView historyClick, ImageView imageView11, ImageView imgImage,
                                  ImageView imgImage2, ImageView imgKl, ImageView imgLoad,
                                  ImageView imgWd, ImageView imgXx, LinearLayout linear, LinearLayout linear2,
                                  LinearLayout linear3, LinearLayout linear4, LinearLayout linear5,
                                  LinearLayout linear6, RelativeLayout relativeLayout,
                                  RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
                                  RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
                                  TextView textView3, TextView textView10, TextView textView8,
                                  TextView txtVersion, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored after super so the ViewDataBinding state is built before the field is set.
        this.root = root;
    }
}
