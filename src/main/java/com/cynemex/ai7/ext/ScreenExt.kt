package com.cynemex.ai7.ext

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.util.PrefsUtils
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.net.AppExecutors
import com.cynemex.ai7.net.BaseDto
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.HttpUtils
import com.cynemex.ai7.net.common.CommonApiService
import com.cynemex.ai7.net.constants.FeatureEnum
import com.cynemex.ai7.ui.LoginActivity
import com.cynemex.ai7.ui.PayActivity

/** Runs block when logged in; otherwise offers the login screen. */
fun ensureLogin(activity: FragmentActivity, block: () -> Unit) {
    if (CacheUtils.isLogin()) {
        block()
        return
    }
    // Only the callback opens the login screen. block is not run here, even after logging in.
    PublicDialog.createWithType(7)
        .withCallback { activity.startActivity(Intent(activity, LoginActivity::class.java)) }
        .show(activity.supportFragmentManager, "PublicDialog")
}

/** 获取AI使用次数: stores the server's count as USE_NUMBER (kept when the query fails), then runs block on the UI thread. */
fun getAiUseCount(activity: FragmentActivity, block: () -> Unit) {
    // The request blocks, so it runs on the network executor.
    AppExecutors.runNetworkIO {
        try {
            val response = HttpUtils.getInstance().getService(CommonApiService::class.java).useCount(BaseDto())
            if (response.success() && response.data != null) {
                // Only a successful reply with data overwrites the stored count.
                PrefsUtils.put("USE_NUMBER", response.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether the query succeeded, failed or threw, so the caller always gets to
        // continue.
        activity.runOnUiThread(block)
    }
}

/** Runs block while PayUtil.ensureUse() allows it; otherwise offers the pay screen. */
fun ensureUsePay(activity: FragmentActivity, block: () -> Unit) {
    // block runs only when ensureUse returns true. Otherwise the pay screen opens for AI_TOOL.
    if (PayUtil.ensureUse()) {
        block()
        return
    }
    toastLong(activity, "免费次数已用完，开通会员后可继续使用")
    activity.startActivity(PayActivity.getIntent(activity, FeatureEnum.AI_TOOL))
}

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toastLong(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}
