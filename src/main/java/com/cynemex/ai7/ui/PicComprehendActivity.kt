/*
 * Lets the user pick one gallery image, type a prompt of up to 100 characters and ask a remote
 * service to describe the image. The answer can then be shown, copied, read aloud and stored.
 * Submission in comprehendNet returns a task id, after which toNet queries for the result at once.
 * The main-thread handler repeats that query every 3 seconds while mStatus is 2. visibleViews is
 * the only code that sets mStatus; it swaps the screen between input, busy, result and failure
 * layouts, and leaving status 2 also removes the pending poll. mFlagIsCancel, set by the cancel
 * dialog, makes late network callbacks drop their results.
 */
package com.cynemex.ai7.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.hongmu.qiannengcz.R
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.databinding.ActivityPicComprehendBinding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.ext.ensureLogin
import com.cynemex.ai7.ext.ensureUsePay
import com.cynemex.ai7.ext.getAiUseCount
import com.cynemex.ai7.net.AppExecutors
import com.cynemex.ai7.net.ai.AiInterface
import com.cynemex.ai7.net.ai.DataUtil
import com.cynemex.ai7.view.imagezoom.ImageViewTouchBase
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.PicComprehendHistoryBean
import com.cynemex.ai7.entity.ImgResultBean

import app.util.AppUtils
import app.util.ClickUtils
import app.util.GlideImageEngine

import java.util.ArrayList

import kotlinx.coroutines.launch

import okhttp3.Call

/**
 * 图片理解
 * 提交图片与描述，轮询查询任务，获取结果
 */
class PicComprehendActivity : BaseActivity<ActivityPicComprehendBinding>() {
    /**
     * Set from the submit listener's onCancel callback and cancelled in onDestroy; it stays null
     * if that callback never fires.
     */
    var mCall: Call? = null
    var mStatus = 0//0  正常状态  1  思考中   2  生成中  3  生成结果   5  生成失败
    /**
     * Image file chosen in showLocalPicture; while empty, submission is refused and the back
     * button closes without a confirm dialog if the field is also empty.
     */
    var mPath: String? = null
    /**
     * Task id returned by the submit request; every result query in toNet sends it.
     */
    var mCallId: String? = null
    /**
     * Cleared before each submission and when returning to input; once true, submit and query
     * callbacks return without changing the screen.
     */
    var mFlagIsCancel: Boolean = false//是否取消
    var mIsSpeaking: Boolean = false//是否正在朗读
    var mSpeechSynthesizer: SpeechSynthesizer? = null

    /**
     * Time and raw screen position of the last ACTION_DOWN on c, compared on ACTION_UP to tell a
     * tap from a drag or long press.
     */
    var startTime: Long = 0
    private var mX = 0f
    private var mY = 0f
    /**
     * Base64 of the chosen image, filled on the network executor just before submission and later
     * stored with the history row.
     */
    private var mBitmapStrBase =""
    /**
     * Limit enforced by the watcher: 100 while the prompt is typed, raised to 10000 in state 3 so
     * the longer answer written into the same field is not cut.
     */
    private var maxLength = 100
    /**
     * Prompt captured at submission; it is shown as the title in the busy and result states and
     * restored into the field when going back to input.
     */
    private var mText =""

    //======讯飞语音=========
    private val voicerCloud = "xiaoyan"
    private val mEngineType = "cloud" //引擎类型
    /**
     * A tap also needs less than 30 pixels of movement on each axis; see setTapToTypeEnabled.
     */
    val TAP_TIME_THRESHOLD = 150 // 点击事件时间阈值（毫秒）

    val watcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Text beyond maxLength is deleted in place. The delete triggers this watcher again, and
            // on that second pass the length is within the limit, so the edit does not loop. For
            // example, pasting 130 characters with a limit of 100 leaves 100 characters and shows
            // "100/100".
            if (s.length > maxLength) {
                s.delete(maxLength, s.length)
            }
            viewBinding.m.text = s.length.toString() + "/" + maxLength
        }
    }



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pic_comprehend
    }

    //===================================讯飞语音========================================================

    private fun initSpeech() {
        // The utility is created first, then the synthesizer is built; its engine and voice
        // parameters are applied inside the init callback, whose result code is ignored.
        SpeechUtility.createUtility(this@PicComprehendActivity, "appid=YOUR_APP_ID")
        //创建语音合成对象
        mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(this@PicComprehendActivity) { _ ->
            //引擎类型
            mSpeechSynthesizer!!.setParameter("engine_type", mEngineType)
            mSpeechSynthesizer!!.setParameter("engine_mode", mEngineType)
            //设置发音人
            mSpeechSynthesizer!!.setParameter("voice_name", voicerCloud)
        }

        // Read-aloud button; it does nothing while the text field is empty.
        viewBinding.g.setOnClickListener {
            if (!TextUtils.isEmpty(viewBinding.b.text.toString())) {
                // The button toggles speech: it stops if speech is playing, otherwise it starts.
                // mIsSpeaking is set when speech begins and cleared on completion.
                if (mIsSpeaking) {
                    mSpeechSynthesizer?.stopSpeaking()
                    mIsSpeaking = false
                } else {
                    speak()
                }
            }
        }
    }

    private fun startRotationAnimation() {
        // One full turn every 2000 ms around the view's centre, repeating until
        // stopRotationAnimation clears it; it runs from init onward, though e is only shown in
        // states 1 and 2.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.interpolator = LinearInterpolator() //线性变换
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE //设置重复次数
        viewBinding.e.startAnimation(rotate)
    }

    private fun stopRotationAnimation() {
        viewBinding.e.clearAnimation()
    }

    /**
     * Shows u and hides v when isFlag is true, the reverse otherwise; p keeps its previous text
     * when title is empty, as in state 0.
     */
    private fun visibleTitle(isFlag: Boolean, title: String) {
        viewBinding.u.visibility = if (isFlag) View.VISIBLE else View.GONE
        viewBinding.v.visibility = if (isFlag) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(title)) {
            viewBinding.p.text = title
        }
    }

    /**
     * Wires every button once; speech setup comes first so the read button has a synthesizer to
     * use.
     */
    override fun init() {
        initSpeech()
        startRotationAnimation()

        setTapToTypeEnabled(true)

        viewBinding.a.setOnClickListener {
            if (!TextUtils.isEmpty(viewBinding.b.text.toString())) {
                AppUtils.copyWithToast(this, viewBinding.b.text.toString())
            }
        }

        // Cancel, offered while thinking or generating, after confirming in a type 6 dialog.
        viewBinding.k.setOnClickListener {
            val cancelDialog = PublicDialog.createWithType(6)
            cancelDialog.withCallback {
                // Removing queued messages alone does not stop a query already in flight. Its
                // success or failure is dropped by the mFlagIsCancel checks in toNet.
                handler.removeMessages(0)
                handler.removeCallbacksAndMessages(null)
                mFlagIsCancel = true
                visibleViews(0)
            }
            cancelDialog.show(supportFragmentManager, "PublicDialog")
        }
        // Back from result or failure to the input state; visibleViews(0) puts the submitted
        // prompt back into the field.
        viewBinding.j.setOnClickListener {
            mFlagIsCancel = false
            visibleViews(0)
        }

        // Closes at once when neither an image nor text is present, otherwise asks for
        // confirmation first.
        viewBinding.d.setOnClickListener {
            if (TextUtils.isEmpty(mPath) && TextUtils.isEmpty(viewBinding.b.text.toString())) {
                finish()
            } else {
                val exitDialog = PublicDialog.createWithType(6)
                exitDialog.withCallback { finish() }
                exitDialog.show(supportFragmentManager, "PublicDialog")
            }
        }

        // i is shown only after an image is chosen and lets the user pick another.
        viewBinding.i.setOnClickListener { showLocalPicture() }
        viewBinding.h.setOnClickListener {

            // Returns early when ClickUtils does not allow this click.
            if (!ClickUtils.isClickAllowed()) {
                return@setOnClickListener
            }

            // Below API 23 the gallery opens directly; from 23 on, a missing read or write storage
            // permission first shows a type 15 dialog, and the runtime request starts only from
            // its callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val permisDialog = PublicDialog.createWithType(15)
                    permisDialog.withCallback {
                        RxPermissions(this).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe { isGranted ->
                            if (isGranted) {
                                // Nothing happens when the request is refused; the user can tap
                                // again.
                                showLocalPicture()
                            }
                        }
                    }
                    permisDialog.show(supportFragmentManager, "PublicDialog")
                } else {
                    showLocalPicture()
                }
            } else {
                showLocalPicture()
            }
        }

        viewBinding.b.addTextChangedListener(watcher)

        // Submit runs only after the login, use count and payment checks, each nested as the
        // callback of the previous one; the cancel flag is reset so the new run's callbacks are
        // not dropped.
        viewBinding.l.setOnClickListener {
            ensureLogin(this) {
                getAiUseCount(this) {
                    ensureUsePay(this) {
                        mFlagIsCancel = false
                        comprehendNet()
                    }
                }
            }
        }
    }

    /**
     * Cancels the stored call, removes pending poll messages so no query starts after destruction,
     * and releases the synthesizer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCall?.cancel()
        stopRotationAnimation()

        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)

        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer!!.stopSpeaking()
            // 退出时释放连接
            mSpeechSynthesizer!!.destroy()
        }
    }

    /**
     * With flag true, a short tap on c focuses b and shows the soft keyboard; with flag false the
     * listener does nothing. Every state except 0 disables it, so the keyboard cannot open over
     * the locked field.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setTapToTypeEnabled(flag: Boolean) {
        try {
            if (flag) {
                viewBinding.c.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startTime = System.currentTimeMillis()
                            mX = event.rawX
                            mY = event.rawY
                        }
                        // Example: down then up after 120 ms with 10 px drift counts as a tap; 200
                        // ms, or 40 px on either axis, does not.
                        MotionEvent.ACTION_UP -> {
                            // 计算按下的时长
                            val duration = System.currentTimeMillis() - startTime
                            // 计算移动的距离
                            val moveX = Math.abs(event.rawX - mX)
                            val moveY = Math.abs(event.rawY - mY)

                            // 如果按下的时长不超过阈值并且移动的距离小于30像素，则认为是点击事件
                            if (duration <= TAP_TIME_THRESHOLD && moveX < 30 && moveY < 30) {
                                // 获取焦点并显示键盘
                                viewBinding.b.requestFocus()
                                val inputMethodManager =
                                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.showSoftInput(viewBinding.b, InputMethodManager.SHOW_IMPLICIT)
                            }
                        }
                    }
                    // 返回 false，不拦截触摸事件
                    false
                }
            } else {
                viewBinding.c.setOnTouchListener { _, _ ->
                    // 返回 false，不拦截触摸事件
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示本地相册
     */
    fun showLocalPicture() {
        // Opens the image gallery without a camera entry, one image at most, loaded through Glide;
        // a selection sets mPath and swaps the pick button for the preview.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)//是否显示拍照按钮
            .setMaxSelectNum(1)// 最大图片选择数量
            .setImageEngine(GlideImageEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // realPath is tried first and path is the fallback when it is empty.
                    mPath = result[0].realPath
                    if (TextUtils.isEmpty(mPath)) {
                        mPath = result[0].path
                    }

                    viewBinding.i.visibility = View.VISIBLE
                    viewBinding.h.visibility = View.GONE
                    viewBinding.q.visibility = View.GONE
                    viewBinding.f.visibility = View.VISIBLE
                    // The whole file is decoded at full size for the preview.
                    viewBinding.f.setImageBitmap(BitmapFactory.decodeFile(mPath))
                    viewBinding.f.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
                }

                // Cancelling the picker leaves the previous image and path unchanged.
                override fun onCancel() {
                }
            })
    }

    /**
     * 图片理解
     * 提交图片与描述，成功后开始轮询结果
     */
    private fun comprehendNet() {
        // Checks run in order: no image, then a prompt that is blank after trimming; the untrimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(mPath)) {
            Toast.makeText(this@PicComprehendActivity, "请选择图像", Toast.LENGTH_SHORT).show()
        } else if (!TextUtils.isEmpty(viewBinding.b.editableText.toString().trim())) {
            mText = viewBinding.b.text.toString()

            // State 1 is shown before the request, so the cancel button is available while the
            // image is encoded and sent.
            visibleViews(1)
            AppExecutors.runNetworkIO {
                try {
                    // Encoding happens on the network executor, off the UI thread.
                    mPath?.let { mBitmapStrBase = DataUtil.getFileContentAsBase64(it,false) }
                    AiInterface.requestImgComprehend(this,
                        DataUtil.transitionDataComprehend(mText,true,mBitmapStrBase),
                        object : AiInterface.Listener {
                            override fun onSucceed(callId: String) {
                                // A cancel during submission drops the task id and clears any
                                // queued poll.
                                if (mFlagIsCancel) {
                                    handler.removeMessages(0)
                                    handler.removeCallbacksAndMessages(null)
                                    return
                                }
                                mCallId = callId
                                // toNet queries once right away and switches to state 2; the
                                // delayed message then repeats the query every 3 seconds.
                                toNet()

                                //开始循环
                                handler.sendEmptyMessageDelayed(0, 3000)
                            }

                            override fun onError(errorString: String) {
                                // State 5 also stops polling; the message is written after the
                                // switch because state 5 does not set n's text itself.
                                visibleViews(5)
                                if (TextUtils.isEmpty(errorString)) {
                                    viewBinding.n.text = "生成失败"
                                }else{
                                    viewBinding.n.text = errorString
                                }
                            }

                            override fun onToLongError() {
                            }

                            override fun onComplete() {

                            }

                            // The call handed back here is kept so onDestroy can cancel it.
                            override fun onCancel(call: Call?) {
                                mCall = call
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures while encoding or building the request land here and are shown on
                    // the UI thread.
                    runOnUiThread {
                        visibleViews(5)
                        viewBinding.n.text = "生成失败"
                    }
                }
            }
        } else {
            Toast.makeText(this@PicComprehendActivity, "请输入你想要获取的内容", Toast.LENGTH_SHORT).show()
        }
    }

    //语音朗读
    fun speak() {
        // Reads the current field text, which after a result is the answer; start and end are
        // tracked through the listener so the read button can toggle.
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer!!.startSpeaking(viewBinding.b.text.toString(), object : SynthesizerListener {
                    override fun onSpeakBegin() {
                        try {
                            mIsSpeaking = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSpeakPaused() {}
                    override fun onSpeakResumed() {}
                    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}
                    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}
                    // The error argument is ignored; finishing clears the flag either way.
                    override fun onCompleted(speechError: SpeechError?) {
                        try {
                            mIsSpeaking = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                    }
                })
        } else {
            Toast.makeText(MyApplication.getContext(), "语音初始化失败，请稍后再试！", Toast.LENGTH_SHORT).show()
        }
    }

    //每3秒循环;获得结果网络方法
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each message re-queries and schedules the next one, so queries go out every 3 seconds
        // without waiting for earlier replies, and several may be in flight. Example: submit reply
        // at t=0 queries then, at t=3 and t=6; a result at t=7 sets state 3, which removes the t=9
        // message.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (mStatus != 2) {
                    return
                }
                toNet()
                sendEmptyMessageDelayed(0, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //根据获得的callId查询获取最终结果
    fun toNet() {
        // State 2 is set first, so the handler keeps polling and the reply guard below accepts
        // results.
        visibleViews(2)
        AppExecutors.runNetworkIO {
            try {
                AiInterface.requestImgComprehendResult(this,
                    DataUtil.transitionDataComprehendResult(mCallId), object : AiInterface.Listener2 {
                        override fun onSucceed(bean: ImgResultBean) {
                            // Because polls overlap, only the first success while still generating
                            // is shown; state 3 then makes later replies return here.
                            if (mStatus != 2 || mFlagIsCancel) {
                                handler.removeMessages(0)
                                return
                            }
                            // State 3 raises maxLength to 10000 before the answer is written, so
                            // the watcher does not cut it; a 500-character answer stays whole
                            // instead of shrinking to 100.
                            visibleViews(3)

                            viewBinding.b.setText(bean.description)

                            // Saved in a coroutine tied to the activity's lifecycle: the
                            // creation-list entry whose title matches the txlj string is marked as
                            // history with the prompt and time, then a history row with time,
                            // prompt, base64 image and answer is added.
                            lifecycleScope.launch {
                                //        创作列表
                                val db = DatabaseSingle.getInstance().db
                                val info = db.creationListInfoDao()
                                    .searchTitleSingle(getString(R.string.txlj))
                                info.history = true
                                info.messageContent = mText
                                info.historyTime = System.currentTimeMillis()

                                DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                                DatabaseSingle.getInstance().db.creationPicComprehendDao().insert(
                                    PicComprehendHistoryBean(System.currentTimeMillis(),mText,mBitmapStrBase, bean.description, "")
                                )
                            }
                        }

                        override fun onError(errorString: String) {
                            // A late error after cancel is ignored; otherwise state 5 ends
                            // polling.
                            if (mFlagIsCancel) return
                            visibleViews(5)
                            if (TextUtils.isEmpty(errorString)) {
                                viewBinding.n.text = "生成失败"
                            }else{
                                viewBinding.n.text = errorString
                            }
                        }

                        override fun onComplete() {

                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Status 0 is the input form, 1 and 2 the busy screen with spinner and cancel, 3 the answer, 4
     * an emptied answer view, 5 the failure message; any other value only updates mStatus and
     * stops polling.
     */
    fun visibleViews(status: Int) {
        mStatus = status
        when (status) {
            0 -> {
                // The limit goes back to 100 before mText is set, so the restored prompt passes
                // through the watcher under the input limit.
                maxLength = 100
                viewBinding.b.setText(mText)
                viewBinding.b.isEnabled = true
                viewBinding.c.visibility = View.VISIBLE
                viewBinding.m.visibility = View.VISIBLE
                viewBinding.o.text = "描述文本"
                viewBinding.r.visibility = View.VISIBLE
                viewBinding.e.visibility = View.GONE
                viewBinding.n.visibility = View.GONE
                viewBinding.n.text = ""
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.GONE
                viewBinding.l.visibility = View.VISIBLE
                visibleTitle(true, "")
                viewBinding.s.visibility = View.GONE
                viewBinding.t.visibility = View.GONE
                setTapToTypeEnabled(true)
            }

            1-> {
                viewBinding.c.visibility = View.GONE
                viewBinding.m.visibility = View.GONE
                viewBinding.o.text = "AI生成结果如下："
                viewBinding.r.visibility = View.GONE
                viewBinding.e.visibility = View.VISIBLE
                viewBinding.n.visibility = View.VISIBLE
                viewBinding.n.text = "正在思考中…"
                viewBinding.k.visibility = View.VISIBLE
                viewBinding.j.visibility = View.GONE
                viewBinding.l.visibility = View.GONE
                visibleTitle(false, mText)
                viewBinding.s.visibility = View.GONE
                viewBinding.t.visibility = View.GONE
                setTapToTypeEnabled(false)
            }
            2 -> {
                viewBinding.c.visibility = View.GONE
                viewBinding.m.visibility = View.GONE
                viewBinding.o.text = "AI生成结果如下："
                viewBinding.r.visibility = View.GONE
                viewBinding.e.visibility = View.VISIBLE
                viewBinding.n.visibility = View.VISIBLE
                viewBinding.n.text = "正在生成中…"
                viewBinding.k.visibility = View.VISIBLE
                viewBinding.j.visibility = View.GONE
                viewBinding.l.visibility = View.GONE
                visibleTitle(false, mText)
                viewBinding.s.visibility = View.GONE
                viewBinding.t.visibility = View.GONE
                setTapToTypeEnabled(false)
            }
            3 -> {
                maxLength = 10000
                // The answer field is read-only; copy and read-aloud still use its text.
                viewBinding.b.isEnabled = false
                viewBinding.c.visibility = View.VISIBLE
                viewBinding.m.visibility = View.GONE
                viewBinding.o.text = "AI生成结果如下："
                viewBinding.r.visibility = View.GONE
                viewBinding.e.visibility = View.GONE
                viewBinding.n.visibility = View.GONE
                viewBinding.n.text = ""
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.l.visibility = View.GONE
                visibleTitle(false, mText)
                viewBinding.s.visibility = View.VISIBLE
                viewBinding.t.visibility = View.VISIBLE
                setTapToTypeEnabled(false)
            }
            4 -> {
                viewBinding.b.isEnabled = false
                viewBinding.c.visibility = View.VISIBLE
                // Clears the field; maxLength is left as it was.
                viewBinding.b.setText("")
                viewBinding.m.visibility = View.GONE
                viewBinding.o.text = "AI生成结果如下："
                viewBinding.r.visibility = View.GONE
                viewBinding.e.visibility = View.GONE
                viewBinding.n.visibility = View.GONE
                viewBinding.n.text = ""
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.l.visibility = View.GONE
                visibleTitle(false, mText)
                viewBinding.s.visibility = View.GONE
                viewBinding.t.visibility = View.GONE
                setTapToTypeEnabled(false)
            }
            5 -> {
                // n is not cleared here, so the caller's error text, written right after, is what
                // stays shown.
                viewBinding.b.isEnabled = false
                viewBinding.c.visibility = View.GONE
                viewBinding.m.visibility = View.GONE
                viewBinding.o.text = "AI生成结果如下："
                viewBinding.r.visibility = View.GONE
                viewBinding.e.visibility = View.GONE
                viewBinding.n.visibility = View.VISIBLE
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.l.visibility = View.GONE
                visibleTitle(false, mText)
                viewBinding.s.visibility = View.GONE
                viewBinding.t.visibility = View.GONE
                setTapToTypeEnabled(false)
            }
        }
        // Any state other than generating removes the pending poll, which is how results, errors,
        // cancel and returning to input end the loop.
        if (status != 2) {
            handler.removeMessages(0)
        }
    }
}
