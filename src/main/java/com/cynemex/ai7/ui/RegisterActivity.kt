/*
 * Registration screen that checks the username, password and confirmation fields in a fixed order
 * and requires the agreement box to be ticked before sending anything. Once every check passes, it
 * shows a progress dialog that cannot be cancelled and calls HttpManager.regis. That call's
 * callback dismisses the dialog on the UI thread, then either shows an error toast or closes the
 * screen. mFlagIsCheck is the only state shared between the agreement click handlers and the
 * submit handler.
 */
package com.cynemex.ai7.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.hongmu.qiannengcz.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai7.databinding.ActivityRegisterDaohang19Binding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.net.HttpManager
import dialogs.CircleDialogHelper
import app.util.ToastUtils2
import java.util.regex.Pattern

class RegisterActivity: BaseActivity<ActivityRegisterDaohang19Binding>() {

    /**
     * Both llAgree and ivAgreeCheck toggle this flag and swap the icon between check_c and
     * check_n. It is read only when the submit button is pressed.
     */
    var mFlagIsCheck: Boolean = false;
    val emptyAccountMessage = "用户名不能为空"
    val emptyPasswordMessage = "密码不能为空"
    var btnText: TextView? = null
    /**
     * Holds the progress dialog from the moment it is shown until the regis callback dismisses it.
     */
    var circleDialog: BaseCircleDialog? = null

    /**
     * Example: "abc123" gives false; "abc 123" and "abc_123" give true.
     */
    private fun hasSpecialCharacter(text: String): Boolean {
        // find() is true if any character other than a letter or digit appears anywhere in the
        // string, spaces included.
        var pattern: Pattern = Pattern.compile("[^A-Za-z0-9]")
        return pattern.matcher(text).find()
    }

    override fun getImmersionTag(): Int {
        return 8
    }


    override fun init() {
        // The submit button is looked up by id rather than through viewBinding. Its text is set
        // here and it receives the submit listener below.
        btnText=findViewById(R.id.tvClickYes)
        btnText!!.text = "注册"
        findViewById<View>(R.id.imgReturn).setOnClickListener { finish() }
        viewBinding.tvBackLogin.setOnClickListener { finish() }
        viewBinding.llAgree.setOnClickListener { mFlagIsCheck=!mFlagIsCheck ;viewBinding.ivAgreeCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)}
        viewBinding.ivAgreeCheck.setOnClickListener { mFlagIsCheck=!mFlagIsCheck ;viewBinding.ivAgreeCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)}
        viewBinding.tvAgreement.setOnClickListener { HttpPrivacyActivity.startIntent(this, 1) }
        viewBinding.tvPrivacy.setOnClickListener { HttpPrivacyActivity.startIntent(this, 2) }

        // Checks run top to bottom, and the first failure shows a toast and returns, so only one
        // message appears per press. Example: username "ab" stops at the length check before the
        // password fields are read.
        btnText!!.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.etUsername.text.toString())) {
                ToastUtils2.showToast(this, emptyAccountMessage, 0)
                return@setOnClickListener
            } else if (viewBinding.etUsername.text.toString().length < 3 || viewBinding.etUsername.text.toString().length > 11) {
                ToastUtils2.showShortToast(this,"请输入3-11位的用户名")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(viewBinding.etPassword.text.toString())) {
                ToastUtils2.showToast(this, emptyPasswordMessage, 0)
                return@setOnClickListener
            } else if (viewBinding.etPassword.text.toString().length<6||viewBinding.etPassword.text.toString().length>16){
                ToastUtils2.showShortToast(this, "请输入6-16位的密码")
                return@setOnClickListener
            } else if (TextUtils.isEmpty(viewBinding.etPasswordConfirm.text.toString())) {
                ToastUtils2.showToast(this, "密码不能为空", 0)
                return@setOnClickListener
            } else if (hasSpecialCharacter(viewBinding.etPassword.text.toString())){
                ToastUtils2.showShortToast(this,"密码只能输入字母和数字")
                return@setOnClickListener
            } else if (viewBinding.etPassword.text.toString() != viewBinding.etPasswordConfirm.text.toString()) {
                ToastUtils2.showResToast(this, R.string.two_input_inconformity, 0)
                return@setOnClickListener
            } else if (!mFlagIsCheck){
                val dialog = PublicDialog.createWithType(3)
                dialog.withCallback { }
                dialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }
            // The dialog is half the screen width and ignores outside touches and back, so it
            // stays up until the callback dismisses it.
            circleDialog=
            CircleDialogHelper.Builder().setWidth(0.5f).setCanceledOnTouchOutside(false).setCancelable(false).setProgressText("正在注册...").setProgressStyle(1).show(
                supportFragmentManager
            )
            HttpManager.regis(viewBinding.etUsername.text.toString(), viewBinding.etPassword.text.toString(), object :Function2<String?, String?, Unit>{
                override fun invoke(userName: String?, message: String?) {
                    // runOnUiThread lets the dismiss, toast and finish work whichever thread regis
                    // invokes the callback on.
                    runOnUiThread {
                        circleDialog?.dismiss()
                        // Empty userName means registration failed. The toast shows message, or
                        // "注册失败" when message is empty. Any other userName closes the screen.
                        if (TextUtils.isEmpty(userName))
                            ToastUtils2.showToast(this@RegisterActivity,if(TextUtils.isEmpty(message)) "注册失败" else message, 0)
                        else
                            finish()
                    }
                }

            })
        }
    }

    fun sucToast(str:String){
        ToastUtils2.showToast(this, str, 0)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_daohang19
    }

}
