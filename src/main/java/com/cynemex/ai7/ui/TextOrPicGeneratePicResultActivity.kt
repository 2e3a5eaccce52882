/*
 * Shows generated picture results in a two-column grid and, on one of its two paths, records the
 * run in the local database. Callers open it through startActivity, which passes a source number
 * and a prompt as extras. init reads these together with result beans held on the application
 * object. Source 0 lists the stored text-generation data. Any other source builds a filtered URL
 * list, saves history on the lifecycle scope, and shares the list when an item is opened. Both
 * paths show a banner ad and finish when view d is clicked.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean
import com.cynemex.ai7.databinding.ActivityResultTextGeneratePicBinding
import com.cynemex.ai7.entity.TextGeneratePicBean
import com.cynemex.ai7.ui.adapter.ImgGeneratePicResultAdapter
import com.cynemex.ai7.ui.adapter.TextGeneratePicResultAdapter
import kotlinx.coroutines.launch

class TextOrPicGeneratePicResultActivity : BaseActivity<ActivityResultTextGeneratePicBinding>() {
    private var info: TextGeneratePicBean? = null
    var textResultAdapter: TextGeneratePicResultAdapter? = null
    var imgGeneratePicResultAdapter: ImgGeneratePicResultAdapter? = null
    var mSource: Int = 0
    var mPrompt: String = ""

    override fun init() {
        getCustomTitle("")
        info = MyApplication.getInstance().textGenerateBean
        // The source extra picks the branch below: 0 uses the text-generation data, and any other
        // value such as 1 takes the image path. A missing extra also yields 0.
        mSource = intent.getIntExtra("num",0)
        mPrompt = intent.getStringExtra("str")!!
        viewBinding.c.setLayoutManager(GridLayoutManager(this,2))
        if (mSource == 0) {
            textResultAdapter = TextGeneratePicResultAdapter(this, info?.data) { position ->
                ImageDetailsActivity.startActivity(
                    this,
                    position
                )
            }
            viewBinding.c.setAdapter(textResultAdapter)
        } else {
            viewBinding.b.setImageResource(R.mipmap.tstimgs2)
            var imageUrls = ArrayList<String>()
            // Gathers URLs from every sub-task, keeping only non-null images with a non-empty URL
            // whose approval conclusion equals "pass". For example, a sub-task with three images
            // where one is not "pass" adds two URLs.
            for (subTask in MyApplication.getInstance().imageGenerateBean.data.sub_task_result_list) {
                if (subTask.final_image_list != null && subTask.final_image_list.size > 0) {
                    for (image in subTask.final_image_list) {
                        if (image!=null&&!TextUtils.isEmpty(image.img_url)) {
                            if (image.img_approve_conclusion !=null&&image.img_approve_conclusion =="pass") {
                                imageUrls.add(image.img_url)
                            }
                        }
                    }
                }
            }
            // Before opening details with the position and 1, the click handler stores this same
            // URL list on the application object.
            imgGeneratePicResultAdapter = ImgGeneratePicResultAdapter(this, imageUrls) { position ->
                MyApplication.getInstance().detailImages = imageUrls
                ImageDetailsActivity.startActivity(this, position,1) }


            // The database work runs in lifecycleScope. It marks the creation entry found by the
            // R.string.tst title as history, with the prompt and the current time, then inserts a
            // history row holding the prompt and the filtered URLs.
            lifecycleScope.launch {
                val dao = DatabaseSingle.getInstance().db.creationListInfoDao()
                val entry = dao.searchTitleSingle(getString(R.string.tst))
                entry.isHistory = true
                entry.messageContent = mPrompt
                entry.historyTime = System.currentTimeMillis()
                dao.update(entry)
                val imgGenerateDao = DatabaseSingle.getInstance().db.creationImgGenerateDao()
                imgGenerateDao.insert(ImageGenerateHistoryBean(System.currentTimeMillis(),mPrompt,imageUrls,""))
            }


            viewBinding!!.c.adapter = imgGeneratePicResultAdapter
        }
        adControl.showBannerAd(viewBinding!!.a, this);
        viewBinding!!.d.setOnClickListener { finish() }
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_result_text_generate_pic
    }

    companion object {
        /**
         * 启动页面
         *
         * @param context 当前上下文
         */
        @JvmStatic
        fun startActivity(context: Context, source: Int,prompt:String) {
            // The keys "num" and "str" must match the ones init reads.
            val intent = Intent(context, TextOrPicGeneratePicResultActivity::class.java)
            intent.putExtra("num",source)
            intent.putExtra("str",prompt)
            context.startActivity(intent)
        }
    }
}
