/*
 * View binding over a LinearLayout root; getRoot hands back rootView, which callers must fill in
 * before use.
 */
package com.cynemex.ai7.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Ai7comZhangchenlLaosqnhuihuaZwbdmvb47ActivityUdtpdl11Binding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
