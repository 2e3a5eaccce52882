/*
 * Feedback screen that checks content, contact and login in that order, showing a toast at the
 * first failure, then sends a FeedbackDto with a fixed title through HttpManager.sendFeedback.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.cynemex.ai7.databinding.ActivityFeedBackBinding
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.HttpManager
import com.cynemex.ai7.net.common.dto.FeedbackDto
import com.hongmu.qiannengcz.R

/** Feedback: content and contact are sent like ReportActivity's report, when logged in. */
class FeekCommitActivity : BaseActivity<ActivityFeedBackBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_feed_back

    override fun init() {
        getCustomTitle(getString(R.string.feedback_title))
        viewBinding.btnSubmit.setOnClickListener {
            // Trimmed, so input of only spaces counts as empty.
            val content = viewBinding.etContent.text.toString().trim()
            val contact = viewBinding.etContact.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(contact)) {
                Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show()
                // Opens login but keeps this screen, so the typed text is still there on return.
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // Disabled until the callback, so taps during a send cannot submit twice.
                viewBinding.btnSubmit.isEnabled = false
                HttpManager.sendFeedback({ errorMsg ->
                    runOnUiThread {
                        viewBinding.btnSubmit.isEnabled = true
                        // A null or empty errorMsg means success.
                        if (TextUtils.isEmpty(errorMsg)) {
                            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, FeedbackDto("ai7意见反馈", contact, content))
            }
        }
    }
}
