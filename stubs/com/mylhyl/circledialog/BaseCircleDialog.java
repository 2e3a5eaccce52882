package com.mylhyl.circledialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for circleDialog's BaseCircleDialog (not served): the progress dialog the app's builders
 * show; a spinner (style 1) or an indeterminate bar beside the progress text.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    public String text;
    public int progressStyle = 1;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ProgressBar bar = new ProgressBar(context, null, progressStyle == 1
                ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        layout.addView(bar);
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(pad, 0, 0, 0);
        layout.addView(label);
        return layout;
    }
}
