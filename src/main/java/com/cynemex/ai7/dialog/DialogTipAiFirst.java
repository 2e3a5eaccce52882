/*
 * Shows a one-button notice that blocks outside taps and the back key. Its confirm button is the
 * only way to close it, and closing reports no result to anyone.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogTipAiFirst extends AbsBaseCircleDialog {

    private void onConfirmClick(View view) {
        // No callback exists here, so nothing in this class runs after the dialog is dismissed.
        dismiss();
    }

    public static DialogTipAiFirst create() {
        DialogTipAiFirst dialog= new DialogTipAiFirst();
        // setCancelable(false) blocks the back key; setCanceledOnTouchOutside(false) is applied alongside it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The radius of 10 and the transparent background match the other centred dialogs in this
        // package.
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_tip_ai_first, container, false);
        View confirm = view.findViewById(R.id.tvClickYes);
        confirm.setOnClickListener(this::onConfirmClick);
        return view;
    }
}
