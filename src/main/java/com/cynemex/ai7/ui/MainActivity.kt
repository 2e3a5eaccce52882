/*
 * The app's home screen: tiles on the main area open the feature screens, and a left drawer holds
 * account actions such as login, logout, pay, account cancellation, history, feedback and the
 * policy pages. Account actions that need a decision go through dialogs whose callbacks do the
 * real work, such as clearing the login cache or calling LoginNet.logoutAccount. All
 * account-dependent visibility is worked out in updateData from CacheUtils and VipManager.
 * updateData runs on every resume, after a logout confirmation, and from the event-bus subscribers
 * when a pay, auto-login or account-deletion result arrives. Account deletion shows a loading
 * dialog before its request, and onDeleteUser hides it when the result event comes back.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.hongmu.qiannengcz.R
import com.cynemex.ai7.databinding.ActivityMainBinding
import com.cynemex.ai7.dialog.DialogCancel
import com.cynemex.ai7.dialog.DialogExit
import com.cynemex.ai7.dialog.DialogTipAiFirst
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.InterfaceManager.LoginNet
import com.cynemex.ai7.net.constants.FeatureEnum
import com.cynemex.ai7.net.event.AutoLoginEvent
import com.cynemex.ai7.net.event.DeleteUserEvent
import com.cynemex.ai7.net.event.PayEvent
import com.cynemex.ai7.net.event.PayResultEvent

import vip.VipManager

import app.util.AppUtils
import app.util.PrefsUtils
import app.util.ToastUtils2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The binding type is nullable, so every view access below uses !! and throws if the binding is
 * null at that moment.
 */
class MainActivity : BaseActivity<ActivityMainBinding?>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    private fun initTip() {
        // The flag is written before the dialog is shown, so the first-run tip appears once for as
        // long as the stored preferences survive.
        val riskTip = PrefsUtils.get("RiskTip", false) as Boolean
        if (!riskTip) {
            PrefsUtils.put("RiskTip", true)
            DialogTipAiFirst.create()
                .show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    override fun init() {
        viewBinding!!.thesisEntry.setOnClickListener { ThesisActivity.startActivity(this) }
        viewBinding!!.compositionEntry.setOnClickListener { CompositionActivity.startActivity(this) }
        viewBinding!!.yxmtEntry.setOnClickListener { YXMTActivity.startActivity(this) }
        viewBinding!!.zcwaEntry.setOnClickListener { ZCWAActivity.startActivity(this) }
        // This label is reached through findViewById on the root rather than a binding field, and
        // its text is replaced in code after inflation.
        viewBinding!!.root.findViewById<TextView>(R.id.tvClickYes)
            .setOnClickListener { ChatAiActivity.startActivity(this) }
        viewBinding!!.root.findViewById<TextView>(R.id.tvClickYes).setText("与AI对话")
        initTip()
        viewBinding!!.drawerMenu.setOnClickListener { viewBinding!!.drawerLayout.openDrawer(Gravity.LEFT) }
        viewBinding!!.logoutEntry.setOnClickListener {

            // updateData is called straight from the confirm callback so the drawer switches to
            // logged-out views at once instead of waiting for the next onResume.
            val dialog = PublicDialog.createWithType(12)
            dialog.withCallback {
                CacheUtils.exitLogin()
                updateData()
            }
            dialog.show(supportFragmentManager, "PublicDialog")
        }
        viewBinding!!.payEntry.setOnClickListener {

            // A non-empty cached userName is the logged-in test used throughout this class; a
            // logged-out user gets a dialog whose confirm opens LoginActivity instead of the pay
            // screen.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(this, PayActivity::class.java))
            } else {
                val dialog = PublicDialog.createWithType(7)
                dialog.withCallback {
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                }
                dialog.show(supportFragmentManager, "PublicDialog")
            }
        }
        viewBinding!!.shareEntry.setOnClickListener {

            startActivity(Intent(this, ShareAppActivity::class.java))
        }
        viewBinding!!.cancelAccountEntry.setOnClickListener {

            // This is a two-step flow: DialogCancel collects text, empty text shows a toast and
            // stops, and otherwise a PublicDialog built with that text supplies a code that is
            // sent to LoginNet.logoutAccount.
            val cancel = DialogCancel.create()
            cancel.setCallback { content: String ->
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showShortToast(this, "请输入内容")
                    return@setCallback
                }
                val dialog = PublicDialog.createWithMessage(4, content)
                dialog.withCallback { code ->
                    showLoadDialog(false)
                    LoginNet.logoutAccount(code)
                }
                dialog.show(supportFragmentManager, "PublicDialog")
            }
            cancel.show(supportFragmentManager, "DialogCancel")
        }
        viewBinding!!.aboutEntry.setOnClickListener {

            startActivity(Intent(this, AboutMeActivity::class.java))
        }
        viewBinding!!.closeDrawerEntry.setOnClickListener {
            viewBinding!!.drawerLayout.closeDrawers()
        }

        viewBinding!!.historyEntry.setOnClickListener {
            startActivity(Intent(this@MainActivity, HistoryRecordActivity::class.java))
        }

        viewBinding!!.reportEntry.setOnClickListener {
            startActivity(Intent(this@MainActivity, ReportActivity::class.java))
        }

        viewBinding!!.loginEntry.setOnClickListener {
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
        }

        viewBinding!!.privacyPolicyEntry.setOnClickListener {
            HttpPrivacyActivity.startIntent(this@MainActivity, 2)
        }

        viewBinding!!.userAgreementEntry.setOnClickListener {
            HttpPrivacyActivity.startIntent(this@MainActivity, 1)
        }

        //意见反馈
        viewBinding!!.feedbackEntry.setOnClickListener {
            startActivity(Intent(this@MainActivity, FeekCommitActivity::class.java))
        }

        viewBinding!!.instructEntry.setOnClickListener {
            startActivity(Intent(this@MainActivity, InstructActivity::class.java))
        }
        // The network check only warns; setup above has already finished and nothing is skipped
        // when offline.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils2.showShortToast(this, "无网络连接，请检查网络设置")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume picks up changes made on other screens, such as logging in on
        // LoginActivity or paying on PayActivity.
        updateData()
    }

    /**
     * 更新界面
     */
    private fun updateData() {
        // When paying is on and the user is logged in, canUse makes exactly one of vipTag and
        // payEntry visible: canUse true gives vipTag VISIBLE and payEntry GONE, and canUse false
        // gives the reverse.
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            viewBinding!!.logoutEntry.visibility = View.VISIBLE
            viewBinding!!.cancelAccountEntry.visibility = View.VISIBLE
            viewBinding!!.usernameText.text = CacheUtils.getUserPassword().userName
            // Paying counts as on if either flag is true; with both false, the VIP tag and the pay
            // entry are both hidden.
            if (VipManager.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding!!.vipTag.visibility = if (canUse) View.VISIBLE else View.GONE
                viewBinding!!.payEntry.visibility = if (canUse) View.GONE else View.VISIBLE
            } else {
                viewBinding!!.vipTag.visibility = View.GONE
                viewBinding!!.payEntry.visibility = View.GONE
            }
            viewBinding!!.loginEntry.visibility = View.GONE
            viewBinding!!.userInfoLayout.visibility = View.VISIBLE
        } else {
            viewBinding!!.logoutEntry.visibility = View.GONE
            viewBinding!!.vipTag.visibility = View.GONE
            viewBinding!!.cancelAccountEntry.visibility = View.GONE
            viewBinding!!.loginEntry.visibility = View.VISIBLE
            viewBinding!!.userInfoLayout.visibility = View.GONE
            // When logged out, payEntry depends only on the pay flags and not on canUse, and
            // tapping it leads to the login dialog branch in init.
            if (!VipManager.isPayEnabled() && !CacheUtils.isNeedPay()) {
                viewBinding!!.payEntry.visibility = View.GONE
            } else {
                viewBinding!!.payEntry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent?) {
        try {
            // Null events are ignored and only a success refreshes; any exception from updateData
            // is printed rather than rethrown.
            if (event == null) return
            if (event.isSuccess) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(payEvent: PayEvent) {
        try {
            // This event type arrives non-null and uses isSucceed rather than isSuccess, but it
            // triggers the same refresh as onPayResult.
            if (payEvent.isSucceed) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自动登录结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        if (event == null) return
        if (event.isSuccess) {
            try {
                updateData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注销账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUser(event: DeleteUserEvent?) {
        // The loading dialog is hidden before the null check, so it is dismissed whatever the
        // event carries.
        hideLoadDialog()
        if (event == null) return
        if (!event.isSuccess) {
            if (!TextUtils.isEmpty(event.msg)) {
                // A server message is shown when present, otherwise a fixed failure text; only
                // success refreshes the account views.
                Toast.makeText(this, event.msg + "", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "注销失败，请重试！", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show()
            updateData()
        }
    }

    override fun onBackPressed() {
        val exit = DialogExit.create()
        // On confirm, the activity finishes and then the process is killed and System.exit(0) is
        // called, so back from this screen ends the whole app rather than only this activity.
        exit.setCallback { _ ->
            finish()
            Process.killProcess(Process.myPid()) // 杀死应用进程
            System.exit(0)
        }
        exit.show(supportFragmentManager, "MainDIA")
    }

    /**
     * Returning true appears to register this activity for the onPayResult, onPayEvent,
     * onAutoLogin and onDeleteUser subscribers.
     */
    override fun isUserEvent(): Boolean {
        return true
    }
}
