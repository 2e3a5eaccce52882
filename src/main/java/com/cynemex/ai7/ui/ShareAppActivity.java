/*
 * Shows a QR code for the app download link and lets the user share the app. The QR encodes the
 * app_download_url login config, with AppConfigUtils.defaultDownloadUrl passed as the fallback.
 * share() reads that config with an empty fallback: an empty value shares text, and any other
 * value shares a link.
 */
package com.cynemex.ai7.ui;

import screen.DensityUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivityShareAppBinding;
import com.cynemex.ai7.net.CacheUtils;

import app.util.FileHelper;
import app.util.QrCodeUtils;
import app.util.RoundedCornersTransformation;

import config.AppConfigUtils;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {


    private void share() {
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            FileHelper.shareText(ShareAppActivity.this);
        } else {
            FileHelper.shareLink(ShareAppActivity.this);
        }

    }

    @Override
    public void init() {
        getCustomTitle("分享应用");
        // The code is generated 148dp square, converted to pixels. Glide then rounds its corners
        // with a radius argument of 12 and loads it into b.
        Glide.with(ShareAppActivity.this).load(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", AppConfigUtils.defaultDownloadUrl(this)), DensityUtil.dp2px(148.0f), DensityUtil.dp2px(148.0f), null)).
                transform(new RoundedCornersTransformation(ShareAppActivity.this, 12)).into(viewBinding.b);

        viewBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.a, this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
