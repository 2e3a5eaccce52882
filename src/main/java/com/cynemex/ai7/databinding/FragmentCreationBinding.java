/*
 * Abstract data binding base for a fragment layout whose subclass maps the layout's views and
 * passes them into this constructor in a fixed parameter order.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreationBinding extends ViewDataBinding {
    /**
     * Takes the binding component, the root view, the count of observed local fields and seventeen
     * named child views, and forwards only the first three to ViewDataBinding.
     */
    public FragmentCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView historyClick, ImageView imgPeople, ImageView imgSearchClick,
                                      ImageView imgalg1, ImageView imgalg2, ImageView imgalg3,
                                      RecyclerView recyclerView, RecyclerView recyclerViewTop,
                                      RelativeLayout relClickTst, RelativeLayout relClickWSt,
                                      RelativeLayout relTxlj, TextView tval1, TextView tval2,
                                      TextView tval3, TextView tvalg, TextView tvalg2,
                                      TextView tvalg3) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
