/*
 * Shows a rounded dialog on a transparent background with a text field and two buttons: cancel
 * only closes it, and confirm passes the field's text to the callback and then closes it.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai7.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(EditText editText,View view) {
        String text = editText.getText().toString();
        // The text is passed exactly as typed and may be empty. setCallback() must have run before
        // confirm is tapped.
        callback.ok(text);
        dismiss();
    }

    public static DialogCancel create() {
        DialogCancel dialog= new DialogCancel();
        dialog.setRadius(10);
        // This ARGB value has zero alpha, so the background the library paints behind the inflated
        // layout is fully transparent.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        EditText editText = view.findViewById(R.id.password);
        View cancel = view.findViewById(R.id.tvnoclicks);
        cancel.setOnClickListener(this::onCancelClick);
        View confirm = view.findViewById(R.id.tvClickYes);
        // A lambda is used here instead of a method reference so that the EditText found above is
        // passed along with the click.
        confirm.setOnClickListener(v-> onConfirmClick(editText,v));
        return view;
    }
}
