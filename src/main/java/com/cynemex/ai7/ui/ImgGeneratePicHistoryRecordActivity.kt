/*
 * Lists saved image-generation history from the local database and shows an empty view when there
 * is none. init sets up an empty adapter and loads the list once by calling onRefreshData
 * directly. The same method is also an EventBus subscriber run on the main thread, so posting a
 * TextGeneratePicRefreshHistoryEventBus reloads the list. The generate button replaces this screen
 * with the generator screen.
 */
package com.cynemex.ai7.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean
import com.cynemex.ai7.databinding.ActivityHistoryRecordImgGeneratePicBinding
import com.cynemex.ai7.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai7.ui.adapter.ImgGeneratePicHistoryRecordAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImgGeneratePicHistoryRecordActivity : BaseActivity<ActivityHistoryRecordImgGeneratePicBinding>() {
    /**
     * Replaced with a fresh copy from the DAO on every refresh.
     */
    var list = mutableListOf<ImageGenerateHistoryBean>()
    var historyAdapter: ImgGeneratePicHistoryRecordAdapter? = null

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record_img_generate_pic
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {
        getCustomTitle("历史记录")
        // Starts empty; rows arrive only through setItems in onRefreshData.
        historyAdapter = ImgGeneratePicHistoryRecordAdapter(this,arrayListOf())
        viewBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        viewBinding.recyclerView.adapter=historyAdapter

        adControl.showBannerAd(viewBinding.adContainer,this)
        // Nothing in the event object is used here; it only satisfies the subscriber's signature.
        onRefreshData(TextGeneratePicRefreshHistoryEventBus())

        viewBinding.btnGenerate.setOnClickListener {
            startActivity(Intent(this, ImageGeneratePicActivity::class.java))
            // finish closes the history screen, so it is not left below the generator.
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: TextGeneratePicRefreshHistoryEventBus) {
        // Runs in lifecycleScope, so a load still running when the activity is destroyed is
        // cancelled.
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationImgGenerateDao()
            list = dao.getHistoryList().toMutableList()
            if(list.size>0){
                historyAdapter?.setItems(list)
                viewBinding.emptyView.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
            }else{
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            }
        }
    }
}
