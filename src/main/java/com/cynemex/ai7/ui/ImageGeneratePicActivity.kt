/*
 * Builds images from a text prompt and one reference picture picked from the gallery, then polls
 * the server until the job ends. init wires the controls: ratio tiles and a bottom sheet set
 * mResolution, two seek bars mirror a picture-count field (1–2) and a freedom field (1–10), and
 * the generate button runs the login, usage-count and pay checks before submitGeneration.
 * submitGeneration validates the input, shows a blocking loading dialog and sends the request on
 * the network executor. The returned task id goes to pollTaskResult, which re-polls through the
 * main-looper handler every three seconds until task_progress is 1. The parsed reply is stored in
 * the application-wide imageGenerateBean before the result screen opens with the prompt remembered
 * for that task.
 */
package com.cynemex.ai7.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hongmu.qiannengcz.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.databinding.ActivityImageGeneratePicBinding
import com.cynemex.ai7.dialog.DialogBottom
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.ext.ensureLogin
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.AppExecutors
import com.cynemex.ai7.net.ai.AiInterface
import com.cynemex.ai7.net.util.GsonUtil
import com.cynemex.ai7.entity.ImageGeneratePicBean
import com.cynemex.ai7.ui.adapter.StyleAdapter
import app.util.AppUtils
import app.util.ClickUtils
import app.util.GlideImageEngine
import app.util.ToastUtils2
import java.util.ArrayList
import java.util.HashMap

class ImageGeneratePicActivity : BaseActivity<ActivityImageGeneratePicBinding>() {

    /**
     * Index of the active ratio tile. It starts at 0, matching the 512x512 defaults below, so a
     * first tap on the first tile changes nothing.
     */
    var mPosition = 0

    /**
     * Held as "WIDTHxHEIGHT". submitGeneration splits on "x" and parses both halves as Int, so
     * "1024x768" gives width 1024 and height 768. Any value stored here, including one from the
     * bottom sheet, must keep that shape.
     */
    private var mResolution = "512x512"
    /**
     * Category label handed to the bottom sheet together with mResolution. selectRatio always sets
     * the two as a pair. The sheet's callback updates only the resolution.
     */
    private var mSizeCategory = "头像图"
    /**
     * Created in init. submitGeneration dereferences it with !! and puts its selectedName in front
     * of the prompt, so init must have run before generation.
     */
    var styleAdapter: StyleAdapter? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_image_generate_pic
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    /**
     * Only registers listeners and shows the ad. No network work starts until the generate button
     * passes its checks.
     */
    override fun init() {
        // Tapping the preview opens the picker again to replace the picture. Unlike linAddPic,
        // this path has no click throttle and no permission check.
        viewBinding.rlPic.setOnClickListener {
            showLocalPicture()
        }
        // mFlagArrow true means the style grid is shown with the up arrow. Each tap flips the
        // flag, then sets the icon and the visibility from it.
        viewBinding.linArrow.setOnClickListener {
            mFlagArrow = !mFlagArrow
            if (mFlagArrow) {
                viewBinding.ivArrow.setImageResource(R.mipmap.shangjiantou)
            } else {
                viewBinding.ivArrow.setImageResource(R.mipmap.xiajiaotou)
            }
            viewBinding.recyclerStyle.setVisibility(if (mFlagArrow) View.VISIBLE else View.GONE)
        }
        viewBinding.ivBack.setOnClickListener {
            // The check uses the untrimmed text, so a prompt of only spaces still asks for
            // confirmation. submitGeneration, by contrast, treats that prompt as empty.
            if (!TextUtils.isEmpty(viewBinding.etContent.getText().toString())) {
                val dialog = PublicDialog.createWithType(6)
                dialog.withCallback {
                    finish()
                }
                dialog.show(supportFragmentManager, "PublicDialog")
            } else {
                finish()
            }
        }
        // Styles come from AppUtils.getStyles in a three-column grid. The adapter's selectedName
        // is later read as the style prefix.
        viewBinding.recyclerStyle.setLayoutManager(GridLayoutManager(this, 3))
        styleAdapter = StyleAdapter(this, AppUtils.getStyles())
        viewBinding.recyclerStyle.setAdapter(styleAdapter)
        viewBinding.etContent.addTextChangedListener(watcher)
        viewBinding.tvGenerate.setOnClickListener {
            // Generation passes three checks in order: the user must be logged in, the usage count
            // must be loaded, and the payment or usage check must pass. submitGeneration runs only
            // after all three.
            ensureLogin(this, {
                getAiUseCount(this, {
                    ensureUsePay(this, {
                        submitGeneration()
                    })
                })
            })
        }
        // Progress 0 is shown as "1", so the field never reads 0. Setting the text fires the
        // etPicNum watcher, which calls setProgress with the parsed value. From 0 the thumb is
        // pushed to 1, and the next pass sets the same progress, which ends the loop.
        viewBinding.seekBarNum.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    viewBinding.etPicNum.setText("1")
                } else {
                    viewBinding.etPicNum.setText("${progress}")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Mirrors the count bar. Progress 0 becomes "1", and the freedom watcher then moves the
        // thumb to 1.
        viewBinding.seekBarFreedom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    viewBinding.etFreedom.setText("1")
                } else {
                    viewBinding.etFreedom.setText("${progress}")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Only the exact strings "1" and "2" are accepted. Anything else, such as "3" or "02",
        // shows the toast and resets the text to "1". That reset re-enters this method and moves
        // the seek bar.
        viewBinding.etPicNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field is allowed here so the user can clear and retype.
                // submitGeneration then stops at its empty-count check.
                if (TextUtils.isEmpty(s.toString())) {
                    return
                }
                if (viewBinding.etPicNum.getText().toString().equals("1") || viewBinding.etPicNum.getText()
                        .toString().equals("2")
                ) {
                    viewBinding.seekBarNum.setProgress(
                        Integer.parseInt(
                            viewBinding.etPicNum.getText().toString(),
                        ),
                    )
                } else {
                    ToastUtils2.showShortToast(
                        this@ImageGeneratePicActivity,
                        "最多选择2张图片",
                    )
                    viewBinding.etPicNum.setText("1")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Accepts only the exact strings "1" through "10". For example, "11" or "05" is rejected
        // and reset to "1". An empty field is let through, and submitGeneration sends 1 for it.
        viewBinding.etFreedom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    return
                }
                if (viewBinding.etFreedom.getText().toString().equals("1") || viewBinding.etFreedom.getText()
                        .toString().equals("2") || viewBinding.etFreedom.getText().toString().equals(
                        "3",
                    ) ||
                    viewBinding.etFreedom.getText().toString().equals("4") || viewBinding.etFreedom.getText()
                        .toString().equals(
                        "5",
                    ) || viewBinding.etFreedom.getText().toString().equals("6") ||
                    viewBinding.etFreedom.getText().toString().equals("7") || viewBinding.etFreedom.getText()
                        .toString().equals(
                        "8",
                    ) || viewBinding.etFreedom.getText().toString().equals("9") ||
                    viewBinding.etFreedom.getText().toString().equals("10")
                ) {
                    viewBinding.seekBarFreedom.setProgress(
                        Integer.parseInt(
                            viewBinding.etFreedom.getText().toString(),
                        ),
                    )
                } else {
                    ToastUtils2.showShortToast(
                        this@ImageGeneratePicActivity,
                        "自由度在1-10内",
                    )
                    viewBinding.etFreedom.setText("1")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // The sheet may set a resolution that no tile stands for, while mPosition keeps the old
        // tile. With tile 0 active and 1024x768 picked in the sheet, tapping tile 0 then returns
        // early and the resolution stays 1024x768.
        viewBinding.linResolution.setOnClickListener {
            val dialog = DialogBottom.create()
            // The bottom sheet opens with the current category label and resolution. The value it
            // returns replaces mResolution, which submitGeneration later splits on "x".
            dialog.setup(
                {
                    mResolution = it
                    viewBinding.tvResolution.setText(it)
                }, mSizeCategory,
                mResolution,
                2,
            )
            dialog.show(supportFragmentManager, "DialogBottom")
        }
        viewBinding.linStyle1.setOnClickListener {
            selectRatio(0)
        }
        viewBinding.linStyle2.setOnClickListener {
            selectRatio(2)
        }
        viewBinding.linStyle3.setOnClickListener {
            selectRatio(3)
        }
        viewBinding.linStyle4.setOnClickListener {
            selectRatio(4)
        }
        // On Android 6 and later, if either storage permission is missing, dialog type 15 is shown
        // first. RxPermissions then asks for both, and the picker opens only when both are
        // granted. A denial leaves the screen unchanged.
        viewBinding.linAddPic.setOnClickListener {
            if (!ClickUtils.isClickAllowed()) {
                return@setOnClickListener
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val dialog = PublicDialog.createWithType(15)
                    // The dialog's callback argument is ignored; the permission request runs on
                    // any callback.
                    dialog.withCallback { _ ->
                        RxPermissions(this).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ).subscribe {
                            if (it) {
                                showLocalPicture()
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "PublicDialog")
                } else {
                    showLocalPicture()
                }
            } else {
                showLocalPicture()
            }
        }
        // The ad goes into adLayout once all listeners are in place.
        adControl.showAd(
            viewBinding.adLayout,
            this,
        )

    }

    /**
     * Prompt watcher attached to etContent in init. It keeps tvCount as "length/MAX_NUM". For
     * example, pasting 205 characters leaves 200 and shows "200/200".
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Input is cut to MAX_NUM characters in place. Deleting text calls this method again, and
        // on that pass the length is already within the limit.
        override fun afterTextChanged(s: Editable) {
            if (s.length > MAX_NUM) {
                s.delete(MAX_NUM, s.length)
            }
            viewBinding.tvCount.setText(s.length.toString() + "/$MAX_NUM")
        }
    }

    /**
     * Checks run in order: trimmed prompt, picked picture path, picture count, then resolution.
     * The first failure shows a toast and returns before any dialog or request. It is called only
     * from the generate button after its three checks.
     */
    fun submitGeneration() {
        if (TextUtils.isEmpty(
                viewBinding.etContent.getEditableText().toString().trim(),
            )
        ) {
            Toast.makeText(this, "请输入要生成的内容", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(mPath)) {
            Toast.makeText(this, "请选择参考图片", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(
                viewBinding.etPicNum.getEditableText().toString().trim(),
            )
        ) {
            Toast.makeText(this, "请输入图片数量", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(mResolution)) {
            Toast.makeText(this, "请重新选择图片分辨率", Toast.LENGTH_SHORT).show()
            return
        }
        // Clears any poll still queued from an earlier run. Without this, that message would fire
        // and poll mTaskId next to the new request.
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        showLoadDialog(false, "正在生成中...\n请稍后，退出则停止本次操作！")
        AppExecutors.runNetworkIO {
            try {
                // The prompt sent is the style name, a space, then the raw field text. A count or
                // freedom value that does not parse as Int throws into the catch below, which only
                // hides the loading dialog and shows no message.
                AiInterface.aiPicture(
                    this,
                    styleAdapter!!.selectedName + " " + viewBinding.etContent.getText(),
                    mResolution.split("x")[0].toInt(),
                    mResolution.split(
                        "x",
                    )[1].toInt(),
                    if (TextUtils.isEmpty(
                            viewBinding.etPicNum.getText().toString(),
                        )
                    ) 1 else viewBinding.etPicNum.getText().toString().toInt(),
                    if (TextUtils.isEmpty(
                            viewBinding.etFreedom.getText().toString(),
                        )
                    ) 1 else viewBinding.etFreedom.getText().toString().toInt(),
                    mPath,
                    object : AiInterface.ListenerStr {
                        // Failure of the submit request ends the flow. No task id exists, so no
                        // polling starts.
                        override fun onError(data: String) {
                            hideLoadDialog()
                            if (TextUtils.isEmpty(data)) {
                                ToastUtils2.showShortToast(this@ImageGeneratePicActivity, "生成失败")
                            } else {
                                ToastUtils2.showShortToast(this@ImageGeneratePicActivity, data)
                            }
                        }

                        // data is the task id. The prompt is saved under that id from the field as
                        // it reads when the id arrives, and the result screen receives that saved
                        // text.
                        override fun onSucceed(data: String) {
                            Log.e("url", "$data  11111111111111=data")
                            promptByTaskId[data] = viewBinding.etContent.getText().toString()
                            pollTaskResult(data)
                        }

                        override fun onComplete() {}
                    },
                )
            } catch (e: Exception) {
                // Any exception while building or sending the request only logs and hides the
                // dialog. The user sees no toast.
                e.printStackTrace()
                runOnUiThread { hideLoadDialog() }
            }
        }
    }

    /**
     * Prompt length limit, used both to cut input and in the counter text.
     */
    val MAX_NUM = 200

    /**
     * true means the style grid is visible. Only the linArrow listener changes it.
     */
    var mFlagArrow: Boolean = true

    /**
     * Empty until a picture is picked. submitGeneration refuses to run while it is empty.
     * showLocalPicture fills it from realPath, falling back to path.
     */
    var mPath = ""

    /**
     * Every message re-polls the task whose id is in mTaskId. It runs on the main looper, and
     * pollTaskResult then moves the network call onto the IO executor.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Exceptions from a poll are logged here so the main looper keeps running. Polling then
        // stops because no next message is scheduled.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                pollTaskResult(mTaskId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps each task id to its prompt. One entry is added per successful submit, and entries are
     * not removed while the activity lives.
     */
    val promptByTaskId: HashMap<String, String> = HashMap<String, String>()

    /**
     * Empty until the first task id arrives. The handler always polls whatever id is stored here.
     */
    var mTaskId = ""
    /**
     * Polls the generation task identified by taskId. The id is kept in mTaskId so that the
     * delayed handler message can repeat the poll for the same task without carrying the id in the
     * message. A later call with another id overwrites mTaskId, so only the newest task keeps
     * being polled.
     */
    fun pollTaskResult(taskId: String) {
        this.mTaskId = taskId
        AppExecutors.runNetworkIO {
            try {
                // Each call makes one request. Only onSucceed with unfinished progress schedules
                // the next poll, so onError or an exception ends the loop.
                AiInterface.aiPictureTaskResult(this, taskId, object : AiInterface.ListenerStr {
                    override fun onError(data: String) {
                        Log.e("url", "$data 222222222222=onError")
                        hideLoadDialog()
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils2.showShortToast(this@ImageGeneratePicActivity, "生成失败")
                        } else {
                            ToastUtils2.showShortToast(this@ImageGeneratePicActivity, data)
                        }
                    }

                    override fun onSucceed(data: String) {
                        Log.e("url", "$data 222222222222=data")
                        // A reply that arrives after the screen is gone starts nothing.
                        if (isDestroyed) return
                        // Each reply overwrites the shared bean in MyApplication. After polling
                        // ends, the last parsed reply stays there for other screens.
                        MyApplication.getInstance().imageGenerateBean = GsonUtil.fromJson(
                            data,
                            ImageGeneratePicBean::class.java,
                        )
                        if (MyApplication.getInstance().imageGenerateBean != null) {
                            if (MyApplication.getInstance().imageGenerateBean.data != null) {
                                // A task_progress of 1 ends polling. Any other value, with a
                                // non-null data object, schedules another poll on message 0 after
                                // three seconds. AiInterface hands on no null bean; null data ends
                                // polling, hides the loading dialog and reports the failure.
                                if (MyApplication.getInstance().imageGenerateBean.data.task_progress == 1) {
                                    // A finished task with a non-empty sub_task_result_list opens
                                    // the result screen in mode 1 with the prompt stored for
                                    // mTaskId. If no entry exists, toString on the null lookup
                                    // passes the text "null".
                                    if (MyApplication.getInstance().imageGenerateBean.data.sub_task_result_list != null && MyApplication.getInstance().imageGenerateBean.data.sub_task_result_list.size > 0) {
                                        TextOrPicGeneratePicResultActivity.startActivity(
                                            this@ImageGeneratePicActivity,
                                            1,
                                            promptByTaskId.get(mTaskId).toString(),
                                        )
                                    } else {
                                        ToastUtils2.showShortToast(
                                            this@ImageGeneratePicActivity,
                                            "访问data数据失败",
                                        )
                                    }
                                    // The loading dialog is hidden in both finished branches,
                                    // whether or not the result screen opened.
                                    hideLoadDialog()
                                } else {
                                    // task still running: poll again
                                    handler.sendEmptyMessageDelayed(0, 3000)
                                }
                            } else {
                                hideLoadDialog()
                                ToastUtils2.showShortToast(this@ImageGeneratePicActivity, "生成失败")
                            }
                        }
                    }

                    override fun onComplete() {}
                }, )
            } catch (e: Exception) {
                // A thrown exception hides the dialog with no toast and schedules no further poll.
                runOnUiThread { hideLoadDialog() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued polls are dropped when the screen is destroyed, so no request is made for a
        // finished activity. A request already in flight is not cancelled; pollTaskResult drops
        // its reply.
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
    }

    fun selectRatio(position: Int) {
        // Choosing the ratio that is already active does nothing. Only positions 0, 2, 3 and 4 are
        // wired to views. Position 1 sets values but has no highlighted tile.
        if (mPosition == position) {
            return
        }
        mPosition = position
        // Tile values: 0 gives 512x512, 2 gives 1024x768, 1 and 3 give 360x640, and 4 gives
        // 640x360. The resolution text is updated to match. A position outside 0–4 changes no
        // values but still stores mPosition and un-highlights every tile.
        when (position) {
            0 -> {
                mResolution = "512x512"
                mSizeCategory = "头像图"
                viewBinding.tvResolution.setText("512x512")
            }

            1 -> {
                mResolution = "360x640"
                mSizeCategory = "海报传单2"
                viewBinding.tvResolution.setText("360x640")
            }

            2 -> {
                mResolution = "1024x768"
                mSizeCategory = "文章配图"
                viewBinding.tvResolution.setText("1024x768")
            }

            3 -> {
                mResolution = "360x640"
                mSizeCategory = "海报传单2"
                viewBinding.tvResolution.setText("360x640")
            }

            4 -> {
                mResolution = "640x360"
                mSizeCategory = "电脑壁纸"
                viewBinding.tvResolution.setText("640x360")
            }
        }
        // Each of the four tiles (linStyle1–4, for positions 0, 2, 3, 4) has five views. They take
        // the highlighted drawables and colours only when their position matches, and the plain
        // ones otherwise.
        viewBinding.rlStyle1.setBackgroundResource(if (position == 0) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewStyle1.setBackgroundResource(if (position == 0) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvStyleTitle1.setTextColor(if (position == 0) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag1.setTextColor(if (position == 0) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag1.setBackgroundResource(if (position == 0) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlStyle2.setBackgroundResource(if (position == 2) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewStyle2.setBackgroundResource(if (position == 2) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvStyleTitle2.setTextColor(if (position == 2) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag2.setTextColor(if (position == 2) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag2.setBackgroundResource(if (position == 2) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlStyle3.setBackgroundResource(if (position == 3) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewStyle3.setBackgroundResource(if (position == 3) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvStyleTitle3.setTextColor(if (position == 3) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag3.setTextColor(if (position == 3) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag3.setBackgroundResource(if (position == 3) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
        viewBinding.rlStyle4.setBackgroundResource(if (position == 4) R.drawable.shapebg_atgp_1 else R.drawable.shape_white4)
        viewBinding.viewStyle4.setBackgroundResource(if (position == 4) R.drawable.shapebg_atgp_inner_1 else R.drawable.shapebg_d8_radio2)
        viewBinding.tvStyleTitle4.setTextColor(if (position == 4) Color.parseColor("#333333") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag4.setTextColor(if (position == 4) Color.parseColor("#ffffff") else Color.parseColor("#999999"))
        viewBinding.tvStyleTag4.setBackgroundResource(if (position == 4) R.drawable.shapebg_0abd82_radio16 else R.drawable.shape_white4)
    }

    fun showLocalPicture() {
        // Opens the gallery for a single image, with no camera entry, and loads thumbnails through
        // Glide.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false).setMaxSelectNum(1).setImageEngine(
                GlideImageEngine.getInstance(),
            )
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Reads only the first item, relying on the one-image limit. realPath is
                    // preferred, and path is used when realPath is empty.
                    mPath = result[0].realPath
                    if (TextUtils.isEmpty(mPath)) mPath = result[0].path
                    // Swaps the add button and hint for the preview, so later taps go to rlPic.
                    viewBinding.rlPic.setVisibility(View.VISIBLE)
                    viewBinding.linAddPic.setVisibility(View.GONE)
                    viewBinding.tvPicHint.setVisibility(View.GONE)

                    viewBinding.ivPic.setVisibility(View.VISIBLE)
                    // Decodes the whole file at full size for the preview. If the file cannot be
                    // decoded, decodeFile returns null and the image view stays blank, while mPath
                    // is still set.
                    viewBinding.ivPic.setImageBitmap(BitmapFactory.decodeFile(mPath))
                }

                override fun onCancel() {
                }
            })
    }

}
