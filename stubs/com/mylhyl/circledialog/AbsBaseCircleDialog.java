package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for circleDialog's AbsBaseCircleDialog (not served), written from the app's dialogs: a
 * DialogFragment whose content comes from createView(..), with the setters they call: width as a part
 * of the screen, window gravity, background colour, corner radius (dp), cancel on outside touch.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.8f;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private int background = Color.WHITE;
    private int radius;
    private boolean cancelOutside = true;

    public AbsBaseCircleDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setWidth(float width) {
        this.width = width;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBackgroundColor(int color) {
        this.background = color;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOutside = cancel;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        window.setBackgroundDrawable(shape);
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
        getDialog().setCanceledOnTouchOutside(cancelOutside);
    }
}
