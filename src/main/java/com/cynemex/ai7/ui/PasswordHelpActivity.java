/*
 * Shows help for one of two payment apps chosen from a tab strip. Selecting a tab calls
 * switchPages, which shows the help view for that position and hides the other, and an ad is shown
 * on every resume.
 */
package com.cynemex.ai7.ui;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {


    /**
     * Order matters: switchPages maps index 0 to weChatHelp and index 1 to alipayHelp.
     */
    private final String[] mTitles = {
            "微信",
            "支付宝"
    };


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Any position other than 0 or 1 hides both views.
     */
    private void switchPages(int position) {
        viewBinding.alipayHelp.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        viewBinding.weChatHelp.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void init() {
        getCustomTitle("帮助说明");
        viewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                switchPages(position);
            }
        });
        // Until a tab is selected, the visibility of the two help views is whatever the layout
        // declares.
        viewBinding.tabLayout.setTabData(mTitles);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so showAd is called again each time the activity returns to the
        // foreground.
        adControl.showAd(viewBinding.adContainer, this);
    }
}
