/*
 * Shows a screen that wires the back button, sets how the window reacts to the soft keyboard and
 * shows an ad; init never reads the CreationListInfo extra that startActivity puts into the
 * intent.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.databinding.ActivityHdchBinding
import app.util.KeyboardResizer

class HDCHActivity : BaseActivity<ActivityHdchBinding>() {

    companion object {
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, HDCHActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    override fun init() {
        viewBinding.imgClickFinish.setOnClickListener { finish() }


        // The window resizes when the keyboard opens, and the keyboard stays hidden when the
        // screen first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        KeyboardResizer.assistActivity(this)
        adControl.showAd(viewBinding.adLayout, this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hdch
    }

    override fun isUserADControl(): Boolean {
        return true
    }

}
