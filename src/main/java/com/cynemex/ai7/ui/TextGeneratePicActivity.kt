/*
 * Builds a screen where the user types a prompt and a negative prompt, picks a style, an image
 * count of 1 or 2 and a size, then asks for AI-generated images. Tapping generate runs login,
 * use-count and payment checks in nested callbacks before generatePicNet sends the request on a
 * network thread. A successful reply is parsed, stored as history through the database DAOs,
 * handed to the application singleton and shown in the result activity. Size state lives in
 * mResolution, mSizeCategory and mPosition, which selectRatio and the resolution dialog update.
 * mCall keeps the request handle so onDestroy can cancel it.
 */
package com.cynemex.ai7.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.TextGenerateHistoryBean
import com.cynemex.ai7.databinding.ActivityTextGeneratePicBinding
import com.cynemex.ai7.dialog.DialogBottom
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.TextGeneratePicBean
import com.cynemex.ai7.entity.TextGeneratePicRefreshHistoryEventBus
import com.cynemex.ai7.ext.ensureLogin
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.AppExecutors
import com.cynemex.ai7.net.ai.AiInterface
import com.cynemex.ai7.net.ai.DataUtil
import com.cynemex.ai7.net.util.GsonUtil
import com.cynemex.ai7.ui.adapter.StyleAdapter
import app.util.AppUtils
import app.util.ToastUtils2
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * 文字生成图片
 */
class TextGeneratePicActivity : BaseActivity<ActivityTextGeneratePicBinding>() {
    /**
     * Length cap for both the prompt and the negative prompt. It is also the denominator of their
     * counters, shown as "n/200".
     */
    val MAXNUM = 200

    /**
     * Starts true, so the style grid is visible and the up arrow is shown when the screen opens.
     */
    var mFlagArrow = true // 箭头转换UI  true为上 false为下
    /**
     * Set in init. generatePicNet reads selectedName through it with !!, so init must run before
     * any request is made.
     */
    var styleAdapter: StyleAdapter? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_text_generate_pic
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun init() {
        // Each tap flips mFlagArrow, then sets the arrow icon and the grid visibility from the new
        // value, so the icon and the grid stay in step.
        viewBinding.llStyleToggle.setOnClickListener { v ->
            mFlagArrow = !mFlagArrow
            viewBinding.ivArrow.setImageResource(if (mFlagArrow) R.mipmap.shangjiantou else R.mipmap.xiajiaotou)
            viewBinding.rvStyle.visibility = if (mFlagArrow) View.VISIBLE else View.GONE
        }
        // The confirm dialog appears only when the prompt field has text. Text in the negative
        // prompt alone does not stop an immediate finish.
        viewBinding.ivBack.setOnClickListener { v ->
            if (!TextUtils.isEmpty(viewBinding.etContent.getText().toString())) {
                val dialog = PublicDialog.createWithType(6)
                dialog.withCallback({
                    finish()
                })
                dialog.show(supportFragmentManager, "PublicDialog")
            } else {
                finish()
            }
        }
        // The styles from AppUtils are laid out in a grid of three columns.
        viewBinding.rvStyle.layoutManager = GridLayoutManager(this, 3)
        styleAdapter = StyleAdapter(this, AppUtils.getStyles())
        viewBinding.rvStyle.adapter = styleAdapter
        viewBinding.etContent.addTextChangedListener(contentWatcher)
        viewBinding.etNegative.addTextChangedListener(negativeWatcher)
        // The checks are nested, so generatePicNet is reached only through the callback given to
        // ensureUsePay, which itself sits in the callbacks of getAiUseCount and ensureLogin.
        viewBinding.btnGenerate.setOnClickListener { _ ->
            ensureLogin(this, {
                getAiUseCount(this, {
                    ensureUsePay(this, {
                        generatePicNet()
                    })
                })
            })
        }
        // The slider writes its value into etNumber, and a progress of 0 is shown as "1". That
        // text change fires the etNumber watcher below, which writes the number back into the
        // slider.
        viewBinding.sbNumber.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (progress == 0) {
                        viewBinding.etNumber.setText("1")
                    } else {
                        viewBinding.etNumber.setText("$progress")
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
        )
        // Keeps the count field at "1" or "2". For example, typing "3" shows a toast and sets the
        // text to "1". That setText calls this watcher again, which takes the else branch and
        // moves the slider to 1.
        viewBinding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field is left as it is, so the user can clear it before typing. The
                // slider keeps its old value, and generatePicNet refuses to run while the field is
                // empty.
                if (TextUtils.isEmpty(s.toString())) {
                    return
                }
                // 图片数量只允许 1 或 2
                if (viewBinding.etNumber.text.toString() != "1" && viewBinding.etNumber.text.toString() != "2") {
                    ToastUtils2.showShortToast(this@TextGeneratePicActivity, "最多选择2张图片")
                    viewBinding.etNumber.setText("1")
                } else {
                    viewBinding.sbNumber.progress = viewBinding.etNumber.text.toString().toInt()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Opens the bottom dialog, giving it the current category label and resolution as its
        // starting state.
        viewBinding.llResolution.setOnClickListener { v ->
            val resolutionDialog = DialogBottom.create()
            // The callback overwrites only mResolution, so mSizeCategory keeps the label of the last
            // ratio chosen. The dialog receives both values as its current state.
            resolutionDialog.setup({ result ->
                mResolution = result
                // Only the label and mResolution change here. mPosition and the card highlight
                // stay as they were, so tapping the card that is already highlighted is still
                // ignored by selectRatio's early return.
                viewBinding.tvResolution.text = result
            }, mSizeCategory, mResolution, 1)
            resolutionDialog.show(supportFragmentManager, "DialogBottom")
        }
        // The five ratio cards map to positions 0 to 4, which match the branches in selectRatio.
        viewBinding.llRatio1x1.setOnClickListener { v -> selectRatio(0) }
        viewBinding.llRatio3x4.setOnClickListener { v -> selectRatio(1) }
        viewBinding.llRatio4x3.setOnClickListener { v -> selectRatio(2) }
        viewBinding.llRatio9x16.setOnClickListener { v -> selectRatio(3) }
        viewBinding.llRatio16x9.setOnClickListener { v -> selectRatio(4) }
    }

    /**
     * When text goes over MAXNUM, the extra characters are cut off. That edit fires
     * afterTextChanged again with the shorter text, and the counter is updated. Pasting 250
     * characters leaves 200, and the counter shows "200/200".
     */
    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length > MAXNUM) {
                s.delete(MAXNUM, s.length)
            }
            viewBinding.tvContentCount.setText(s.length.toString() + "/" + MAXNUM)
        }
    }

    /**
     * Works like contentWatcher, but for the negative prompt field and its own counter.
     */
    private val negativeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length > MAXNUM) {
                s.delete(MAXNUM, s.length)
            }
            viewBinding.tvNegativeCount.setText(s.length.toString() + "/" + MAXNUM)
        }
    }

    /**
     * Set only by the listener's onCancel callback inside generatePicNet. It stays null until that
     * callback runs.
     */
    var mCall: Call? = null
    /**
     * Cancels the stored request when the screen goes away. The listener's onError skips its toast
     * when the message is "Canceled".
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    /**
     * The ad is shown again on every resume, not only when the screen is first created.
     */
    override fun onResume() {
        super.onResume()
        adControl.showAd(viewBinding.adContainer, this)
    }

    /**
     * The default matches position 0, the 1:1 card. This value is sent as the aspect of the
     * request.
     */
    var mResolution = "768x768"
    /**
     * The label that goes with the last ratio chosen. It is passed to the resolution dialog as its
     * current state.
     */
    var mSizeCategory = "头像图"
    /**
     * Starts at 0, so the first tap on the 1:1 card returns early, and the other cards keep the
     * look set in the layout.
     */
    var mPosition = 0

    // 切换选中的尺寸选项并刷新各选项样式
    private fun selectRatio(position: Int) {
        // Tapping the card that is already selected changes neither the values nor the styling.
        if (mPosition == position) {
            return
        }
        mPosition = position
        // Each position sets the resolution, its category label and the visible text together. A
        // position outside 0 to 4 keeps the old values but still restyles the cards below.
        when (position) {
            1 -> {
                mResolution = "768x1024"
                mSizeCategory = "海报传单"
                viewBinding.tvResolution.text = "768x1024"
            }

            2 -> {
                mResolution = "1024x768"
                mSizeCategory = "文章配图"
                viewBinding.tvResolution.text = "1024x768"
            }

            3 -> {
                mResolution = "576x1024"
                mSizeCategory = "海报传单2"
                viewBinding.tvResolution.text = "576x1024"
            }

            4 -> {
                mResolution = "1024x576"
                mSizeCategory = "电脑壁纸"
                viewBinding.tvResolution.text = "1024x576"
            }

            0 -> {
                mResolution = "768x768"
                mSizeCategory = "头像图"
                viewBinding.tvResolution.text = "768x768"
            }
        }
        // Each card's frame, shape, ratio text and tag use the selected style only when its index
        // equals position, so exactly one card is highlighted for indexes 0 to 4.
        viewBinding.rlRatio1x1.setBackgroundResource(if (position == 0) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewShape1x1.setBackgroundResource(if (position == 0) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvRatio1x1.setTextColor(if (position == 0) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvTag1x1.setTextColor(if (position == 0) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvTag1x1.setBackgroundResource(if (position == 0) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlRatio3x4.setBackgroundResource(if (position == 1) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewShape3x4.setBackgroundResource(if (position == 1) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvRatio3x4.setTextColor(if (position == 1) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvTag3x4.setTextColor(if (position == 1) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvTag3x4.setBackgroundResource(if (position == 1) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlRatio4x3.setBackgroundResource(if (position == 2) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewShape4x3.setBackgroundResource(if (position == 2) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvRatio4x3.setTextColor(if (position == 2) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvTag4x3.setTextColor(if (position == 2) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvTag4x3.setBackgroundResource(if (position == 2) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlRatio9x16.setBackgroundResource(if (position == 3) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewShape9x16.setBackgroundResource(if (position == 3) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvRatio9x16.setTextColor(if (position == 3) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvTag9x16.setTextColor(if (position == 3) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvTag9x16.setBackgroundResource(if (position == 3) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlRatio16x9.setBackgroundResource(if (position == 4) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewShape16x9.setBackgroundResource(if (position == 4) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvRatio16x9.setTextColor(if (position == 4) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvTag16x9.setTextColor(if (position == 4) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvTag16x9.setBackgroundResource(if (position == 4) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
    }

    /**
     * Checks the inputs on the main thread, then shows a loading dialog and sends the request on a
     * network thread. Every path out of the request hides the dialog again.
     */
    fun generatePicNet() {
        // The check trims the text, so a prompt of only spaces is rejected. The request itself
        // sends the untrimmed text.
        if (TextUtils.isEmpty(viewBinding.etContent.editableText.toString().trim())) {
            Toast.makeText(this, "请输入要生成的内容", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(viewBinding.etNumber.editableText.toString().trim())) {
            Toast.makeText(this, "请输入图片数量", Toast.LENGTH_SHORT).show()
            return
        }
        showLoadDialog(
            false,
            "正在生成中...\n请稍后，退出则停止本次操作！\n"
        )
        // Everything below runs on the network executor, so failures there are caught locally
        // rather than reaching the UI thread.
        AppExecutors.runNetworkIO {
            try {
                var keyword = viewBinding.etContent.getText().toString()
                var negativePrompt = viewBinding.etNegative.getText().toString()
                var aspect = mResolution
                // The etNumber watcher keeps the value at 1 or 2. If parsing throws, the outer
                // catch hides the loading dialog.
                val number = viewBinding.etNumber.getText().toString().toInt()
                val styleName = styleAdapter!!.selectedName
                AiInterface.requestErnieBotImage(
                    this,
                    DataUtil.transitionDataComprehendImg(
                        keyword,
                        negativePrompt,
                        aspect,
                        number,
                        styleName
                    ),
                    object : AiInterface.Listener {
                        // Stores the call handle that onDestroy cancels.
                        override fun onCancel(call: Call?) {
                            mCall = call
                        }

                        override fun onComplete() {}
                        // An empty message shows a generic failure toast. "Canceled" shows
                        // nothing, and any other message is shown to the user. The dialog is
                        // hidden in every case.
                        override fun onError(msg: String) {
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils2.showShortToast(this@TextGeneratePicActivity, "生成失败")
                            } else if ("Canceled" != msg) {
                                ToastUtils2.showShortToast(this@TextGeneratePicActivity, "数据错误，请重试：$msg")
                            }
                            hideLoadDialog()
                        }

                        override fun onToLongError() {}
                        // Parses the reply into TextGeneratePicBean. A parse failure is caught
                        // below and shown as the same load-failure toast as an empty result.
                        override fun onSucceed(json: String) {
                            try {
                                val bean: TextGeneratePicBean = GsonUtil.fromJson(
                                    json,
                                    object : TypeToken<TextGeneratePicBean?>() {}.type
                                )
                                // Only a reply with at least one image counts as a success. Null
                                // data and an empty list both take the else branch.
                                if (bean != null && bean.data != null && bean.data!!.size > 0) {
                                    // The database writes run in a coroutine tied to this
                                    // activity. launch returns at once, so the event post and the
                                    // navigation below do not wait for these writes.
                                    lifecycleScope.launch {
                                        val base64Images = arrayListOf<String>()
                                        // Collects each image's base64 string in reply order for
                                        // the history record.
                                        for (i in bean.data!!.indices){
                                            base64Images.add(bean.data!![i].b64_image)
                                        }
                                        // Finds the record whose title is the wst string and marks
                                        // it as history. It records the prompt and the current
                                        // time, then writes it back through the same DAO.
                                        DatabaseSingle.getInstance().db.creationListInfoDao()
                                            .apply dao@{
                                                this.searchTitleSingle(getString(R.string.wst)).apply {
                                                    this.history = true
                                                    this.messageContent = viewBinding.etContent.text.toString()
                                                    this.historyTime = System.currentTimeMillis()
                                                    this@dao.update(this)
                                                }
                                            }

                                        // Saves one history row holding the prompt, the time and
                                        // every returned image. The last field is left empty.
                                        DatabaseSingle.getInstance().db.creationTextGenerateDao().insert(
                                            TextGenerateHistoryBean(
                                                time = System.currentTimeMillis(),
                                                context = viewBinding.etContent.text.toString(),
                                                mImgList = base64Images,
                                                ""
                                            )
                                        )
                                    }
                                    // The event is posted at once, before the history insert above
                                    // has run.
                                    EventBus.getDefault().post(TextGeneratePicRefreshHistoryEventBus())
                                    // The parsed reply is passed to the result screen through the
                                    // application singleton, not through the intent.
                                    MyApplication.getInstance().textGenerateBean = bean
                                    TextOrPicGeneratePicResultActivity.startActivity(
                                        this@TextGeneratePicActivity,
                                        0,
                                        ""
                                    )
                                } else {
                                    ToastUtils2.showShortToast(
                                        this@TextGeneratePicActivity,
                                        "生成数据加载失败~"
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtils2.showShortToast(this@TextGeneratePicActivity, "生成数据加载失败~")
                            }
                            // Reached after success, an empty result or a parse failure, so the
                            // loading dialog never stays up after onSucceed.
                            hideLoadDialog()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { hideLoadDialog() }
            }
        }
    }
}
