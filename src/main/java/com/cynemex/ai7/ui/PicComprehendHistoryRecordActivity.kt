/*
 * Loads saved picture-comprehension history records from the local database and shows them in a
 * vertical list, or a placeholder view when there are none. init builds an empty adapter, shows
 * the banner ad, then calls onRefreshData directly for the first load. The same method is an
 * EventBus subscriber, so a posted TextGeneratePicRefreshHistoryEventBus reloads the screen while
 * the activity is registered. The bottom button opens PicComprehendActivity and closes this
 * screen.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.PicComprehendHistoryBean
import com.cynemex.ai7.databinding.ActivityHistoryRecordPicComprehendBinding
import com.cynemex.ai7.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai7.ui.adapter.PicComprehendHistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicComprehendHistoryRecordActivity :
    BaseActivity<ActivityHistoryRecordPicComprehendBinding>() {

    var historyAdapter: PicComprehendHistoryRecordAdapter? = null
    private var list: MutableList<PicComprehendHistoryBean> = mutableListOf()



    override fun init() {
        getCustomTitle("历史记录")

        // The adapter starts empty. Rows reach it only through setItems in onRefreshData.
        historyAdapter = PicComprehendHistoryRecordAdapter(this, mutableListOf())

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter

        adControl.showBannerAd(viewBinding.adLinearLayout,this)

        // A fresh event object is passed only to trigger the first load. Its contents are never
        // read.
        onRefreshData(TextGeneratePicRefreshHistoryEventBus())

        viewBinding.tvCommitNet.setOnClickListener {
            startActivity(Intent(this, PicComprehendActivity::class.java))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: TextGeneratePicRefreshHistoryEventBus) {
        // lifecycleScope launches on the main dispatcher, so the view changes below run on the UI
        // thread. The coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val dao = DatabaseSingle.instance.db.creationPicComprehendDao()
            setList(dao.getHistoryList().toMutableList())
            // With records, the adapter gets the new list and the list is shown. With none, the
            // placeholder is shown and the adapter keeps whatever items it held before.
            if (getList().size > 0) {
                historyAdapter?.setItems(getList())
                viewBinding.notDateLin.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            } else {
                viewBinding.notDateLin.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            }
        }
    }

    fun getList(): MutableList<PicComprehendHistoryBean> {
        return list
    }

    /**
     * Replaces the reference only. The caller's list becomes this activity's list.
     */
    fun setList(list: MutableList<PicComprehendHistoryBean>) {
        this.list = list
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record_pic_comprehend
    }


    override fun isUserEvent(): Boolean = true

    override fun isUserADControl(): Boolean = true
}
