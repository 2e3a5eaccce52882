/*
 * Shows the dialog_progress layout as a rounded dialog on a transparent background, with no
 * buttons and no callback. It stays on screen until the caller dismisses it or the back key closes
 * it, so the code that shows it must also end it.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * Loading indicator with no controls; the back key can close it while setCanceledOnTouchOutside(false) is also applied.
 */
public class ProgressDialog extends AbsBaseCircleDialog {

    public static ProgressDialog create() {
        ProgressDialog dialog= new ProgressDialog();
        dialog.setRadius(10);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }
}
