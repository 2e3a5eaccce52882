/*
 * Opens a screen that shows one fixed text document. startIntent puts an Int under the "type"
 * extra, and init reads it back to pick a title and a body string resource, then sets the title
 * bar and the content view from them. A missing extra reads as 1, and any type other than 2 or
 * 123123 shows the agreement.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cynemex.ai7.databinding.ActivityPrivacyBinding
import com.hongmu.qiannengcz.R

/** Shows one document: 1 user agreement, 2 privacy policy, 123123 VIP terms. */
class HttpPrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {
    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            context.startActivity(Intent(context, HttpPrivacyActivity::class.java).putExtra("type", type))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_privacy

    override fun init() {
        val (title, text) = when (intent.getIntExtra("type", 1)) {
            2 -> R.string.doc_privacy_title to R.string.doc_privacy
            123123 -> R.string.doc_vip_title to R.string.doc_vip
            else -> R.string.doc_agreement_title to R.string.doc_agreement
        }
        getCustomTitle(getString(title))
        viewBinding.tvContent.setText(text)
    }
}
