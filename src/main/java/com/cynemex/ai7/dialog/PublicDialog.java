/*
 * Shows a reusable centred confirm dialog whose message and button behaviour depend on a numeric
 * type. The factory methods store the type, and sometimes a message, in static fields before they
 * build the instance, and createView reads those fields to fill in the layout's message and button
 * labels. Most types send "1" to the callback on confirm and only close on cancel. Type 4 sends
 * the stored message instead, and type 12 uses its own handlers. withCallback returns the dialog
 * so it can be chained after a factory call.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai7.entity.IDialogCallBack;

public class PublicDialog extends AbsBaseCircleDialog {
    /**
     * These fields are static, so every instance shares them. A later factory call overwrites the
     * type and message that an earlier dialog will read if its view has not been built yet.
     */
    public static String message;
    public static int dialogType = 0;
    public IDialogCallBack callback;

    private void onYesClick(View view) {
        // ok runs before dismiss. The callback must have been set with withCallback() first,
        // because no handler here checks it for null.
        callback.ok("1");
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onKeepUsingClick(View view) {
        dismiss();
    }

    private void onLogoutClick(View view) {
        callback.ok("1");
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Sends the static message. createWithType does not reset it, so a type 4 dialog made that
        // way sends whatever createWithMessage stored last, or null if it was never called.
        callback.ok(message);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public static PublicDialog createWithType(int type) {
        dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public static PublicDialog createWithMessage(int type, String msg) {
        message = msg;
        dialogType = type;
        PublicDialog dialog = new PublicDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public PublicDialog withCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_public, container, false);
        TextView cancel = view.findViewById(R.id.tvnoclicks);
        TextView content = view.findViewById(R.id.algin3);
        TextView confirm = view.findViewById(R.id.tvClickYes);

        // 根据对话框类型设置内容
        if (dialogType == 1) {
            content.setText("是否清空该记录？");
            confirm.setText("是");
            cancel.setText("否 ");
        } else if (dialogType == 2) {
            content.setText("是否退出应用？");
            confirm.setText("是");
            cancel.setText("否");
        } else if (dialogType == 3) {
            content.setText("你还未同意并勾选用户协议 ！");
            confirm.setText("知道了");
            cancel.setVisibility(View.GONE); // 隐藏取消按钮
        } else if (dialogType == 4) {
            content.setText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
            // This type leaves the button labels as the layout defines them.
            cancel.setOnClickListener(this::onCancelClick);
            confirm.setOnClickListener(this::onConfirmClick);
            return view; // 提前返回，避免下面重复设置监听器
        } else if (dialogType == 6) {
            content.setText("是否放弃本次操作？");
            confirm.setText("是");
            cancel.setText("否 ");
        } else if (dialogType == 13) {
            content.setText("保存和导出图片功能需要存储权限，是否现在获取？");
            confirm.setText("是");
            cancel.setText("否 ");
        } else if (dialogType == 7) {
            content.setText("还未登陆，是否立即登录？");
            confirm.setText("去登录");
            cancel.setText("返回");
        } else if (dialogType == 8) {
            content.setText("是否清空所有历史记录？");
            confirm.setText("是");
            cancel.setText("否");
        } else if (dialogType == 12) {
            content.setText("是否退出账户？");
            confirm.setText("退出账号");
            cancel.setText("继续使用");
            cancel.setOnClickListener(this::onKeepUsingClick);
            confirm.setOnClickListener(this::onLogoutClick);
            return view; // 提前返回，避免下面重复设置监听器
        } else if (dialogType == 15) {
            content.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
            confirm.setText("获取权限");
            cancel.setText("取消");
        }
        // Every type that does not return early uses these handlers: confirm sends "1", and cancel
        // only closes, even when its button is hidden.
        confirm.setOnClickListener(this::onYesClick);
        cancel.setOnClickListener(this::onNoClick);

        return view;
    }
}
