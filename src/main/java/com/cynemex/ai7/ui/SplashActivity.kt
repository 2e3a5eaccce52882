/*
 * Runs the launch screen: it waits for stored privacy consent, then logs in, shows a splash ad and
 * seeds the creation list table before opening MainActivity. Every route to MainActivity ends in
 * the handler, and each of its messages calls startActivity(). Message 2 is a 7-second fallback
 * that initAll arms and a presented ad cancels; message 1 comes from jumpDelay. The ad listener,
 * isClickAd, isOnStop and isToMain work together so that a click-through ad or a stopped activity
 * holds the jump back until the user returns.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hongmu.qiannengcz.R
import com.tencent.bugly.crashreport.CrashReport
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.databinding.ActivitySplLaunchBinding
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.InterfaceManager.LoginNet
import com.cynemex.ai7.net.event.AutoLoginEvent
import com.cynemex.ai7.net.util.SharePreferenceUtils
import app.util.IoUtils
import app.util.ClickUtils
import config.GlobalConfig
import vip.VipManager
import ad.AdListener
import com.cynemex.ai7.dialog.HttpDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseActivity<ActivitySplLaunchBinding>() {
    /**
     * Set once the ad is tapped; after that, dismissal re-arms the timeout instead of jumping, and
     * onResume performs the jump.
     */
    var isClickAd = false
    val listener: AdListener = object : AdListener {
        override fun onAdTick(millisLeft: Long) {}
        override fun onAdDismissed() {
            if (!isClickAd) {
                jumpDelay()
            } else {
                // The user left through the ad, so wait up to 7 seconds again; if they return
                // sooner, onResume jumps.
                handler.sendEmptyMessageDelayed(2, 7000)
            }
        }

        override fun onAdPresent() {
            // A visible ad cancels the start-up fallback so the ad is not cut short.
            handler.removeMessages(2)
        }

        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }

        override fun onAdFailed(msg: String) {
            // The first three failures (count 1 to 3) retry the ad and the fourth jumps, so there
            // are at most four attempts in all.
            failCount++
            if (failCount > 3) {
                jumpDelay()
            } else {
                adControl.showSplashAd(
                    this@SplashActivity,
                    viewBinding.rootLayout,
                    null,
                    this
                )
            }
        }
    }

    /**
     * Stops initAds from starting a second worker thread while one is still running.
     */
    private val isLoading = AtomicBoolean(false)
    override fun getImmersionTag(): Int {
        return 6
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    /**
     * True between onStop and the next onResume; startActivity checks it so navigation is not
     * launched while stopped.
     */
    var isOnStop: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(autoLoginEvent: AutoLoginEvent?) {
        if (autoLoginEvent == null) return
        if (autoLoginEvent.isSuccess) {
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_spl_launch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate because requestWindowFeature must be called before a
        // content view is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarEnable(false)
            .init()
    }

    override fun init() {
        // The dialog saves consent, so after the first agreement later launches go straight to
        // initAll.
        val isAgree = SharePreferenceUtils.get("isReadPrivacy", false) as Boolean
        if (isAgree) {
            initAll()
        } else {
            showPrivacyDialog()
        }
    }


    var failCount: Int = 0


    var privacyPolicyDialog: HttpDialog? = null

    fun showPrivacyDialog() {
        // 创建并显示隐私政策弹窗
        if (this.privacyPolicyDialog == null) {
            this.privacyPolicyDialog = HttpDialog()
        }
        this.privacyPolicyDialog!!.setCallback(object : HttpDialog.ConsentListener {
            override fun onConsent() {
                SharePreferenceUtils.put("isReadPrivacy", true)
                initAll()
            }

            override fun onReject() {
                finish()
            }
        })
        this.privacyPolicyDialog!!.show(supportFragmentManager, "privacy")
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        handler.removeMessages(2)
        // Clearing every queued message stops a pending delayed message from opening MainActivity
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        isOnStop = false
        // A jump tried while stopped only set isToMain and is finished here; otherwise, coming
        // back after an ad click moves on to the main screen.
        if (isToMain) {
            startActivity()
        } else if (isClickAd) {
            jumpDelay()
        }
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
    }

    var isToMain: Boolean = false

    fun startActivity() {
        // Recorded before the stopped check so onResume can retry the navigation later.
        isToMain = true
        if (isOnStop) {
            return
        }
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    fun autoLogin() {
        // With no cached user name only the configuration is loaded; otherwise the stored
        // credentials are sent to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs()
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword())
        }
    }

    fun initAds() {
        if (isLoading.get()) return
        isLoading.set(true)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        val context = this@SplashActivity
        // Channel saving runs on a worker thread, and the ad decision and view work are posted
        // back to the UI thread.
        Thread {
            VipManager.saveChannel(context, "aitool", "AI_TOOL")
            runOnUiThread {
                if (VipManager.isAdEnabled()) {
                    adControl.showSplashAd(
                        context,
                        viewBinding.rootLayout,
                        null,
                        listener
                    )
                } else {
                    jumpDelay()
                }
            }
            // Cleared as soon as the UI work is posted, not when that work finishes.
            isLoading.set(false)
        }.start()
    }

    fun initAll() {
        // Fallback: if nothing else navigates within 7 seconds, the handler opens MainActivity.
        handler.sendEmptyMessageDelayed(2, 7000)
        MyApplication.getInstance().initUmeng()
        autoLogin()
        initAds()
        //数据库创建列表
        lifecycleScope.launch {
            // Seeds the table from the bundled JSON only when it is empty, so later launches do
            // not insert the rows again.
            if (DatabaseSingle.getInstance()
                    .db.creationListInfoDao()
                    .getCount() == 0
            ) {
                // The TypeToken subclass keeps the element type that a plain List class would lose
                // to erasure.
                val type: Type = CreationListItemType().type
                try {
                    val json =
                        IoUtils.readStream(assets.open("creationList.json"))
                    val listInfoList = Gson().fromJson<List<CreationListInfo>>(
                        json,
                        type
                    )
                    DatabaseSingle.getInstance()
                        .db.creationListInfoDao()
                        .inserts(listInfoList)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun jumpDelay() {
        // Refreshes the global flag from the userinfo preferences before leaving the splash
        // screen.
        GlobalConfig.isGiveHaoping = getSharedPreferences("userinfo", MODE_PRIVATE)
            .getBoolean("ISGiveHaoping", false)
        if (ClickUtils.isClickAllowed()) {
            // Navigation goes ahead only when ClickUtils.isClickAllowed() returns true.
            handler.sendEmptyMessage(1)
        }
    }

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // The message code is not checked, so both 1 and 2 lead to startActivity().
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            startActivity()
        }
    }
}
