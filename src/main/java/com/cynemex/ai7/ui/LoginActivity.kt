/*
 * Validates credentials and starts a login request, either from this screen's form or from an
 * EventRegister posted on the EventBus, and shows a modal progress dialog while LoginNet works.
 * Both paths keep that dialog in circleDialog. The result comes back as an AutoLoginEvent, whose
 * handler dismisses the dialog and then either shows the failure text or finishes the activity. A
 * login from the form is only sent once the agreement flag has been toggled on.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.ToastUtils2
import com.hongmu.qiannengcz.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai7.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.InterfaceManager.LoginNet
import com.cynemex.ai7.net.constants.SysConfigEnum
import com.cynemex.ai7.net.event.AutoLoginEvent
import com.cynemex.ai7.net.event.EventRegister
import dialog.CircleDialogs
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<ActivityLoginDaohang19Binding>() {

    var loginButton: TextView? = null
    /**
     * Starts false, so a fresh screen needs one tap on g or e before the form's login is sent;
     * each tap flips it.
     */
    var isAgreementChecked: Boolean = false
    /**
     * Filled from a string resource in init; both the form and onRegistered show it for an empty
     * account.
     */
    var emptyAccountMessage: String = ""

    val emptyPasswordMessage: String = "密码不能为空"
    /**
     * Holds the most recently shown progress dialog; a second login before the result replaces
     * this reference, and onAutoLogin dismisses only the one held here.
     */
    var circleDialog: BaseCircleDialog? = null

    private fun hasSpecialCharacter(text: String): Boolean {
        // Matches any single listed ASCII or full-width punctuation mark anywhere in the text,
        // e.g. "abc!" returns true at the '!'; the pattern is compiled anew on each call.
        val p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(text)
        return m.find()
    }

    private fun showMessage(msg: String) {
        ToastUtils2.showToast(this, msg, 0)
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistered(event: EventRegister) {
        // Events with a null name are dropped silently, and an empty name or password only shows a
        // toast. Unlike the form path, no length, character or agreement check runs here.
        if (event.name != null) {
            if (TextUtils.isEmpty(event.name)) {
                ToastUtils2.showToast(this, emptyAccountMessage, 0)
                return
            }
            if (TextUtils.isEmpty(event.password)) {
                ToastUtils2.showToast(this, emptyPasswordMessage, 0)
                return
            }
            // Same non-cancelable dialog as the form path, so only onAutoLogin can close it.
            circleDialog =
                CircleDialogs.Builder().setDimAmount(0.5f).setCancelable(false).setCanceledOnTouchOutside(false).setTitle("正在登陆...").setStyle(1).show(supportFragmentManager)
            LoginNet.login(event.name, event.password)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        // Dismisses first, so the dialog closes even for a null event, which then does nothing
        // else.
        circleDialog?.dismiss()
        if (event != null) {
            if (!event.isSuccess) {
                // Appending "" turns a null msg into the text "null" rather than passing null on.
                showMessage(event.msg + "")
            } else {
                finish()
            }
        }
    }

    override fun getImmersionTag(): Int {
        return 8
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_daohang19
    }

    override fun init() {
        viewBinding.b.setOnClickListener {
            startActivity(
                Intent(
                    this, ResetPassWordActivity::class.java
                )
            )
        }
        emptyAccountMessage = resources.getString(R.string.yhmbnwk)
        val imgReturn = this.findViewById<View>(R.id.imgReturn)
        imgReturn.setOnClickListener {

            finish()
        }
        viewBinding.a.setOnClickListener {
            // Without a cached value the flag defaults to false, so the plain registration screen
            // opens.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                startActivity(Intent(this, RegisterSMSActivity::class.java))
            } else {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
        }
        viewBinding.f.setOnClickListener {
            HttpPrivacyActivity.startIntent(this, 1)
        }
        viewBinding.h.setOnClickListener {
            HttpPrivacyActivity.startIntent(this, 2)
        }
        // The label and the checkbox image both flip the same flag, so tapping either one keeps
        // the image in step with isAgreementChecked.
        viewBinding.g.setOnClickListener {
            isAgreementChecked = !isAgreementChecked
            viewBinding.e.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.e.setOnClickListener {
            isAgreementChecked = !isAgreementChecked
            viewBinding.e.setImageResource(if (isAgreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        // tvClickYes is looked up by id instead of through viewBinding, and its label is set here.
        loginButton = findViewById(R.id.tvClickYes)
        loginButton!!.setText("登录")
        loginButton!!.setOnClickListener {
            // Checks run in order and stop at the first failure: empty account, account length,
            // password length, punctuation in the password, then the agreement flag. E.g. the
            // account "ab" stops at the length check, whatever the password holds.
            val accountStr = viewBinding.c.getText().toString()
            if (TextUtils.isEmpty(accountStr)) {
                ToastUtils2.showToast(this, emptyAccountMessage, 0)
                return@setOnClickListener
            }
            // Lengths count UTF-16 chars. A 3-char account passes and a 12-char one fails; for the
            // text of d, 6 to 16 chars pass.
            if (viewBinding.c.getText().toString().length < 3 || viewBinding.c.getText()
                    .toString().length > 11
            ) {
                ToastUtils2.showShortToast(this, "请输入3-11位的用户名")
                return@setOnClickListener
            }
            if (viewBinding.d.getText().toString().length < 6 || viewBinding.d.getText()
                    .toString().length > 16
            ) {
                ToastUtils2.showShortToast(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
            if (hasSpecialCharacter(viewBinding.d.getText().toString())) {
                ToastUtils2.showShortToast(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }

            if (!isAgreementChecked) {
                // With the agreement off, PublicDialog type 3 opens with an empty callback and the
                // handler returns, so no progress dialog appears and nothing is sent.
                val dialog = PublicDialog.createWithType(3)
                dialog.withCallback { }
                dialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }


            // The progress dialog is not cancelable by back press or outside touch, so it stays up
            // until an AutoLoginEvent arrives and onAutoLogin dismisses it.
            circleDialog =
                CircleDialogs.Builder().setDimAmount(0.5f).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setTitle("正在登陆...").setStyle(1)
                    .show(supportFragmentManager)
            // Sends the text of c and d as read at send time.
            LoginNet.login(
                viewBinding.c.getText().toString(),
                viewBinding.d.getText().toString()
            )
        }
    }


    interface IReCallBack {
        fun callBack(first: String?, second: String?)
    }

}
