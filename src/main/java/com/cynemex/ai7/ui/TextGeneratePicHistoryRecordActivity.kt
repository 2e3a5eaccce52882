/*
 * Shows stored text-to-picture history records in a list, with an ad banner and a button that
 * opens TextGeneratePicActivity. onRefreshData loads the records from the database and switches
 * between the list and the empty view. It runs once from init and again whenever a
 * TextGeneratePicRefreshHistoryEventBus event is delivered on the main thread.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.TextGenerateHistoryBean
import com.cynemex.ai7.databinding.ActivityHistoryRecordTextGeneratePicBinding
import com.cynemex.ai7.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai7.ui.adapter.TextGeneratePicHistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextGeneratePicHistoryRecordActivity : BaseActivity<ActivityHistoryRecordTextGeneratePicBinding>() {

    //适配器
    var historyAdapter: TextGeneratePicHistoryRecordAdapter? = null
    /**
     * Each refresh replaces this list with the latest query result.
     */
    var list: MutableList<TextGenerateHistoryBean> = ArrayList<TextGenerateHistoryBean>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record_text_generate_pic
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun init() {
        getCustomTitle("历史记录")
        // The adapter starts empty, and rows arrive through setItems in onRefreshData.
        historyAdapter = TextGeneratePicHistoryRecordAdapter(
            this@TextGeneratePicHistoryRecordActivity, ArrayList<TextGenerateHistoryBean>()
        )
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.recyclerView.setAdapter(historyAdapter)

        adControl.showAd(
            viewBinding.adLinearLayout,
            this@TextGeneratePicHistoryRecordActivity
        )

        // Called directly for the first load with a new event object, since the event's contents
        // are never read.
        onRefreshData(TextGeneratePicRefreshHistoryEventBus())

        val context = this@TextGeneratePicHistoryRecordActivity
        viewBinding.tvCommitNet.setOnClickListener(
            View.OnClickListener {
                context.startActivity(Intent(context, TextGeneratePicActivity::class.java))
                // Finishing here keeps this history screen from staying under the new one.
                context.finish()
            })
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: TextGeneratePicRefreshHistoryEventBus) {
        lifecycleScope.launch {
            //查询列表
            this@TextGeneratePicHistoryRecordActivity.list =
                DatabaseSingle.getInstance().db.creationTextGenerateDao()
                    .getHistoryList()
                    .toMutableList()
            // A non-empty result goes to the adapter. On an empty result the adapter keeps its
            // earlier items and only the visibility switches to the no-data view.
            if (this@TextGeneratePicHistoryRecordActivity.list != null && this@TextGeneratePicHistoryRecordActivity.list.size > 0) {
                historyAdapter?.setItems(this@TextGeneratePicHistoryRecordActivity.list);
                viewBinding.notDateLin.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            } else {
                viewBinding.notDateLin.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            }
        }
    }
}
