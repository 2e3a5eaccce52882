/*
 * Settings screen where most rows just open another screen and the account rows depend on login
 * state. updateData reads the cached user name to show either the logout, delete and k rows or the
 * login row. It runs on every resume, after a local logout, and after successful payment,
 * auto-login and delete events delivered on the main thread. Account deletion takes two dialogs,
 * one for a code and one to confirm, then shows a loading dialog and sends the request. That
 * loading dialog closes only when onDeleteUser receives the result event.
 */
package com.cynemex.ai7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivitySettingBinding;
import com.cynemex.ai7.dialog.DialogCancel;
import com.cynemex.ai7.dialog.PublicDialog;
import com.cynemex.ai7.entity.IDialogCallBack;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.DeleteUserEvent;
import com.cynemex.ai7.net.event.PayEvent;
import com.cynemex.ai7.net.event.PayResultEvent;

import app.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private void initViews() {
        getCustomTitle("设置");
        viewBinding.h.setOnClickListener(new View.OnClickListener() {//记录历史
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, HistoryRecordActivity.class));
            }
        });
        viewBinding.g.setOnClickListener(new View.OnClickListener() {//意见反馈
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FeekCommitActivity.class));
            }
        });
        viewBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacyActivity.startIntent(SettingActivity.this, 2);
            }
        });
        viewBinding.f.setOnClickListener(new View.OnClickListener() {//举报投诉
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ReportActivity.class));
            }
        });
        viewBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacyActivity.startIntent(SettingActivity.this, 1);
            }
        });
        viewBinding.d.setOnClickListener(new View.OnClickListener() {//应用分享
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ShareAppActivity.class));
            }
        });
        viewBinding.e.setOnClickListener(new View.OnClickListener() {//关于我们
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutMeActivity.class));
            }
        });
        //注销码
        viewBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh DialogCancel is built on each click. Its callback hands the entered code
                // to confirmLogout, which only shows a toast when the code is empty.
                DialogCancel cancel = DialogCancel.create();
                cancel.setCallback(code -> {
                    confirmLogout(code);
                });
                cancel.show(getSupportFragmentManager(), "DialogCancel");
            }

            private void confirmLogout(String code) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.showShortToast(SettingActivity.this, "请输入内容");
                } else {
                    // The confirmation dialog is built with the entered code. logoutAccount is
                    // then called with the flag that its ok callback delivers, not with code
                    // itself.
                    PublicDialog dialog = PublicDialog.createWithMessage(4, code);
                    dialog.withCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String flag) {
                            // The loading dialog stays up until a DeleteUserEvent arrives and
                            // onDeleteUser hides it, so each delete request needs that event.
                            showLoadDialog(false);
                            LoginNet.logoutAccount(flag);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "PublicDialog");
                }
            }
        });
        viewBinding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });
        viewBinding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After confirmation, the cached login is cleared and the rows are redrawn at
                // once, without waiting for any event.
                PublicDialog dialog = PublicDialog.createWithType(12);
                dialog.withCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String flag) {

                        CacheUtils.exitLogin();
                        updateData();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void init() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An exception from updateData is printed and the resume carries on.
        try {
            updateData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateData() {
        CacheUtils.canUse(FeatureEnum.AI_TOOL);
        // Visibility depends only on whether the cached user name is empty. Any path that changes
        // the cached login must call updateData afterwards to keep the rows in step. The two
        // branches set the same four views to opposite states.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.k.setVisibility(View.VISIBLE);
            viewBinding.i.setVisibility(View.VISIBLE);
            viewBinding.a.setVisibility(View.VISIBLE);
            viewBinding.j.setVisibility(View.GONE);
        } else {
            viewBinding.j.setVisibility(View.VISIBLE);
            viewBinding.k.setVisibility(View.GONE);
            viewBinding.a.setVisibility(View.GONE);
            viewBinding.i.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes only on a successful result; a null event or a failed payment leaves the rows as
     * they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null) {
                if (event.isSuccess()) {
                    updateData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a succeeded payment refreshes the rows. Any exception, including one from a null event,
     * is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {

        try {
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed or null auto-login leaves the rows unchanged; only success redraws them from the
     * cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                try {
                    updateData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The loading dialog shown before logoutAccount is hidden first, ahead of the null check, so
     * it closes for every delivered event, null included. A failure shows the server message, or a
     * generic retry message when that is empty. Success shows a toast and redraws the rows from
     * the cached login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(SettingActivity.this, event.getMsg() + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SettingActivity.this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SettingActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                updateData();
            }
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }
}
