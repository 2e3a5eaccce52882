/*
 * Screen where the user types a prompt, sends it to AiInterface, stores the reply as a
 * CreationRecordInfo and then opens HistoryDetailsActivity. The int extra "EXTRA_DATA" sets mode,
 * which picks the title image. Sending runs in this order: an empty-text check, a login check,
 * getAiUseCount, ensureUsePay, a progress dialog, and then the request. On success the record is
 * inserted in the database, a RefreshHistoryEventBus is posted, and this screen finishes.
 * keyboardHandler shows the keyboard 100 ms after init; each exit path sets destroyTag and clears
 * the handler's queue so the keyboard is not shown after leaving.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityZcwa222222Binding
import com.cynemex.ai7.dialog.ProgressDialog
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.IDialogCallBack
import com.cynemex.ai7.entity.RefreshHistoryEventBus
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.ai.AiInterface
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import toast.ToastHelper

class CustomCreationActivity : BaseActivity<ActivityZcwa222222Binding>() {

    /**
     * No code here sets this back to false, so once a pause or exit sets it, a queued keyboard
     * message does nothing.
     */
    var destroyTag = false
    /**
     * Holds the Call passed through onCancel so onDestroy can cancel a request still in flight; it
     * stays null until then.
     */
    var mCall: Call? = null
    /**
     * Assigned only inside the send flow; onComplete dismisses it, so it must be created before
     * the request starts.
     */
    lateinit var progressDialog: ProgressDialog
    var list = mutableListOf<CreationListInfo>()
    /**
     * Stays -1 when no extra was passed; only 1, 2 and 3 change the title image, and any other
     * value keeps the layout's default.
     */
    var mode = -1

    // Brings up the keyboard for the input field shortly after the screen opens
    var keyboardHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Ignores msg.what, so any message shows the keyboard; the try guards viewBinding access
        // if the view is already gone.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (!destroyTag) {
                    KeyboardUtils.showSoftInput(viewBinding.nameEdit)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_zcwa222222
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    companion object {
        fun startActivity(context: Context, mode: Int) {
            var intent = Intent(context, CustomCreationActivity::class.java)
            // Passes mode under the same key that initData reads back.
            intent.putExtra("EXTRA_DATA", mode)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        mode = intent.getIntExtra("EXTRA_DATA", -1)
        if (mode == 1) {
            viewBinding.imgTitles.setImageResource(R.mipmap.zcwaimgs)
        } else if (mode == 2) {
            viewBinding.imgTitles.setImageResource(R.mipmap.yxmticons)
        } else if (mode == 3) {
            viewBinding.imgTitles.setImageResource(R.mipmap.xsllw)
        }

        viewBinding.imgHistory.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.nameEdit)
            destroyTag = true
            keyboardHandler.removeMessages(1)
            // Passing null drops every pending message and callback, including the delayed what=1
            // keyboard message.
            keyboardHandler.removeCallbacksAndMessages(null)
            HistoryDetailsActivity.startActivity(this@CustomCreationActivity)
        }

        viewBinding.sendImg.setOnClickListener {

            KeyboardUtils.hideSoftInput(viewBinding.nameEdit)
            // Trimming makes whitespace-only input such as "   " count as empty, but the untrimmed
            // text is what gets sent.
            if (viewBinding.nameEdit.text.toString().trim().length == 0) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }

            if (CacheUtils.isLogin()) {

                // The dialog and the request start only if getAiUseCount runs this lambda and
                // ensureUsePay then runs its own lambda.
                getAiUseCount(this@CustomCreationActivity) {

                    ensureUsePay(this@CustomCreationActivity) {

                        progressDialog = ProgressDialog.create()
                        progressDialog.show(supportFragmentManager, "ProgressDialog")

                        AiInterface.requestResponse(
                            this@CustomCreationActivity,
                            viewBinding.nameEdit.text.toString(),
                            "",
                            object : AiInterface.Listener {
                                override fun onCancel(call: Call?) {
                                    // Kept so that onDestroy can cancel this call.
                                    mCall = call
                                }

                                override fun onError(data: String) {
                                    // An error text of exactly "Canceled" shows no toast, so
                                    // cancelling from onDestroy stays silent.
                                    if ("Canceled" != data) {
                                        ToastHelper.showShortToast(
                                            this@CustomCreationActivity,
                                            "数据错误，请重试：" + data
                                        )
                                    }
                                }

                                override fun onComplete() {
                                    progressDialog.dismiss()
                                }

                                override fun onToLongError() {
                                }

                                override fun onSucceed(data: String) {
                                    // lifecycleScope cancels this coroutine if the activity is
                                    // destroyed before the insert finishes.
                                    lifecycleScope.launch {
                                        // The arguments are the fixed id 88888888L, a key made of
                                        // the "SENDZDYCREATE_" prefix plus the prompt, the prompt,
                                        // the AI reply and the current time in milliseconds.
                                        val recordInfo = CreationRecordInfo(
                                            88888888L,
                                            "SENDZDYCREATE_" + viewBinding.nameEdit.text,
                                            viewBinding.nameEdit.text.toString(),
                                            data, System.currentTimeMillis()
                                        )

                                        DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                            .insert(recordInfo)
                                        // Posted after the insert, so listeners that reload the
                                        // history can see the new record.
                                        EventBus.getDefault()
                                            .post(RefreshHistoryEventBus())
                                        HistoryDetailsActivity.startActivity(
                                            this@CustomCreationActivity,
                                            1
                                        )
                                        // Finishing removes this screen from the back stack, so
                                        // going back from the history screen skips it.
                                        finish()
                                    }
                                }
                            })
                    }
                }
            } else {
                // When the user is not logged in, the prompt is not sent; confirming the dialog
                // only opens LoginActivity, and the user must tap send again afterwards.
                var publicDialog = PublicDialog.createWithType(7)
                publicDialog.withCallback(object : IDialogCallBack {
                    override fun ok(title: String) {
                        startActivity(
                            Intent(
                                this@CustomCreationActivity,
                                LoginActivity::class.java
                            )
                        )

                    }
                })
                publicDialog.show(supportFragmentManager, "PublicDialog")

            }
        }
        // Keyboard-paths that set destroyTag or clear the handler within these 100 ms stop the
        // keyboard from appearing.
        keyboardHandler.sendEmptyMessageDelayed(1, 100)
    }

    override fun init() {
        initData()
        viewBinding.imgClickFinish.setOnClickListener {
            destroyTag = true
            keyboardHandler.removeMessages(1)
            keyboardHandler.removeCallbacksAndMessages(null)
            finish()
        }
        // Shows an ad in adLayout; this fits isUserADControl returning true.
        adControl.showAd(viewBinding.adLayout, this)
    }

    override fun onBackPressed() {
        destroyTag = true
        keyboardHandler.removeMessages(1)
        keyboardHandler.removeCallbacksAndMessages(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            KeyboardUtils.hideSoftInput(viewBinding.nameEdit)
            destroyTag = true
            keyboardHandler.removeMessages(1)
            keyboardHandler.removeCallbacksAndMessages(null)
            // Cancelling makes the listener's onError receive "Canceled", which is not toasted.
            if (mCall != null) {
                mCall?.cancel()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    override fun onPause() {
        try {
            // The flag is set before super.onPause, so a keyboard message still queued does
            // nothing; any exception in this method is swallowed.
            destroyTag = true
            keyboardHandler.removeMessages(1)
            keyboardHandler.removeCallbacksAndMessages(null)
            super.onPause()
            KeyboardUtils.hideSoftInput(viewBinding.nameEdit)
        } catch (e: java.lang.Exception) {
        }
    }
}
