/*
 * Resets a password from an order number. The submit button checks the inputs in a fixed order and
 * shows only the first failing message. It then shows a blocking progress dialog and calls
 * HttpManager.findUserPasswordByOrder with the order number and the new password. Both outcomes
 * dismiss the dialog through the shared circleDialog field: success toasts and finishes, while
 * failure shows the server message and leaves the form for another try. The title bar's right icon
 * opens the password help screen.
 */
package com.cynemex.ai7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.cynemex.ai7.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai7.net.HttpManager;
import com.cynemex.ai7.net.common.vo.FindUserPasswordByOrderVO;

import dialogs.CircleDialogParams;

import java.util.regex.Pattern;

import app.util.ToastUtils2;

public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {
    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(v -> {
            if (TextUtils.isEmpty(viewBinding.b.getText().toString())) {
                ToastUtils2.showShortToast(ResetPassWordActivity.this, "请输入商户单号");
            } else if (viewBinding.c.getText().toString().length() < 6 || viewBinding.c.getText().toString().length() > 16) {
                ToastUtils2.showShortToast(ResetPassWordActivity.this, "请输入6-16位的密码");

            } else if (hasSpecialCharacter(viewBinding.c.getText().toString())) {
                ToastUtils2.showShortToast(ResetPassWordActivity.this, "密码只能输入字母和数字");
            } else if (!(viewBinding.c.getText().toString()).equals(viewBinding.d.getText().toString())) {
                ToastUtils2.showShortToast(ResetPassWordActivity.this, "两次密码输入不一致");
            } else {
                // The dialog can't be cancelled by back or an outside touch, so a second request
                // can't be sent while one is pending. The instance is kept in circleDialog so both
                // callbacks can dismiss it.
                circleDialog = new CircleDialogParams.Builder()
                        .setDimAmount(0.5f)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setText("正在重置...")
                        .setStyle(1)
                        .show(getSupportFragmentManager());
                HttpManager.findUserPasswordByOrder(viewBinding.b.getText().toString(), viewBinding.c.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                    @Override
                    public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo) {
                        circleDialog.dismiss();
                        ToastUtils2.showShortToast(ResetPassWordActivity.this, "重置成功");
                        finish();
                    }

                    @Override
                    public void error(String errorMsg) {
                        circleDialog.dismiss();
                        ToastUtils2.showShortToast(ResetPassWordActivity.this, errorMsg);
                    }
                }, ResetPassWordActivity.this);
            }
        });
    }

    /**
     * Null until a submit passes validation; each such submit replaces it with the newly shown
     * dialog.
     */
    public BaseCircleDialog circleDialog;

    /**
     * True if any character other than an ASCII letter or digit appears anywhere in the string,
     * for example a space, any punctuation mark, or a full-width or Chinese character.
     */
    private boolean hasSpecialCharacter(String str) {
        Pattern p = Pattern
                .compile("[^A-Za-z0-9]");
        return p.matcher(str).find();
    }


    @Override
    public void init() {
        getCustomTitle("重置密码");
        setChatVipRightIconVisible(new OnRightIconClickListener() {
            @Override
            public void openPasswordHelp() {
                startActivity(new Intent(ResetPassWordActivity.this, PasswordHelpActivity.class));
            }
        });
        clicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.a, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
