/*
 * Registers an account from a phone number, a code sent to it by SMS, and a password. Both buttons
 * validate the phone with phoneOk first. Sending a code disables its button for a minute and
 * toasts the server's answer. Registering also checks the code, the password form and the
 * agreement box, shows a loading dialog, and closes the screen on success. Both network callbacks
 * go back to the UI thread before touching the dialog or showing toasts.
 */
package com.cynemex.ai7.ui

import android.os.Bundle
import android.text.TextUtils
import app.util.ToastUtils2
import com.cynemex.ai7.databinding.ActivityRegisterSmsBinding
import com.cynemex.ai7.net.HttpManager
import com.hongmu.qiannengcz.R

/** Registration with a phone number as the user name and a code the server sends to it. */
class RegisterSMSActivity : BaseActivity<ActivityRegisterSmsBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_register_sms

    /**
     * The field is read fresh on every call, with surrounding spaces removed, so each click
     * validates and sends what the field holds at that moment.
     */
    private fun phone() = viewBinding.etPhone.text.toString().trim()

    private fun phoneOk(): Boolean {
        // The number must be exactly 11 digits and start with 1. For example, 13800000000 passes,
        // while 12345 or a 12-digit number fails with a toast.
        if (!phone().matches(Regex("1\\d{10}"))) {
            ToastUtils2.showShortToast(this, "请输入正确的手机号")
            return false
        }
        return true
    }

    override fun init() {
        getCustomTitle(getString(R.string.sms_title))
        viewBinding.tvAgreement.setOnClickListener { HttpPrivacyActivity.startIntent(this, 1) }
        viewBinding.tvPrivacy.setOnClickListener { HttpPrivacyActivity.startIntent(this, 2) }
        viewBinding.tvSendCode.setOnClickListener {
            if (!phoneOk()) return@setOnClickListener
            // One request per minute: the button stays off until then.
            viewBinding.tvSendCode.isEnabled = false
            viewBinding.tvSendCode.postDelayed({ viewBinding.tvSendCode.isEnabled = true }, 60_000)
            HttpManager.sendSmsCode(phone()) { errorMsg ->
                runOnUiThread {
                    ToastUtils2.showShortToast(this, if (TextUtils.isEmpty(errorMsg)) "验证码已发送" else errorMsg)
                }
            }
        }
        viewBinding.btnRegister.setOnClickListener {
            val code = viewBinding.etCode.text.toString().trim()
            val pwd = viewBinding.etPassword.text.toString()
            if (!phoneOk()) return@setOnClickListener
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showShortToast(this, "请输入验证码")
            } else if (!pwd.matches(Regex("[A-Za-z0-9]{6,16}"))) {
                ToastUtils2.showShortToast(this, "请输入6-16位的字母或数字密码")
            } else if (!viewBinding.cbAgree.isChecked) {
                ToastUtils2.showShortToast(this, "请先阅读并同意用户协议和隐私政策")
            } else {
                showLoadDialog(false, "正在注册...")
                HttpManager.regisWithCode(phone(), pwd, code) { userName, message ->
                    runOnUiThread {
                        hideLoadDialog()
                        // An empty userName means the registration failed; if the message is empty
                        // too, a generic failure toast is shown.
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtils2.showShortToast(this, if (TextUtils.isEmpty(message)) "注册失败" else message)
                        } else {
                            ToastUtils2.showShortToast(this, "注册成功")
                            finish()
                        }
                    }
                }
            }
        }
    }
}
