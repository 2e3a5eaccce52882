/*
 * Shows a rounded yes/no dialog on a transparent background. The cancel button only closes it. The
 * confirm button sends the fixed string "1" to the callback and then closes the dialog.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai7.entity.IDialogCallBack;

public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onExitClick(View view) {
        // The callback receives no value other than "1" from this dialog, so a call to ok means
        // only that confirm was tapped. setCallback() must have run before this tap.
        callback.ok("1");
        dismiss();
    }

    public static DialogExit create() {
        DialogExit dialog= new DialogExit();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Both buttons get their listeners on every build of the view, so a recreated dialog keeps
        // working.
        View cancel = view.findViewById(R.id.tvnoclicks);
        cancel.setOnClickListener(v->{
            onCancelClick(v);
        });
        View confirm = view.findViewById(R.id.tvClickYes);
        confirm.setOnClickListener(v->{
            onExitClick(v);
        });
        return view;
    }
}
