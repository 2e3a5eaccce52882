/*
 * Offers fixed writing templates plus a free-text box that sends the typed text to an AI request
 * and saves the answer. On start it seeds the creation-list table from a bundled JSON asset when
 * the table is empty, then loads every row into list. Buttons g through l open CreationActivity
 * with rows 12 to 17 by position. The send button checks, in order, non-empty input, login, use
 * count and payment, then shows a progress dialog and calls AiInterface.requestResponse. On
 * success it stores a record, marks row 18 as used, posts a refresh event and opens the result
 * screen, while mCall keeps the call so onDestroy can cancel it.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityThesisBinding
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
import app.util.IoUtils
import app.util.KeyboardResizer
import app.util.ToastUtils2

class ThesisActivity : BaseActivity<ActivityThesisBinding>() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ThesisActivity::class.java))
        }
    }

    /**
     * Rows in the order getAll returns them; the buttons pick rows by fixed index, so reordering
     * the table or having fewer rows changes or disables what each button opens.
     */
    var list = mutableListOf<CreationListInfo>()
    /**
     * Assigned anew just before each request, so every send creates a fresh dialog and onComplete
     * dismisses the latest one.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Null until the listener's onCancel hands over the running call.
     */
    var mCall: Call? = null
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_thesis
    override fun isUserADControl(): Boolean = true
    override fun init() {
        initData()
        viewBinding.b.setOnClickListener {
            finish()
        }
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed when the screen first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardResizer.assistActivity(this)
        adControl.showAd(viewBinding.a, this)
    }

    private fun initData() {
        viewBinding.c.setOnClickListener {
            startActivity(Intent(this, HistoryRecordActivity::class.java))
        }
        // Runs on lifecycleScope, so the load is cancelled if the activity is destroyed before it
        // ends.
        lifecycleScope.launch {
            val creationListInfoDao =
                DatabaseSingle.getInstance().db.creationListInfoDao()
            // Seed the table from the bundled asset when it is empty
            if (creationListInfoDao.getCount() == 0) {
                // The TypeToken keeps the generic element type, so Gson builds CreationListInfo
                // objects rather than untyped maps.
                val type = object : TypeToken<MutableList<CreationListInfo>>() {}.type
                // Any failure reading, parsing or inserting is swallowed; the table then stays
                // empty, list stays empty and every template button does nothing.
                try {
                    val creationInfos =
                        Gson().fromJson<MutableList<CreationListInfo>>(
                            IoUtils.readStream(assets.open("creationList.json")), type
                        )
                    creationListInfoDao.inserts(creationInfos)
                } catch (e: Exception) {
                }
            }
            // list stays empty until this coroutine finishes; a tap on an item below before then,
            // or on a table with fewer rows, does nothing.
            list = creationListInfoDao.getAll().toMutableList()
        }
        viewBinding.g.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            // With 19 rows loaded, g opens row 12, h row 13, and so on up to l with row 17; with
            // only 15 rows, j, k and l do nothing.
            list.getOrNull(12)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.d.setOnClickListener {
            // Does not use list; it opens the custom screen with the fixed argument 3.
            CustomCreationActivity.startActivity(this, 3)
        }
        viewBinding.h.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            list.getOrNull(13)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.i.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            list.getOrNull(14)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.j.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            list.getOrNull(15)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.k.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            list.getOrNull(16)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.l.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            list.getOrNull(17)?.let { CreationActivity.startActivity(this, it) }
        }
        viewBinding.f.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            // The check trims the input, so whitespace-only text is rejected, yet the untrimmed
            // text is what gets sent and stored.
            if (viewBinding.e.text.toString().trim().isEmpty()) {
                com.blankj.utilcode.util.ToastUtils.showShort("请输入内容")
            } else {
                if (!CacheUtils.isLogin()) {
                    // When logged out, dialog type 7 is shown and its ok callback opens
                    // LoginActivity; no request is sent and the typed text stays in the box.
                    val dialog = PublicDialog.createWithType(7)
                    dialog.withCallback(object : IDialogCallBack {
                        override fun ok(txt: String) {
                            startActivity(
                                Intent(
                                    this@ThesisActivity, LoginActivity::class.java
                                )
                            )
                        }
                    })
                    dialog.show(supportFragmentManager, "PublicDialog")
                } else {
                    // The request only starts inside the innermost callback, after getAiUseCount
                    // and then ensureUsePay have called back.
                    getAiUseCount(this){
                        ensureUsePay(this){
                            progressDialog = ProgressDialog.create()
                            progressDialog.show(supportFragmentManager, "ProgressDialog")
                            // Passes the raw input text as the prompt and an empty string as the
                            // third argument.
                            AiInterface.requestResponse(this,
                                viewBinding.e.text.toString(),
                                "",
                                object : AiInterface.Listener {
                                    override fun onCancel(call: Call?) {
                                        mCall = call
                                    }

                                    override fun onError(data: String) {
                                        // An error text equal to "Canceled" shows no toast, so a
                                        // cancelled request stays silent; other errors show the
                                        // message with the returned data appended.
                                        if ("Canceled" != data) {
                                            ToastUtils2.showShortToast(
                                                this@ThesisActivity, "数据错误，请重试：$data"
                                            )
                                        }
                                    }

                                    override fun onComplete() {
                                        // The only place the progress dialog is dismissed.
                                        progressDialog.dismiss()
                                    }

                                    override fun onSucceed(data: String) {
                                        // The database writes and navigation run in a coroutine on
                                        // lifecycleScope, so they stop if the activity is already
                                        // destroyed.
                                        lifecycleScope.launch {
                                            // Results from the free-text request are filed under
                                            // list[18], read again if it is not loaded yet; without
                                            // the entry the result is still stored and shown.
                                            if (list.size <= 18) list = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
                                            val entry = list.getOrNull(18)
                                            // Fields are the template id and title, the typed
                                            // text, the AI answer and the current time; with no
                                            // entry, id 0 and an empty title are used.
                                            val creationRecordInfo = CreationRecordInfo(
                                                entry?.id ?: 0,
                                                entry?.title ?: "",
                                                viewBinding.e.text.toString(),
                                                data,
                                                System.currentTimeMillis()
                                            )
                                            DatabaseSingle.getInstance().db.creationRecordInfoDao()
                                                .insert(creationRecordInfo)
                                            // Marks the template row as used with the latest
                                            // message and time, then writes it back so it appears
                                            // with history data.
                                            entry?.let {
                                                it.history = true
                                                it.messageContent = viewBinding.e.text.toString()
                                                it.historyTime = System.currentTimeMillis()
                                                DatabaseSingle.getInstance().db.creationListInfoDao()
                                                    .update(it)
                                            }
                                            // Posted only after both database writes, so listeners
                                            // that reload history see the new record.
                                            EventBus.getDefault().post(RefreshHistoryEventBus())
                                            CreationResultActivity.startActivity(
                                                this@ThesisActivity, creationRecordInfo
                                            )
                                            // Closing this screen after starting the result screen
                                            // means going back skips the input form.
                                            finish()
                                        }
                                    }

                                    override fun onToLongError() {

                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard and cancels any request still held in mCall; any exception during this
     * cleanup is swallowed so teardown continues.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            KeyboardUtils.hideSoftInput(viewBinding.e)
            if (mCall != null) {
                if (mCall != null) {
                    mCall!!.cancel()
                }
            }
        } catch (e: Exception) {
        }
    }
}
