/*
 * Base screen that binds a layout, styles the status bar, and optionally creates an AdControl and
 * registers on EventBus before handing off to init(); onDestroy mirrors the EventBus registration
 * and dismisses any load dialog. Subclasses opt in by overriding the boolean hooks, which are read
 * again at destroy time, so each must give the same answer both times. The screen owns at most one
 * ProgressDialog at a time through showLoadDialog and hideLoadDialog.
 */
package com.cynemex.ai7.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hongmu.qiannengcz.R;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;

/**
 * Base of the screens: binds the layout from initContentView, then runs init(). The title bar
 * (layout_title_bar) is used by getCustomTitle and setChatVipRightIconVisible.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T viewBinding;
    /** Set when isUserADControl() is true. */
    public AdControl adControl;
    private ProgressDialog loadDialog;

    public interface OnRightIconClickListener {
        void openPasswordHelp();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    /** True registers the screen on EventBus while it lives. */
    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    /** 0: white status bar above the content; otherwise the content runs under a transparent one. */
    public int getImmersionTag() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before init() runs, so subclasses can use viewBinding there, and
        // getCustomTitle finds the title bar views in the layout set here.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (getImmersionTag() == 0) {
            // fitsSystemWindows keeps the content below the white bar instead of drawing under it.
            bar.statusBarColor(android.R.color.white).fitsSystemWindows(true);
        } else {
            bar.transparentStatusBar();
        }
        bar.init();
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        if (isUserEvent()) {
            // EventBus throws on register when the subclass declares no @Subscribe method, so only
            // return true from isUserEvent together with one.
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUserEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps a dialog from outliving its window.
        hideLoadDialog();
    }

    public void getCustomTitle(String title) {
        ((TextView) findViewById(R.id.titleText)).setText(title);
        findViewById(R.id.titleBack).setOnClickListener(v -> finish());
    }

    public void setChatVipRightIconVisible(OnRightIconClickListener listener) {
        View right = findViewById(R.id.titleRight);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(v -> listener.openPasswordHelp());
    }

    public void showLoadDialog(boolean cancelable) {
        showLoadDialog(cancelable, getString(R.string.load_dialog_text));
    }

    public void showLoadDialog(boolean cancelable, String message) {
        // Any earlier dialog is dismissed first, so repeated calls never stack two.
        hideLoadDialog();
        loadDialog = new ProgressDialog(this);
        loadDialog.setMessage(message);
        loadDialog.setCancelable(cancelable);
        loadDialog.show();
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }
}
