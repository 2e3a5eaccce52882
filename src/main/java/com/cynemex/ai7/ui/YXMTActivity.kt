/*
 * Shows a list of writing templates and a free-text box that sends a prompt to an AI service. On
 * first run it fills the template table from a bundled JSON asset, then loads every row into
 * `list`, which the four item buttons read by position. Sending goes through a login check, then
 * `getAiUseCount` and `ensureUsePay`, then `AiInterface`. A successful reply is saved as a history
 * record, a refresh event is posted, and the result screen opens before this one finishes.
 * `progressDialog` and `mCall` tie the request to the dialog and to cleanup in `onDestroy`.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityYxmtBinding
import com.cynemex.ai7.dialog.ProgressDialog
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.IDialogCallBack
import com.cynemex.ai7.entity.RefreshHistoryEventBus
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.ai.AiInterface
import app.util.IoUtils
import app.util.KeyboardResizer
import app.util.ToastUtils2
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class YXMTActivity : BaseActivity<ActivityYxmtBinding>() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, YXMTActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set only when the listener's `onCancel` hands over a call; `onDestroy` cancels it if it is
     * present.
     */
    var mCall: Call? = null

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yxmt
    }

    override fun init() {
        initData()
        viewBinding.back.setOnClickListener {
            finish()
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        KeyboardResizer.assistActivity(this)

        //显示广告
        adControl.showAd(viewBinding.adContainer, this)
    }


    /**
     * Assigned only in the send path, just before the request starts, so `onComplete` dismisses a
     * dialog that already exists.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Starts empty, so an item tap before the database load finishes finds no row and does
     * nothing.
     */
    var list: MutableList<CreationListInfo> = ArrayList()
    private fun initData() {
        viewBinding.history.setOnClickListener {
            startActivity(Intent(this@YXMTActivity, HistoryRecordActivity::class.java))
        }

        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationListInfoDao();
            // Seeding runs only while the table is empty. A missing asset or bad JSON is
            // swallowed, which leaves the table and `list` empty.
            if (dao.getCount() == 0) {
                //加载assets的数据
                try {
                    // The anonymous `TypeToken` subclass keeps the generic `List` element type, so
                    // Gson builds `CreationListInfo` objects rather than maps.
                    val type: Type = object : TypeToken<List<CreationListInfo?>?>() {}.type
                    val seedList = Gson().fromJson<List<CreationListInfo>>(
                        IoUtils.readStream(assets.open("creationList.json")),
                        type
                    )
                    DatabaseSingle.getInstance().db.creationListInfoDao().inserts(seedList)
                } catch (e: Exception) {

                }
            }

            // Replaces the field, so the item click handlers, which read list at click time, see
            // the rows loaded from the database in stored order.
            list = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
        }

        // Each item button maps to a fixed position in `list`. `getOrNull` skips the launch when
        // there are too few rows, for example index 8 with only eight rows.
        viewBinding.creationItem8.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.name)
            list.getOrNull(8)?.let { CreationActivity.startActivity(this@YXMTActivity, it) }
        }
        viewBinding.creationItem9.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.name)
            list.getOrNull(9)?.let { CreationActivity.startActivity(this@YXMTActivity, it) }
        }
        viewBinding.creationItem10.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.name)
            list.getOrNull(10)?.let { CreationActivity.startActivity(this@YXMTActivity, it) }
        }
        viewBinding.creationItem11.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.name)
            list.getOrNull(11)?.let { CreationActivity.startActivity(this@YXMTActivity, it) }
        }
        viewBinding.zcwaEntry.setOnClickListener {
            CustomCreationActivity.startActivity(this@YXMTActivity, 2)

        }

        viewBinding.send.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.name)
            // The trimmed value only gates empty input. The request and the saved record read the
            // field again untrimmed, so any surrounding spaces are kept.
            var input = viewBinding.name.text.toString().trim()
            if (input.length == 0) {
                ToastUtils.showShort("请输入内容");
                return@setOnClickListener;
            }
            // A logged-out user gets dialog type 7, whose confirm opens the login screen; no
            // request is made.
            if (!CacheUtils.isLogin()) {
                val dialog = PublicDialog.createWithType(7)
                dialog.withCallback(object : IDialogCallBack {
                    override fun ok(txt: String) {
                        startActivity(Intent(this@YXMTActivity, LoginActivity::class.java))
                    }
                })
                dialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener;
            }

            // The request starts only if both helpers run their blocks, so either helper can stop
            // it by not calling back.
            getAiUseCount(this) {
                ensureUsePay(this) {
                    progressDialog = ProgressDialog.create()
                    progressDialog.show(supportFragmentManager, "ProgressDialog")

                    AiInterface.requestResponse(this, viewBinding.name.text.toString(), "", object : AiInterface.Listener {
                        override fun onError(data: String) {
                            // An error text of exactly "Canceled" gets no toast, so cancelled
                            // calls fail silently.
                            if ("Canceled" != data) {
                                ToastUtils2.showShortToast(
                                    this@YXMTActivity,
                                    "数据错误，请重试：$data"
                                )
                            }
                        }

                        override fun onToLongError() {
                        }

                        override fun onSucceed(data: String) {
                            lifecycleScope.launch {
                                // The first and last arguments are separate clock reads and can
                                // differ by a few milliseconds. The title is "SENDZDYCREATE_"
                                // followed by the raw field text.
                                val info = CreationRecordInfo(
                                    System.currentTimeMillis(),
                                    "SENDZDYCREATE_${viewBinding.name.text}",
                                    viewBinding.name.text.toString(),
                                    data,
                                    System.currentTimeMillis()
                                )
                                DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(info)
                                // Posted only after the insert returns, so listeners that reload
                                // history see the new record.
                                EventBus.getDefault().post(RefreshHistoryEventBus());
                                CreationResultActivity.startActivity(
                                    this@YXMTActivity,
                                    info
                                )
                                // Finishing after launching the result screen means Back from that
                                // screen skips this one.
                                finish()
                            }
                        }

                        override fun onCancel(call: Call?) {
                            mCall = call
                        }

                        // Dismisses the dialog shown before the request, which
                        // `progressDialog.show` opened.
                        override fun onComplete() {
                            progressDialog.dismiss()
                        }
                    })
                }
            }

        }
    }

    /**
     * Hiding the keyboard and cancelling the stored call are wrapped together, so an exception
     * from either is dropped and does not escape `onDestroy`.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(viewBinding.name)
            if (mCall != null) {
                mCall!!.cancel()
            }
        } catch (e: Exception) {

        }
    }
}
