/*
 * A profile tab that shows the cached user name, or a login prompt when no user is cached, and
 * opens LoginActivity when the name or avatar is tapped while logged out. updateData holds the
 * only display logic and runs on each resume. It also runs from the bus subscribers after a
 * successful payment, a successful auto-login or a successful account deletion, which are
 * delivered because useEventBus returns true. A failed deletion shows a toast instead. Every view
 * access asserts a non-null binding.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.databinding.FragmentMineBinding
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.constants.FeatureEnum
import com.cynemex.ai7.net.event.AutoLoginEvent
import com.cynemex.ai7.net.event.DeleteUserEvent
import com.cynemex.ai7.net.event.PayEvent
import com.cynemex.ai7.net.event.PayResultEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding?>() {
    
    
    /**
     * Only the name text changes here, so the same logged-in test as MainActivity (a non-empty
     * cached userName) picks between the name and the prompt.
     */
    private fun updateData() {
        CacheUtils.canUse(FeatureEnum.AI_TOOL)
        // When logged out the name view goes back to the login prompt.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            viewBinding!!.usernameText.setText(CacheUtils.getUserPassword().userName)
        } else {
            viewBinding!!.usernameText.setText("点击登录")
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent?) {
        try {
            // Null events are ignored and only a success refreshes; exceptions from updateData are
            // printed, not rethrown.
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
        // The loading dialog is hidden first, even for a null event. The toasts use
        // requireActivity(), which throws if the fragment is not attached when the event is
        // delivered.
        hideLoadDialog()
        if (event == null) return
        if (!event.isSuccess) {
            if (!TextUtils.isEmpty(event.msg)) {
                Toast.makeText(
                    requireActivity(),
                    event.msg + "",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireActivity(),
                    "注销失败，请重试！",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                requireActivity(),
                "注销成功",
                Toast.LENGTH_SHORT
            ).show()
            updateData()
        }
    }

    var list: List<CreationListInfo> = ArrayList()

    override fun initData() {
        // The name and the avatar share one rule: open LoginActivity only when no user name is
        // cached, so taps do nothing while logged in.
        viewBinding!!.usernameText.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }


        viewBinding!!.headerImage.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
    }


    /**
     * Turns on the bus registration so the onPayResult, onPayEvent, onAutoLogin and onDeleteUser
     * handlers receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The try block keeps an exception from updateData, such as a null binding hitting !!,
        // from escaping onResume; it is printed instead.
        try {
            updateData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): Int{
        return R.layout.fragment_mine
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
