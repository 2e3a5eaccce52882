/*
 * Shows a screen of sample texts, each with a copy button and a coloured display copy. init wires
 * every copy button to put one string resource on the clipboard through AppUtils.copyWithToast,
 * and wires back to finish. It then wraps the same resources in SpannableStringBuilders, colours
 * hard-coded character ranges, and sets the results on matching text views. Last, it asks
 * adControl to show an ad in the ad container.
 */
package com.cynemex.ai7.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivityInstructBinding;

import app.util.AppUtils;

/**
 * viewBinding and adControl are not declared in this class and come from BaseActivity.
 */
public class InstructActivity extends BaseActivity<ActivityInstructBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        // This layout must be the one ActivityInstructBinding is generated from, because init
        // reads its views by those field names.
        return R.layout.activity_instruct;
    }

    @Override
    public int getImmersionTag() {
        return 8;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    @Override
    public void init() {
        // Each listener reads the resource again on every click and copies the plain string, so
        // the colour spans built below never reach the clipboard.
        viewBinding.copyJcmb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.jcmb1));
            }
        });
        viewBinding.copyXyjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // xyjg_ck1 is also the source of the coloured text in textXyjg, so editing it
                // changes both what is copied and what the spans cover.
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.xyjg_ck1));
            }
        });
        viewBinding.copyGzzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.gzzj_text2));
            }
        });

        viewBinding.copyXdth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.xdth_text));
            }
        });
        viewBinding.copyKjjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.kjjy));
            }
        });
        viewBinding.copyPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.ppt));
            }
        });
        viewBinding.copyWbfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyWithToast(InstructActivity.this, getString(R.string.wbfy2));
            }
        });
        viewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this activity; no result is set.
                finish();
            }
        });

        // Highlight fixed character ranges of each sample text
        SpannableStringBuilder xyjgText = new SpannableStringBuilder(getString(R.string.xyjg_ck1));
        // Spans are half-open, so 3,7 colours the characters at index 3, 4, 5 and 6, which is four
        // UTF-16 units. This string must be at least 55 characters long, or setSpan throws
        // IndexOutOfBoundsException. If the resource text is edited or translated, the ranges stop
        // lining up with the words they were placed on.
        xyjgText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xyjgText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 21, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xyjgText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 28, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xyjgText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 42, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textXyjg.setText(xyjgText);

        // This block follows the same pattern; ranges 6–13 and 34–49 need the string to be at
        // least 49 characters long.
        SpannableStringBuilder gzzjText = new SpannableStringBuilder(getString(R.string.gzzj_text2));
        gzzjText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gzzjText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 34, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textGzzj.setText(gzzjText);

        // xdth_text needs at least 30 characters; its two ranges start at 6 and 23.
        SpannableStringBuilder xdthText = new SpannableStringBuilder(getString(R.string.xdth_text));
        xdthText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xdthText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textXdth.setText(xdthText);
        // kjjy needs at least 67 characters; its four ranges are in order and do not overlap, so
        // no character gets two spans.
        SpannableStringBuilder kjjyText = new SpannableStringBuilder(getString(R.string.kjjy));
        kjjyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 16, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        kjjyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 35, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        kjjyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 50, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        kjjyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 62, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textKjjy.setText(kjjyText);

        // ppt needs at least 50 characters; the last range, 48–50, colours just two characters.
        SpannableStringBuilder pptText = new SpannableStringBuilder(getString(R.string.ppt));
        pptText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pptText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 29, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pptText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 48, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textPpt.setText(pptText);

        // wbfy2 needs at least 27 characters.
        SpannableStringBuilder wbfyText = new SpannableStringBuilder(getString(R.string.wbfy2));
        wbfyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wbfyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2978ff)), 18, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.textWbfy.setText(wbfyText);

        // The ad is requested once per init, after all texts are set, not on each resume as
        // PasswordHelpActivity does.
        adControl.showAd(viewBinding.adContainer, this);

    }


}
