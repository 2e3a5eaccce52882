/*
 * Lists saved generation entries from the local database, each shown with the result text of its
 * first stored record. onRefreshData reloads the rows and switches between the empty placeholder
 * and the list. It runs on every onResume, when a RefreshHistoryEventBus event arrives and after a
 * delete. Deleting asks for confirmation first, then clears the entry's history flag, removes its
 * records and reloads.
 */
package com.cynemex.ai7.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.databinding.ActivityHistoryRecordBinding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.RefreshHistoryEventBus
import com.cynemex.ai7.ui.adapter.HistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 历史生成的记录列表
 */
class HistoryRecordActivity : BaseActivity<ActivityHistoryRecordBinding>() {
    /**
     * Created in init; onRefreshData reaches it only through safe calls.
     */
    var historyAdapter: HistoryRecordAdapter? = null
    /**
     * Each refresh replaces this with a new list rather than changing it in place.
     */
    var list: MutableList<CreationListInfo> = mutableListOf<CreationListInfo>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun isUserADControl(): Boolean {
        return true
    }


    override fun init() {
        getCustomTitle("历史记录")
        // The adapter starts empty and only receives rows through setItems in onRefreshData.
        historyAdapter = HistoryRecordAdapter(this, mutableListOf())
        historyAdapter!!.setOnItemClickListener(object : HistoryRecordAdapter.OnHistoryActionListener{
            override fun onChatItemClick(item: CreationListInfo?) {
                HistoryDetailsActivity.startActivity(this@HistoryRecordActivity, item!!)
            }

            override fun onItemDeleteClick(position: Int, info: CreationListInfo?) {
                // Nothing changes unless the dialog runs the callback, so cancelling keeps the
                // entry.
                val dialog = PublicDialog.createWithType(1)
                dialog.withCallback {
                    lifecycleScope.launch {
                        // The entry row is kept and updated with history set to false, and its
                        // records are deleted by id; the reload then runs only after both database
                        // calls have finished.
                        info?.history = false
                        DatabaseSingle.instance.db.creationListInfoDao().update(info!!)
                        DatabaseSingle.instance.db.creationRecordInfoDao().deleteInfoInTypeAll(info.id)
                        onRefreshData(RefreshHistoryEventBus())
                    }
                    // The launch call returns a Job, so an explicit Unit becomes the lambda's
                    // result.
                    Unit
                }
                dialog.show(supportFragmentManager,"PublicDialog1")

            }
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter

        adControl.showAd(viewBinding.adLinearLayout, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshHistoryEventBus) {
        lifecycleScope.launch {
            this@HistoryRecordActivity.list = DatabaseSingle.instance.db.creationListInfoDao().getHistoryList().toMutableList()
            // The adapter still holds its old rows; removing the last entry only hides the list
            // and shows the placeholder.
            if (list.isEmpty()){
                viewBinding.notDateLin.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                return@launch
            } else {
                try {
                    val descriptions = ArrayList<String>()
                    for (i in list.indices){
                        val info = list[i]
                        val records =
                            DatabaseSingle.instance.db.creationRecordInfoDao().getInfoInTypeAll(info.id)
                        // getHistoryList returns only entries with records, so descriptions keep
                        // in step with list.
                        if (records.isEmpty()) continue
                        // Only the first record's result is used for each entry; a null result
                        // throws, and the catch leaves the screen as it was.
                        descriptions.add(records[0].result!!)
                    }
                    historyAdapter?.descriptions = descriptions
                    historyAdapter?.setItems(list)
                    viewBinding.notDateLin.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE
                } catch (e: Exception){

                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows changes made on other screens, such as the details page.
        onRefreshData(RefreshHistoryEventBus())
    }
}
