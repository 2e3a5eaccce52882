/*
 * Shows a form built from a CreationListInfo's content items, collects the user's choices and
 * text, and sends them as one prompt to AiInterface. Each row's value lives in sendRecordData
 * under the item type plus title. The adapter's option clicks and text watchers write those
 * values, and every text change calls setStatus to enable or disable the confirm button. Clicking
 * confirm runs the required, length and 1000 word-count checks, builds the prompt, and, when
 * logged in, requests a response. On success it saves a CreationRecordInfo, marks the list entry
 * as history, posts a refresh event and opens CreationResultActivity. init must run first, because
 * it loads info from the intent and seeds the option defaults.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityCreationBinding
import com.cynemex.ai7.dialog.ProgressDialog
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.CreationContentInfo
import com.cynemex.ai7.entity.IDialogCallBack
import com.cynemex.ai7.entity.RefreshHistoryEventBus
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.ai.AiInterface
import com.cynemex.ai7.view.RecyclerSpaceItemDecoration
import app.util.KeyboardResizer
import app.util.ToastUtils2
import h1.DensityUtils
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class CreationActivity : BaseActivity<ActivityCreationBinding>() {

    companion object {
        /**
         * Puts info under EXTRA_DATA, the only key init reads. If the activity is started without
         * that extra, the !! in init throws.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_creation

    override fun isUserADControl() = true

    lateinit var info: CreationListInfo

    /**
     * Holds the running request, which the listener's onCancel hands over, so onDestroy can cancel
     * it when the screen closes before a response arrives.
     */
    var mCall: Call? = null
    var mTag = 0

    /**
     * Created only when a request starts and dismissed in onComplete, so it is read only after
     * that assignment.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Starts empty; init fills it with info.content after the option defaults are set.
     */
    private val adapter = RecyclerAdapter(ArrayList())

    // key: item type + title, value: selected position or entered text
    var sendRecordData = mutableMapOf<String, String>()

    override fun init() {


        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //解决底部软键盘遮挡问题
        KeyboardResizer.assistActivity(this)

        // Throws when the extra is absent; the companion's startActivity always supplies it.
        info = intent.getParcelableExtra("EXTRA_DATA")!!
        getCustomTitle(info.title)
        viewBinding.imgClickFinish.setImageResource(getImageResourceId(info.backImage))
        // Every option row starts at position "0", its first option, so an option row is never
        // empty. For example, a type 1 row titled Tone gets key "1Tone" with value "0". The prompt
        // uses that first option unless the user picks another.
        info.content.filter {
            it.itemType == 1
        }.forEach {
            sendRecordData[it.itemType.toString() + it.title] = "0"
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Bound after the defaults, so the first option of each row draws as checked on the first
        // bind.
        adapter.setNewData(info.content.toMutableList())
        adControl.loadAd(viewBinding.adLayout, this)

        // Sets the button's initial state; a form with no required text rows starts enabled.
        setStatus()
    }


    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }

    /**
     * Recomputes the confirm button from sendRecordData on each call. The button gets a disabled
     * background and an empty click listener when a required text row is empty or the word-count
     * value exceeds 1000. Otherwise it gets the active background and setClickCommit's handler.
     * Length ranges are not checked here; only the click handler checks them.
     */
    fun setStatus() {

        // First non-option row titled "字数", or null when the form has none, which skips the cap
        // below.
        val wordCountItems = info.content.filter {
            it.itemType != 1
        }.filter {
            it.title == "字数"
        }
        val sizeInfo = if (wordCountItems.isNotEmpty()) {
            wordCountItems.first()
        } else {
            null
        }
        if (!isInputComplete()) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.btnnot_clickble)
            viewBinding.tvConfirm.setOnClickListener {
            }
        } else {
            // The "字数" field caps the requested length at 1000. For example, "1500" disables the
            // button while "1000" passes. An empty field, or text that is not a number, sets no
            // cap; type 3 fields with that title are limited to number input.
            sizeInfo?.let{
                if (sendRecordData[it.itemType.toString() + it.title] != null) {
                    val size = sendRecordData[it.itemType.toString() + it.title]!!.toIntOrNull()
                    if (size != null && size > 1000) {
                        viewBinding.tvConfirm.setBackgroundResource(R.drawable.btnnot_clickble)
                        viewBinding.tvConfirm.setOnClickListener {
                        }
                        return
                    }
                }
            }
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.shape_btn_bg3)
            setClickCommit()
        }
    }

    private var strFinal = arrayListOf<String>(
        "公众号文章的标题", "公众号文章的全文", "公众号文章的大纲",
        "公众号文章的灵感", "公众号文章的开头段", "微信朋友圈文案",
         "微博文案", "小红书风格笔记内容",
        "小红书风格种草文案", "小红书风格笔记标题",
    )


    private var strFinalInner1 = arrayListOf<String>(
        "公众号文章的标题", "公众号文章的全文", "公众号文章的大纲",
        "公众号文章的灵感", "公众号文章的开头段"
    )

    private var strFinalInner2 = arrayListOf<String>(
         "小红书风格笔记内容",
        "小红书风格种草文案", "小红书风格笔记标题",
    )

    private var strFinalInner3 = arrayListOf<String>(
        "微信朋友圈文案"
    )
    private var strFinalInner4 = arrayListOf<String>(
        "微博文案"
    )

    /**
     * 非空判断
     */
    private fun isInputComplete(): Boolean {
        // Only text rows with notNull set are required. A value that is missing or exactly ""
        // fails, while whitespace-only text passes. Example: a required row with key "2Topic"
        // holding "" returns false.
        for (contentItem in info.content.filter { it.itemType != 1 && it.notNull}) {
            if (sendRecordData[contentItem.itemType.toString() + contentItem.title] == null || sendRecordData[contentItem.itemType.toString() + contentItem.title] == "" ) {
                return false
            }
        }
        return true
    }


    /**
     * 字数判断
     */
    private fun isLengthInRange(): Boolean {
        // Checks rows whose type-3 bounds are both above zero, or whose type-2 bounds are. Empty
        // values are skipped here, since isInputComplete covers them. When type-3 bounds are set
        // and the value is not empty, they are the only range checked for that row. Example:
        // minType3 2, maxType3 10 and text "a" shows a toast with the range and returns false. The
        // first failing row stops the whole check.
        for (contentItem in info.content.filter { it.itemType != 1 && (!(it.minType3 <= 0 || it.maxType3 <= 0) || !(it.minType2 <= 0 || it.maxType2 <= 0)) }) {
            if (sendRecordData[contentItem.itemType.toString() + contentItem.title] != null && sendRecordData[contentItem.itemType.toString() + contentItem.title] != "" && !(contentItem.minType3 <= 0 || contentItem.maxType3 <= 0)) {
                if (sendRecordData[contentItem.itemType.toString() + contentItem.title]!!.length > contentItem.maxType3 || sendRecordData[contentItem.itemType.toString() + contentItem.title]!!.length < contentItem.minType3) {
                    ToastUtils.showShort("${contentItem.title}字数应该在${contentItem.minType3}~${contentItem.maxType3}之间")
                    return false
                }
                continue
            }

            if (sendRecordData[contentItem.itemType.toString() + contentItem.title] != null && sendRecordData[contentItem.itemType.toString() + contentItem.title] != "" && !(contentItem.minType2 <= 0 || contentItem.maxType2 <= 0)) {
                if (sendRecordData[contentItem.itemType.toString() + contentItem.title]!!.length > contentItem.maxType2 || sendRecordData[contentItem.itemType.toString() + contentItem.title]!!.length < contentItem.minType2) {
                    ToastUtils.showShort("${contentItem.title}字数应该在${contentItem.minType2}~${contentItem.maxType2}之间")
                    return false
                }
            }

        }
        return true
    }
    /**
     * Replaces the confirm listener with the submit flow. setStatus installs it only when inputs
     * pass, but the handler still repeats every check itself before sending.
     */
    private fun setClickCommit() {
        viewBinding.tvConfirm.setOnClickListener {


            val wordCountItems = info.content.filter {
                it.itemType != 1
            }.filter {
                it.title == "字数"
            }
            val sizeInfo = if (wordCountItems.isNotEmpty()) {
                wordCountItems.first()
            } else {
                null
            }
            // The same checks as setStatus, now with toasts, plus isLengthInRange, which runs only
            // here.
            if (!isInputComplete()) {
                ToastUtils.showShort("请把必填项填写完整！")
                return@setOnClickListener
            }
            if (!isLengthInRange()) {
                return@setOnClickListener
            }
            sizeInfo?.let{
                if (sendRecordData[it.itemType.toString() + it.title] != null) {
                    val size = sendRecordData[it.itemType.toString() + it.title]!!.toIntOrNull()
                    if (size != null && size > 1000) {
                        ToastUtils.showShort("要求字数不能大于1000！")
                        return@setOnClickListener
                    }
                }
            }

            // Builds the prompt from the request line followed by "title为value，" pairs, in
            // info.content order. Option rows map their stored index into item.data; text rows use
            // the text as typed. Example: title X with rows A="a" and B="b" gives
            // "请帮我做一个X，A为a，B为b" once the trailing comma is cut.
            var sendContent = "请帮我做一个${this.info.title}，"
            var hasFields = false
            info.content.forEach {
                // Any exception while reading a row drops only that row from the prompt. One
                // example is a stored index outside item.data.
                try {
                    if (it.itemType == 1) {
                        val selectText = if (sendRecordData[it.itemType.toString() + it.title] != null) {
                            val selectPosition = sendRecordData[it.itemType.toString() + it.title]!!.toInt()
                            it.data?.get(selectPosition)
                        } else {
                            null
                        }
                        if (!TextUtils.isEmpty(selectText)) {
                            sendContent = sendContent + "${it.title}为${selectText}，"
                            hasFields = true
                        }

                    } else {
                        val selectText = sendRecordData[it.itemType.toString() + it.title]
                        if (!TextUtils.isEmpty(selectText)) {
                            sendContent = sendContent + "${it.title}为${selectText}，"
                            hasFields = true
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // The trailing comma is cut only when a row was added, so a form with no filled rows
            // sends the request line with its comma.
            if (hasFields) {
                sendContent = sendContent.substring(0, sendContent.length - 1)
            }
            // The request runs inside the callbacks of getAiUseCount and then ensureUsePay;
            // nothing is sent unless both invoke their blocks.
            if (CacheUtils.isLogin()) {
                getAiUseCount(this@CreationActivity) {
                    ensureUsePay(this@CreationActivity) {


                        progressDialog = ProgressDialog.create()
                        progressDialog.show(supportFragmentManager, "ProgressDialog")
                        AiInterface.requestResponse(this, sendContent, "", object : AiInterface.Listener {
                            override fun onCancel(call: Call?) {
                                this@CreationActivity.mCall = call
                            }

                            override fun onComplete() {
                                progressDialog.dismiss()
                            }

                            // No toast is shown when the error text is "Canceled".
                            override fun onError(data: String) {
                                if ("Canceled" != data) {
                                    ToastUtils2.showShortToast(this@CreationActivity, "数据错误，请重试：$data")
                                }
                            }

                            override fun onSucceed(data: String) {
                                // The coroutine is tied to this activity's lifecycle. The record
                                // is inserted first, then info is flagged as history with this
                                // prompt and time and updated. Only after both writes is the
                                // refresh event posted and the result screen opened with the same
                                // record. finish then removes this form from the back stack.
                                lifecycleScope.launch {
                                    val record = CreationRecordInfo(info.id, info.title, sendContent, data, System.currentTimeMillis())
                                    DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(record)

                                    // 历史记录缓存
                                    info.history = true
                                    info.messageContent = sendContent
                                    info.historyTime = System.currentTimeMillis()
                                    DatabaseSingle.getInstance().db.creationListInfoDao().update(info)

                                    EventBus.getDefault().post(RefreshHistoryEventBus())

                                    CreationResultActivity.startActivity(this@CreationActivity, record)
                                    finish()
                                }
                            }

                            override fun onToLongError() {}
                        })
                    }
                }
            } else {
                // When not logged in, the dialog's ok callback opens LoginActivity. The form keeps
                // its values, so the user can submit again after returning.
                val dialog = PublicDialog.createWithType(7)
                dialog.withCallback(object : IDialogCallBack {
                    override fun ok(txt: String) {
                        startActivity(Intent(this@CreationActivity, LoginActivity::class.java))
                    }
                })
                dialog.show(supportFragmentManager, "PublicDialog")
            }
        }
    }

    private fun getImageResourceId(imageName: String): Int {
        // getIdentifier returns 0 when no drawable has that name.
        return resources.getIdentifier(imageName, "drawable", packageName)
    }

    /**
     * Binds each item by itemType: 1 is an option grid, and 2 and 3 are text fields. As an inner
     * class it reads and writes the activity's sendRecordData and calls setStatus.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>): BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull)
                    val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)

                    val optionAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select, null) {
                        override fun convert(holder: BaseViewHolder, option: String) {
                            holder.setText(R.id.tvName, option)
                            // Reads the stored index on every bind, so a click only needs to
                            // update the map and redraw. Example: a stored "2" checks the option
                            // at layout position 2 and greys the rest.
                            val selectPosition = if (sendRecordData[item.itemType.toString() + item.title] == null) null else sendRecordData[item.itemType.toString() + item.title]!!.toInt()
                            val isSelect = selectPosition != null && selectPosition == holder.layoutPosition
                            holder.setTextColor(R.id.tvName, Color.parseColor(if(isSelect) "#2978FF" else "#999999"))
                            holder.setImageResource(R.id.imgCheckbox, if(isSelect) R.mipmap.checkbox_s_adapter else R.mipmap.checkbox_n_adapter)
                        }
                    }

                    // Row views are recycled, so the spacing decoration is added on the first
                    // bind only.
                    recyclerView.layoutManager = GridLayoutManager(context, item.spanCount)
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(RecyclerSpaceItemDecoration(item.spanCount, DensityUtils.dp2px(context, 6f), DensityUtils.dp2px(context, 8f)))

                    recyclerView.adapter = optionAdapter
                    optionAdapter.setNewData(item.data?.toMutableList())
                    // Stores the clicked index and redraws the whole inner list so the old check
                    // clears. setStatus is not called here, since it ignores option rows.
                    optionAdapter.setOnItemClickListener { adapter, view, position ->
                        sendRecordData[item.itemType.toString() + item.title] = position.toString()
                        adapter.notifyDataSetChanged()
                    }
                }

                2 -> {
                    helper.setGone(R.id.llClear,!item.showClearTextType2)
                    helper.setGone(R.id.tvNum,!item.showNumType2)
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    // Setting "" runs the watcher attached below, which stores "" and calls
                    // setStatus. The clear icon is also greyed directly here.
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        editText.setText("")
                        helper.setImageResource(R.id.llClearImgSet,R.mipmap.qcwbs_n)
                        helper.setTextColor(R.id.llClearTextSet,Color.parseColor("#999999"))
                    }
                    // A recycled EditText drops the watcher of the item it showed before and
                    // shows this item's text.
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // The text is restored while no watcher is attached, so a rebind neither
                    // writes back to sendRecordData nor calls setStatus. A missing value shows an
                    // empty field.
                    editText.setText(sendRecordData[item.itemType.toString() + item.title])
                    editText.tag = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        // Truncating edits s inside the watcher, which calls afterTextChanged
                        // again with the shorter text, and that pass is within range. Example:
                        // with showNumType2 on and maxType2 10, pasting 12 characters keeps the
                        // first 10 and shows "10/10". Without the counter, a maxType2 of -1 means
                        // no limit.
                        override fun afterTextChanged(s: Editable) {
                            if (item.showNumType2) {
                                if (s.length > item.maxType2) {
                                    s.delete(item.maxType2, s.length)
                                }
                                helper.setText(R.id.tvNum, "${s.length}/${item.maxType2}")
                            } else if (item.maxType2 != -1 && s.length > item.maxType2) {
                                s.delete(item.maxType2, s.length)
                            }
                            // Whitespace-only text counts as empty for the clear icon but is still
                            // stored as typed.
                            if(TextUtils.isEmpty(s.trim().toString())){
                                helper.setImageResource(R.id.llClearImgSet,R.mipmap.qcwbs_n)
                                helper.setTextColor(R.id.llClearTextSet,Color.parseColor("#999999"))
                            }else{
                                helper.setImageResource(R.id.llClearImgSet,R.mipmap.qcwbs)
                                helper.setTextColor(R.id.llClearTextSet,Color.parseColor("#2978FF"))
                            }

                            // Every edit stores the text and re-evaluates the confirm button.
                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                            setStatus()
                        }
                    }
                    editText.addTextChangedListener(editText.tag as TextWatcher)
                    if (item.showNumType2) {
                        helper.setText(R.id.tvNum, "${editText.text.length}/${item.maxType2}")
                    }

                }
                3 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull,!item.notNull)

                    // The "PPT页数" row shows tvNum as a fixed unit label instead of following
                    // showNumType3. If showNumType3 is also set, the counter text below replaces
                    // the label.
                    if(item.title == "PPT页数"){
                        helper.setGone(R.id.tvNum,false)
                        helper.setText(R.id.tvNum,"页")
                        helper.setTextColor(R.id.tvNum,Color.parseColor("#333333"))
                    }else{
                        helper.setGone(R.id.tvNum,!item.showNumType3)
                    }

                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    // These two titles get a number keyboard, so the value that setStatus passes
                    // to toIntOrNull is normally digits.
                    if(item.title == "字数" || item.title == "PPT页数"){
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    // A recycled EditText drops the watcher of the item it showed before and
                    // shows this item's text; the count starts from that text.
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    editText.setText(sendRecordData[item.itemType.toString() + item.title])
                    // The counter starts from the restored text, set before the watcher is
                    // attached.
                    if (item.showNumType3) {
                        helper.setText(R.id.tvNum, "${editText.text.length}/${item.maxType3}")
                    }
                    editText.tag = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        // Same truncation as type 2, using maxType3; type 3 has no clear-button
                        // state to update.
                        override fun afterTextChanged(s: Editable) {
                            if (item.showNumType3) {
                                if (s.length > item.maxType3) {
                                    s.delete(item.maxType3, s.length)
                                }
                                helper.setText(R.id.tvNum, "${s.length}/${item.maxType3}")
                            } else if (item.maxType3 != -1 && s.length > item.maxType3) {
                                s.delete(item.maxType3, s.length)
                            }

                            sendRecordData[item.itemType.toString() + item.title] = s.toString()
                            setStatus()
                        }
                    }
                    editText.addTextChangedListener(editText.tag as TextWatcher)
                }
            }
        }
    }

}
