/*
 * Lets a logged-in user submit a report. One input is capped at MAX_NUM characters and has a live
 * counter. The submit button checks both inputs, then the login, before anything is sent. init
 * attaches the watcher and wires the button, and onResume shows the ad into a on every resume. The
 * send result comes back through a callback that is moved onto the UI thread before any toast or
 * finish.
 */
package com.cynemex.ai7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivityReportBinding;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.HttpManager;
import com.cynemex.ai7.net.common.dto.FeedbackDto;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    /**
     * Upper bound for the text in b; it is used both to cut extra input and as the denominator of
     * the counter in d.
     */
    private static final int MAX_NUM = 200;

    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(v -> {
            // c is checked untrimmed, so a value of only spaces passes here. b is trimmed, so a
            // body of only spaces falls through to the final else.
            if (TextUtils.isEmpty(viewBinding.c.getText().toString())) {
                Toast.makeText(ReportActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(viewBinding.b.getText().toString().trim())) {

                // An empty cached user name is taken as not logged in. The login screen is started
                // without finishing this activity, so the user comes back to it.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {

                    Toast.makeText(ReportActivity.this, "请登录", Toast.LENGTH_SHORT).show();

                    startActivity(new Intent(ReportActivity.this, LoginActivity.class));

                } else {

                    HttpManager.sendFeedback(new HttpManager.ISendCode() {
                        @Override
                        public void callback(String errorMsg) {
                            // Toasts and finish must run on the main thread, so the callback hands
                            // its work to runOnUiThread. A null or empty errorMsg means success
                            // and closes the screen; any other text is shown as is.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (TextUtils.isEmpty(errorMsg)) {
                                            Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(ReportActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, new FeedbackDto("ai7举报投诉", viewBinding.c.getText().toString(), viewBinding.b.getText().toString().trim()));

                }
            } else {
                Toast.makeText(ReportActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void init() {
        getCustomTitle("举报投诉");
        viewBinding.b.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.a, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Trimming inside afterTextChanged fires the watcher again. For example, pasting up to
            // 205 characters deletes 200..205; the second pass sees 200, which is not above
            // MAX_NUM, so it only sets the counter to 200/200 and stops.
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.d.setText((editable.length()) + "/" + MAX_NUM);
        }
    };

}
