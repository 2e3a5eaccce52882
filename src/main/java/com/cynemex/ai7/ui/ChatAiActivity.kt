/*
 * Runs a chat screen where the user talks to an AI model. Messages are held in one RecyclerView
 * adapter list, saved through the chatInfoDao, and loaded from it again in pages. Each row's role
 * picks its layout: 0 is an AI reply, 1 is a user message and 2 is a temporary waiting row. A send
 * stores the user message, appends a waiting row, and asks AiInterface for a reply using a trimmed
 * window of recent messages. The AiInterface listener callbacks then store the reply or roll back
 * the failed message, and clear the busy flag.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.ChatInfo
import com.cynemex.ai7.databinding.ActivityChatAiBinding
import com.cynemex.ai7.entity.ModelInfo
import com.cynemex.ai7.ext.ensureLogin
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.AppExecutors
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.ai.AiInterface
import com.cynemex.ai7.net.constants.SysConfigEnum
import app.util.AppUtils
import app.util.DateUtils
import app.util.KeyboardResizer
import app.util.KeyboardUtils2
import app.util.ToastUtils2
import kotlinx.coroutines.launch
import okhttp3.Call

class ChatAiActivity : BaseActivity<ActivityChatAiBinding>() {
    lateinit var mInfo: ModelInfo
    /**
     * Set true when a request starts and reset only in onComplete; while true, sendData refuses
     * new messages.
     */
    var isResponse = false
    /**
     * Filled by the listener's onCancel so that onDestroy can cancel the request that is still
     * running.
     */
    var mCall: Call? = null
    val adapter = RecyclerAdapter(R.layout.item_chat_ai)
    private var historyCount = 0 //本地记录条数
    private var page = 1 // 加载更多页码
    /**
     * Starts at Int.MAX_VALUE when no stored history exists, and is passed to the paging query as
     * the upper id bound.
     */
    private var lastHistoryChatInfoId = Int.MAX_VALUE // 最后一条聊天记录id 分页用
    /**
     * Index into the filtered context list; only entries after it are sent as context, so the
     * starting value of -1 means every entry is sent.
     */
    var continuousPosition = -1 // 连续对话进行位置, 在数据集合中的位置
    override fun initContentView(icicle: Bundle?) = R.layout.activity_chat_ai

    override fun init() {
        // The model type "common" is the key under which this screen's rows are counted, paged and
        // stored in the database.
        mInfo = ModelInfo(getString(R.string.aidh), "common", getString(R.string.aixzzjaizndh), "",0)
        window.setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        KeyboardResizer.assistActivity(this)
        getCustomTitle(mInfo.title)
        initView()
        lifecycleScope.launch {
            // Runs in a coroutine because it reads the history count from the DAO before the
            // welcome row is shown.
            setIsRefreshAndWelcome(mInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(layoutResId) {

        /**
         * Appends a role-2 row, which convert draws as the animated loading indicator.
         */
        fun showWaiting() {
            adapter.data.add(ChatInfo("", 2, 0, "", "", false, 0))
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size -1)
        }

        fun hideWaiting() {
            // A reply may already sit after the waiting row, so the code removes the last row or
            // the one before it. For example, in [welcome, user, waiting, reply] it removes index
            // 2.
            val position = if (adapter.data[adapter.data.size - 1].role == 2) {
                adapter.data.size - 1
            } else {
                adapter.data.size - 2
            }
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            viewBinding.recyclerView.scrollToPosition(adapter.data.size -1)
        }

        override fun convert(holder: BaseViewHolder, item: ChatInfo) {
            holder.setGone(R.id.tvTime, TextUtils.isEmpty(item.showTime))
            if (!TextUtils.isEmpty(item.showTime)) {
                holder.setText(R.id.tvTime, item.showTime)
            }

            if (item.role == 0) {
                holder.setText(R.id.tvAiContent, item.content)
            }

            holder.getView<View>(R.id.meLayout).visibility =
                if (item.role == 1) View.VISIBLE else View.GONE
            if (item.role == 1) {
                holder.setText(R.id.tvMeContent, item.content)
            }
            holder.getView<View>(R.id.aiWaitingLayout).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE
            holder.getView<ImageView>(R.id.ivLoadAiMessage).visibility =
                if (item.role == 2) View.VISIBLE else View.GONE
            if (item.role == 2) {
                Glide.with(context).asGif().load(R.drawable.load_ai_message).into(holder.getView<ImageView>(R.id.ivLoadAiMessage))
            }
            holder.getView<View>(R.id.answerCompleteLayout).visibility =
                if (item.role == 0 && !item.isIgnore && holder.layoutPosition == adapter.data.size - 1) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.historyLayout).visibility =
                if (historyCount > 0 && item.isIgnore) View.VISIBLE else View.GONE
            if (historyCount > 0 && item.isIgnore) {
                // On page 1 the text invites a pull-down to see history; after a page has loaded
                // it marks the rows above as history.
                holder.setText(R.id.tvHistoryContent, if (page == 1) "下拉看看记录" else "以上是历史消息")
            }
            // Only the welcome row is role 0 with isIgnore set. It shows the suggestion panel in
            // place of the normal AI bubble.
            val isFirstIgnore = item.role == 0 && item.isIgnore
            if (isFirstIgnore) {
                // 首次欢迎消息时 不显示 ai
                holder.getView<View>(R.id.aiLayout).visibility = View.GONE
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.VISIBLE

                holder.getView<View>(R.id.linClickText1).setOnClickListener {
                    sendSuggestion(getString(R.string.wyxyp3dyyaifzqj))
                }

                holder.getView<View>(R.id.linClickText2).setOnClickListener {
                    sendSuggestion(getString(R.string.qbwzdyfhnpyqxclydjh))
                }

                holder.getView<View>(R.id.linClickText3).setOnClickListener {
                    sendSuggestion(getString(R.string.wxhygntxrhghdbbn))
                }
            }else{
                holder.getView<View>(R.id.linShowAIFirst).visibility = View.GONE
                holder.getView<View>(R.id.aiLayout).visibility = if(item.role == 0)  View.VISIBLE else View.GONE
            }


            holder.getView<ImageView>(R.id.imgCopyVisibleAi).setOnClickListener {
                copyText(item.content)
            }
        }

        /**
         * Uses the same login, usage-count and payment chain as the send button. It fills the
         * input, sends it, and then clears it again.
         */
        fun sendSuggestion(text: String) {
            ensureLogin(this@ChatAiActivity, {
                // 获取AI使用次数
                getAiUseCount(this@ChatAiActivity, {
                    ensureUsePay(
                        this@ChatAiActivity, {
                            viewBinding.editText.setText(text)
                            sendData()
                            viewBinding.editText.setText("")
                        }
                    )
                })
            })
        }
    }

    fun copyText(text: String) {
        AppUtils.copyWithToast(this,text)
    }

    private fun initView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChatAiActivity)
            adapter = this@ChatAiActivity.adapter
        }
        // Pull-to-refresh loads the next page of older messages.
        viewBinding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                getHistoryData()
            }
        }
        viewBinding.ivSend.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
                ToastUtils2.showShortToast(this, "请输入内容")
                return@setOnClickListener
            }
            // Each check receives the next step as its callback, so sendData runs only from the
            // innermost lambda.
            ensureLogin(this, {
                // 获取AI使用次数
                getAiUseCount(this,
                    {
                        ensureUsePay(
                            this, {
                                KeyboardUtils2.hideSoftInput(viewBinding.editText, this)
                                sendData()
                            }
                        )
                    })
            })
        }
    }

    /**
     *  首次进来 判断是否有历史记录, 并展示欢迎消息
     */
    private suspend fun setIsRefreshAndWelcome(info: ModelInfo) {
        historyCount = DatabaseSingle.getInstance().db.chatInfoDao().getModelTypeCount(info.modelType)
        // Pull-to-refresh is turned on only when this model type already has saved rows.
        viewBinding.swipeRefresh.isEnabled = historyCount > 0
        val lastHistoryChatInfo = DatabaseSingle.getInstance().db.chatInfoDao().getModelTypeLast(info.modelType)
        if (!lastHistoryChatInfo.isNullOrEmpty()) {
            lastHistoryChatInfoId = lastHistoryChatInfo.first().id
        }
        addFirstWelcome()
    }


    /**
     * 首次欢迎消息
     */
    private fun addFirstWelcome() {
        val arrayList = arrayListOf<ChatInfo>()
        // The welcome row has time 0 and isIgnore set to true. The context filter skips it, and
        // the first user message always gets a time label.
        arrayList.add(ChatInfo(mInfo.modelType, 0, 0, "", mInfo.greeting, true, 0))
        adapter.setNewData(arrayList)
    }

    /**
     * 取消刷新布局
     */
    private fun cancelLoading() {
        viewBinding.swipeRefresh.isRefreshing = false
    }
    suspend fun deleteErrorInfoDatabase(){
        // Assumes at least two rows. In [welcome, user, waiting] the user row at index 1 is
        // removed; otherwise the last row is removed. The database row is deleted by matching its
        // time value.
        val position = if (adapter.data[adapter.data.size - 2].role == 1) {
            // 上一条信息是用户发送的数据, 删除上一条
            adapter.data.size - 2
        } else {
            adapter.data.size - 1
        }
        val item = adapter.data[position]
        DatabaseSingle.getInstance().db.chatInfoDao().delete(item.time)
        adapter.data.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    suspend fun getHistoryData() {
        // Worked example with historyCount 25: page 1 gives a remainder of 15 and a limit of 10,
        // page 2 gives 5 and 10, and page 3 gives -5 and a limit of 5.
        val allRemainderCount = historyCount - page * 10
        val limitCount = if (allRemainderCount < 0) {
            10 - (0 - allRemainderCount)
        } else {
            10
        }
        val olderRows = DatabaseSingle.getInstance().db.chatInfoDao().getInfoInModelTypePage(mInfo.modelType, lastHistoryChatInfoId, limitCount, allRemainderCount)
        if (!olderRows.isNullOrEmpty()) {
            // Older rows go at the front of the list, and page only advances when rows came back.
            adapter.data.addAll(0, olderRows)
            adapter.notifyDataSetChanged()
            page ++
        }
        cancelLoading()
        // A short page or a remainder at or below zero means history is used up, so
        // pull-to-refresh is turned off.
        if (olderRows.size < 10 || allRemainderCount <= 0) { // 查询的数据 不满限制的条数则 说明数据已经查询完毕
            viewBinding.swipeRefresh.isEnabled = false
        }
    }

    fun sendData() {
        if (TextUtils.isEmpty(viewBinding.editText.text.toString())) {
            ToastUtils2.showShortToast(this, "请输入文字")
            return
        }
        if (isResponse) {
            ToastUtils2.showShortToast(this, "正在回答中，请回答完毕后再发送")
            return
        }
        // The order matters. The user row is stored first, then the waiting row is appended, then
        // the busy flag is set, and only then does the request start. This way the context filter
        // sees the new message and hideWaiting finds the waiting row near the end.
        recordAndShow(mInfo.modelType, 1, System.currentTimeMillis(), viewBinding.editText.text.toString())
        viewBinding.editText.setText("")
        adapter.showWaiting()
        isResponse = true
        requestData()
    }

    /**
     * 记录数据
     */
    private suspend fun insertChatInfo(info: ChatInfo) {
        DatabaseSingle.getInstance().db.chatInfoDao().insert(info)
    }

    /**
     * 记录可显示数据并展示
     */
    fun recordAndShow(modelType: String, role: Int, time: Long, content: String) {
        // Only user messages can get a time label, and only when more than 300000 ms (5 minutes)
        // have passed since the current last row. The welcome row's time of 0 means the first
        // message always gets one.
        val showTime = if (role == 1) {
            // 超过五分钟显示时间
            if (adapter.data.size > 0 && time - adapter.data[adapter.data.size - 1].time > 1000 * 60 * 5) {
                DateUtils.formatDate(time, "HH:mm")
            } else {
                ""
            }
        } else {
            ""
        }
        val info = ChatInfo(modelType, role, time, showTime, content, false, 0)
        adapter.data.add(info)
        adapter.notifyDataSetChanged()
        viewBinding.recyclerView.scrollToPosition(adapter.data.size - 1)
        // The row is shown right away, while the database insert runs later in a coroutine.
        lifecycleScope.launch{
            insertChatInfo(info)
        }
    }

    /*
     * 过滤获取所有连续上下文
     */
    private fun filterContinuousList(): ArrayList<ChatInfo> {
        val adapterData = adapter.data
        // 获取所有有效的数据
        val continuousList = arrayListOf<ChatInfo>()
        for (data in adapterData){
            // Context keeps real user and AI rows that still have id 0, which are the rows built
            // in this screen. Welcome and waiting rows are left out.
            if(!data.isIgnore && (data.role == 0 || data.role == 1) && data.id == 0){
                continuousList.add(data)
            }
        }
        // 获取连续数据
        val pendingContext = arrayListOf<ChatInfo>()
        continuousList.forEachIndexed { index, data ->
            if (index > continuousPosition){
                pendingContext.add(data)
            }
        }
        // The config value counts question-and-answer pairs, hence the factor of 2.
        val continuousCount = CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) * 2
        val topNList = arrayListOf<ChatInfo>()
        // For example, with a config value of 3 the limit is 6. Seven pending rows send only the
        // newest one, and continuousPosition moves so that the next request's window starts from
        // that row.
        if (pendingContext.size > continuousCount){
            topNList.add(pendingContext[pendingContext.size - 1])
            continuousPosition = continuousList.size - 2
        }else{
            topNList.addAll(pendingContext)
        }
        return topNList
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // The request starts on the network executor, and the context list is built when it runs.
        AppExecutors.runNetworkIO({
            try {
                AiInterface.requestResponse(this, filterContinuousList(), mInfo.system, object : AiInterface.Listener {
                    override fun onSucceed(data: String) {
                        try {
                            // 存储并显示比话数据
                            recordAndShow(mInfo.modelType, 0, System.currentTimeMillis(), data)
                        }catch (e:Exception){}

                    }

                    // The context was too long. The request is retried after moving
                    // continuousPosition so that only the newest row, the user's latest message,
                    // is still pending.
                    override fun onToLongError() {
                        // 重新请求
                        val continuousList = arrayListOf<ChatInfo>()
                        adapter.data.forEach{
                            if (!it.isIgnore && (it.role == 0 || it.role == 1) && it.id == 0){
                                continuousList.add(it)
                            }
                        }
                        continuousPosition = continuousList.size - 2 // 排除自己, 从上一个开始
                        requestData()
                    }

                    override fun onError(data: String) {
                        // A "Canceled" error is not shown to the user, but the failed message is
                        // still rolled back.
                        if ("Canceled" != data) {
                            ToastUtils2.showShortToast(this@ChatAiActivity, "数据错误，请重试：$data")
                        }
                        lifecycleScope.launch {
                            deleteErrorInfoDatabase()
                        }
                    }

                    // Clears the busy flag and removes the waiting row so that the next message
                    // can be sent.
                    override fun onComplete() {
                        isResponse = false
                        adapter.hideWaiting()
                    }

                    override fun onCancel(call: Call?) {
                        mCall = call
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context){
            context.startActivity(Intent(context, ChatAiActivity::class.java))
        }
    }
}
