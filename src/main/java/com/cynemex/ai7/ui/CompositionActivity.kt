/*
 * Screen where the user enters text, sends it to the AI service, and stores the reply as a
 * creation record before opening the result screen. On start, it seeds the creation list table
 * from a bundled JSON asset if the table is empty, then loads the table into list. Submit checks
 * the input, login, the use count and payment in turn before it sends the request. A successful
 * reply writes a record tied to list entry 18, marks that entry as history, posts a refresh event
 * and finishes. The request's Call is kept in mCall so that onDestroy can cancel it.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.util.IoUtils
import app.util.KeyboardResizer
import app.util.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityCompositionBinding
import com.cynemex.ai7.dialog.ProgressDialog
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.IDialogCallBack
import com.cynemex.ai7.entity.RefreshHistoryEventBus
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.ai.AiInterface
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class CompositionActivity : BaseActivity<ActivityCompositionBinding>() {
    /**
     * Set only through onCancel when the request hands back its Call; onDestroy cancels it when it
     * is non-null.
     */
    var mCall: Call? = null

    override fun init() {
        initData()
        viewBinding.back.setOnClickListener { finish() }
        // ADJUST_RESIZE shrinks the window for the keyboard and STATE_HIDDEN keeps the keyboard
        // closed on entry; KeyboardResizer is then applied on top.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardResizer.assistActivity(this)
        adControl.showAd(viewBinding.adContainer,this)
    }

    private fun initData() {
        viewBinding.history.setOnClickListener {
            startActivity(Intent(this, HistoryRecordActivity::class.java))
        }
        // The database work runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed before loading ends.
        lifecycleScope.launch {
            val creationListInfoDao = DatabaseSingle.getInstance().db.creationListInfoDao()
            // Seed the table from the bundled asset on first use
            if (creationListInfoDao.getCount() == 0) {
                // Any failure reading or parsing the asset is swallowed, which leaves the table
                // empty, so list also loads empty.
                try {
                    // TypeToken keeps the List element type, which Gson needs to build
                    // CreationListInfo objects rather than plain maps.
                    val type: Type = object : TypeToken<List<CreationListInfo>>() {}.type
                    val creationListJson = IoUtils.readStream(
                        assets.open("creationList.json")
                    ).toString()
                    val list: List<CreationListInfo> = Gson().fromJson(creationListJson, type)
                    creationListInfoDao.inserts(list)
                } catch (e: Exception) {
                }
            }
            // The list stays empty until this coroutine finishes; a submit that succeeds before
            // then reads it again.
            list = creationListInfoDao.getAll().toMutableList()
        }
        // setText("") also fires the watcher below, so these lines repeat its empty-field styling.
        viewBinding.clear.setOnClickListener {
            viewBinding.input.setText("")
            viewBinding.clearIcon.setImageResource(R.mipmap.qcwbs_n)
            viewBinding.clearLabel.setTextColor(Color.parseColor("#999999"))
        }
        viewBinding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A grey icon and label mark an empty field and blue ones mark a field with text;
                // the check reads the view rather than s, which gives the same result.
                if (TextUtils.isEmpty(viewBinding.input.text.toString())) {
                    viewBinding.clearIcon.setImageResource(R.mipmap.qcwbs_n)
                    viewBinding.clearLabel.setTextColor(Color.parseColor("#999999"))
                } else {
                    viewBinding.clearIcon.setImageResource(R.mipmap.qcwbs)
                    viewBinding.clearLabel.setTextColor(Color.parseColor("#2978FF"))
                }
            }
        })
        viewBinding.submit.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            // Whitespace-only input is rejected, but the untrimmed text is what gets sent and
            // stored.
            if (viewBinding.input.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            if (!CacheUtils.isLogin()) {
                // Guests get dialog type 7; its ok callback opens LoginActivity, and this
                // submission is dropped.
                val dialog = PublicDialog.createWithType(7)
                dialog.withCallback(object : IDialogCallBack {
                    override fun ok(txt: String) {
                        startActivity(Intent(this@CompositionActivity, LoginActivity::class.java))
                    }
                })
                dialog.show(supportFragmentManager, "PublicDialog")
            } else {

                // getAiUseCount is called first and ensureUsePay inside it; the request is made
                // only from the innermost block they invoke.
                getAiUseCount(this) {
                    ensureUsePay(this) {
                        // A new dialog is created for each request and stored in progressDialog,
                        // which onComplete later dismisses.
                        progressDialog = ProgressDialog.create()
                        progressDialog.show(supportFragmentManager, "ProgressDialog")
                        AiInterface.requestResponse(
                            this,
                            viewBinding.input.text.toString(),
                            "",
                            object : AiInterface.Listener {
                                // Keeping the Call handed back here is what lets onDestroy abort a
                                // request that is still running.
                                override fun onCancel(call: Call?) {
                                    mCall = call
                                }

                                override fun onSucceed(data: String) {
                                    lifecycleScope.launch {
                                        // The list is read again if it is not loaded yet; without
                                        // the entry the result is still stored and shown.
                                        if (list.size <= 18) list = DatabaseSingle.getInstance().db.creationListInfoDao().getAll().toMutableList()
                                        // Index 18 is the 19th entry; with 18 or fewer rows,
                                        // getOrNull gives null and the record gets id 0 and an
                                        // empty title.
                                        val entry = list.getOrNull(18)
                                        // The input text is read again when the reply arrives
                                        // rather than captured at submit, so it reflects the
                                        // field's current content.
                                        val creationRecordInfo = CreationRecordInfo(
                                            entry?.id ?: 0,
                                            entry?.title ?: "",
                                            viewBinding.input.text.toString(),
                                            data,
                                            System.currentTimeMillis()
                                        )
                                        DatabaseSingle.getInstance().db

                                            .creationRecordInfoDao()
                                            .insert(creationRecordInfo)
                                        // The entry's isHistory flag, message and timestamp are
                                        // saved through update; this timestamp is taken separately
                                        // from the record's and can differ slightly.
                                        entry?.let {
                                            it.isHistory = true
                                            it.messageContent = viewBinding.input.text.toString()
                                            it.historyTime = System.currentTimeMillis()
                                            DatabaseSingle.getInstance().db
                                                .creationListInfoDao().update(it)

                                        }
                                        // The event is posted after both writes, so a subscriber
                                        // that reloads sees the new record.
                                        EventBus.getDefault().post(RefreshHistoryEventBus())
                                        CreationResultActivity.startActivity(
                                            this@CompositionActivity,
                                            creationRecordInfo
                                        )
                                        // Finishing after the result screen starts means that
                                        // going back from the result does not return to this input
                                        // screen.
                                        finish()
                                    }
                                }

                                override fun onError(data: String) {
                                    // The "Canceled" text is skipped, so a cancelled call, such as
                                    // one aborted in onDestroy, shows no toast.
                                    if ("Canceled" != data) {
                                        ToastUtils2.showShortToast(
                                            this@CompositionActivity,
                                            "数据错误，请重试：$data"
                                        )
                                    }
                                }

                                // No feedback is shown for this case.
                                override fun onToLongError() {}
                                // progressDialog is assigned before the request is sent, so it is
                                // initialised by the time this callback runs.
                                override fun onComplete() {
                                    progressDialog.dismiss()
                                }
                            })
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from hiding the keyboard or cancelling the call is ignored, so teardown
        // always continues.
        try {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            if (mCall != null) {
                mCall!!.cancel()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Starts empty and is replaced as a whole by the loader and by onSucceed; neither edits it in
     * place.
     */
    var list: MutableList<CreationListInfo> = ArrayList()
    /**
     * Assigned only on submit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_composition
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            Intent(context, CompositionActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
