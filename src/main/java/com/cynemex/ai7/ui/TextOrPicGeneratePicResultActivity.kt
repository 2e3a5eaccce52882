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

/**
 * Shows generated images in a two-column grid; the "num" extra picks the source, 0 for the shared
 * text result and anything else for the image-generation result.
 */
class TextOrPicGeneratePicResultActivity : BaseActivity<ActivityResultTextGeneratePicBinding>() {
    private var info: TextGeneratePicBean? = null
    var moreFunAdapter: TextGeneratePicResultAdapter? = null
    var imgGeneratePicResultAdapter: ImgGeneratePicResultAdapter? = null
    var mNum: Int = 0
    var mStr: String = ""

    override fun init() {
        getCustomTitle("")
        info = MyApplication.getInstance().textGenerateBean
        mNum = intent.getIntExtra("num",0)
        // Throws if launched without a "str" extra; the companion starter always supplies one.
        mStr = intent.getStringExtra("str")!!
        viewBinding.c.setLayoutManager(GridLayoutManager(this,2))
        if (mNum == 0) {
            moreFunAdapter = TextGeneratePicResultAdapter(this, info?.data) { info ->
                ImageDetailsActivity.startActivity(
                    this,
                    info
                )
            }
            viewBinding.c.setAdapter(moreFunAdapter)
        } else {
            viewBinding.b.setImageResource(R.mipmap.tstimgs2)
            var keywords = ArrayList<String>()
            // Collects only images whose approval conclusion is exactly "pass" and whose URL is
            // non-empty; null lists and null entries are skipped, so the grid may end up empty.
            for (bean in MyApplication.getInstance().imageGenerateBean.data.sub_task_result_list) {
                if (bean.final_image_list != null && bean.final_image_list.size > 0) {
                    for (bean1 in bean.final_image_list) {
                        if (bean1!=null&&!TextUtils.isEmpty(bean1.img_url)) {
                            if (bean1.img_approve_conclusion !=null&&bean1.img_approve_conclusion =="pass") {
                                keywords.add(bean1.img_url)
                            }
                        }
                    }
                }
            }
            imgGeneratePicResultAdapter = ImgGeneratePicResultAdapter(this, keywords) { position ->
                MyApplication.getInstance().keywords = keywords
                ImageDetailsActivity.startActivity(this, position,1) }


            // Marks the matching creation entry as history with this prompt and time, then stores
            // a new history record holding the kept image URLs.
            lifecycleScope.launch {
                val dao = DatabaseSingle.getInstance().db.creationListInfoDao()
                // The result is dereferenced without a null check, so a missing entry titled with
                // this string makes the update throw.
                val info = dao.searchTitleSingle(getString(R.string.tst))
                info.isHistory = true
                info.messageContent = mStr
                info.historyTime = System.currentTimeMillis()
                dao.update(info)
                val dao1 = DatabaseSingle.getInstance().db.creationImgGenerateDao()
                var infoHistory = ImageGenerateHistoryBean(System.currentTimeMillis(),mStr,keywords,"")
                dao1.insert(infoHistory)
            }


            // Assigned after the coroutine is launched; the list itself is already complete at
            // this point.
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
        fun startActivity(context: Context, num: Int,str:String) {
            val intent = Intent(context, TextOrPicGeneratePicResultActivity::class.java)
            intent.putExtra("num",num)
            intent.putExtra("str",str)
            context.startActivity(intent)
        }
    }
}
