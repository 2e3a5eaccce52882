/*
 * The hooks follow the view lifecycle: EventBus registration in onViewCreated pairs with
 * unregistration in onDestroyView, so a fragment that recreates its view registers again cleanly.
 * Unlike BaseActivity it styles no status bar and holds no dialog of its own; hideLoadDialog
 * reaches the host's.
 */
package com.cynemex.ai7.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;

/** Fragment form of BaseActivity: binds the layout from initContentView, then runs initData(). */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T viewBinding;
    public AdControl adControl;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    public boolean useEventBus() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false: the container only supplies layout params, and the fragment
        // manager adds the root view itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isUserADControl()) {
            // A new AdControl per view creation replaces any earlier one.
            adControl = new AdControl();
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The load dialog belongs to the hosting screen. */
    public void hideLoadDialog() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, since
        // getActivity() then returns null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoadDialog();
        }
    }
}
