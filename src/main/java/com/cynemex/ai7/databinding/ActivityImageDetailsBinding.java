/*
 * Holds typed references to six views: a ViewPager, four TextViews and a FrameLayout. The
 * constructor sets them once and they stay final, so a subclass must supply every view when it is
 * built.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView btnSave;
    @NonNull public final TextView btnShare;
    @NonNull public final TextView ivBack;
    @NonNull public final TextView tvIndicator;
    @NonNull public final ViewPager viewPager;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; ActivityImageDetailsBindingImpl passes
     * 0, since it observes no fields.
     */
    protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView btnSave, TextView btnShare, TextView ivBack, TextView tvIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.ivBack = ivBack;
        this.tvIndicator = tvIndicator;
        this.viewPager = viewPager;
    }
}
