/*
 * Holds final references to a FrameLayout, two TextViews and a SegmentTabLayout from
 * com.flyco.tablayout, all set once in the constructor.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView alipayHelp;
    @NonNull
    public final SegmentTabLayout tabLayout;
    @NonNull
    public final TextView weChatHelp;

    /**
     * ActivityPassWordHelpBindingImpl supplies these from slots 1 to 4 in parameter order.
     */
    protected ActivityPassWordHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView alipayHelp, SegmentTabLayout tabLayout, TextView weChatHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.alipayHelp = alipayHelp;
        this.tabLayout = tabLayout;
        this.weChatHelp = weChatHelp;
    }
}
