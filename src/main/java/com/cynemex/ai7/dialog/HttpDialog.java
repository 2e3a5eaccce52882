/*
 * Shows a consent dialog with agree and reject buttons. Its message is built from two string
 * resources and the app name, and two resource phrases inside it become blue clickable links.
 * createView sets up the buttons first and then builds the linked text. Each link opens
 * HttpPrivacyActivity with link type 1 or 2. Each button closes the dialog before it notifies the
 * optional ConsentListener.
 */
package com.cynemex.ai7.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hongmu.qiannengcz.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai7.ui.HttpPrivacyActivity;

import util.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpDialog extends AbsBaseCircleDialog {

    // 回调接口
    public interface ConsentListener {
        void onConsent();
        void onReject();
    }
    
    /**
     * This field may stay null. Both click handlers check it, so the dialog can be shown without a
     * listener.
     */
    public ConsentListener callback;

    private void onConsentClick(View view) {
        // The dialog is dismissed before the listener runs, so any dialog or navigation the
        // listener starts happens after this one has closed.
        dismiss();
        if (callback != null) {
            callback.onConsent();
        }
    }

    private void onRejectClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onReject();
        }
    }

    public void setCallback(ConsentListener callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_spl_http, container, false);
        setupButtons(view);
        setupHyperlinks(view, context);
        return view;
    }

    private void setupButtons(View view) {
        View consentBtn = view.findViewById(R.id.tvClickYes);
        consentBtn.setOnClickListener(this::onConsentClick);
        
        View rejectBtn = view.findViewById(R.id.tvClickNo);
        rejectBtn.setOnClickListener(this::onRejectClick);
    }

    private void setupHyperlinks(View view, Context context) {
        TextView textView = view.findViewById(R.id.tvTextSet);
        // The parts go in this order: hynsy text, app name, ckwzb_text2 text. Both link phrases
        // are searched for inside this combined string.
        String fullText = getString(R.string.hynsy) + AppUtils.getAppName(context) + getString(R.string.ckwzb_text2);
        SpannableString spannableString = new SpannableString(fullText);

        // 设置用户协议超链接
        if (setHyperlinkSpan(
            fullText, 
            spannableString, 
            getString(R.string.yhxy), 
            1, 
            context
        )) {
            // 设置隐私政策超链接
            setHyperlinkSpan(
                fullText, 
                spannableString, 
                getString(R.string.yszc), 
                2, 
                context
            );

            // The text is set only when the first phrase is found. If that phrase is missing, the
            // layout keeps its own text and the second phrase is never tried. The second call's
            // result is ignored, so the first link still works if the second phrase is missing.
            textView.setText(spannableString);
            // LinkMovementMethod passes taps on a ClickableSpan to its onClick. Without it the
            // spans would be coloured but could not be clicked.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private boolean setHyperlinkSpan(String fullText, SpannableString spannableString, 
                                 String linkText, int linkType, Context context) {
        // linkText is compiled as a regular expression, and find() runs only once, so only the
        // first occurrence gets the spans.
        Pattern pattern = Pattern.compile(linkText);
        Matcher matcher = pattern.matcher(fullText);
        
        if (matcher.find()) {
            // 设置可点击效果
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The context is fetched with getContext() when the link is tapped, not taken
                    // from the context passed to createView.
                    HttpPrivacyActivity.startIntent(getContext(), linkType);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The base updateDrawState is not called, so this span applies no link colour
                    // or underline; the colour comes only from the ForegroundColorSpan.
                    ds.setLinearText(false);
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // 设置蓝色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans use the same match start and end, so they cover the same characters. True
            // tells the caller that the phrase was found and linked.
            return true;
        }
        return false;
    }
}
