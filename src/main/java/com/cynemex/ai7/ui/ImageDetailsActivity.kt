/*
 * Shows a swipeable pager of generated images and lets the user save the current page to external
 * storage or share it. The launch extra "t" picks one of three sources: info.data, the base64
 * strings in detailImages, or bitmaps cached by adapter3. The same mode later decides how the page
 * indicator is counted and how save gets the bitmap for the current item. Save and share follow
 * one path: imgSaves gets storage access, export calls save, and only a returned file path is
 * shared. When all-files access must first be granted in system settings, pendingShare carries the
 * save-or-share choice across that round trip.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.databinding.ActivityImageDetailsBinding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.entity.TextGeneratePicBean
import com.cynemex.ai7.ext.ensureWriteAndReadPermission
import com.cynemex.ai7.ui.adapter.ImageAdapter
import com.cynemex.ai7.ui.adapter.ImageAdapter2
import com.cynemex.ai7.ui.adapter.ImageAdapter3
import app.util.AppUtils
import app.util.FileHelper
import app.util.ToastUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageDetailsActivity : BaseActivity<ActivityImageDetailsBinding>() {
    /**
     * Filled from MyApplication's textGenerateBean in init and stays null when that is unset; it
     * is read only in mode -1.
     */
    private var info: TextGeneratePicBean? = null
    var adapter: ImageAdapter? = null
    var adapter2: ImageAdapter2? = null
    var adapter3:ImageAdapter3?= null
    // -1: generated result in info, 0: base64 image list, 1: bitmaps held by adapter3
    var mFlag = 0
    var pendingShare=false

    var sListStr: MutableList<String> = mutableListOf()
    var sListInt: MutableList<String> = mutableListOf()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. The result code is ignored: on Android 11 and later, export
     * runs only if all-files access is held on return, using the choice saved in pendingShare.
     */
    private val myExportActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                export(pendingShare)
            }
        }
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_image_details
    }

    override fun init() {
        getCustomTitle("")
        if (MyApplication.getInstance().textGenerateBean != null) {
            info = MyApplication.getInstance().textGenerateBean
        }
        // Index of the page to open first; it defaults to the first page.
        val startPosition = intent.getIntExtra("num", 0)
        // Callers using the two-argument startActivity send no "t", so the mode falls back to -1,
        // not to the field's initial 0.
        mFlag = intent.getIntExtra("t", -1)
        viewBinding.ivBack.setOnClickListener { finish() }

        adControl.showBannerAd(viewBinding.adContainer, this)

        viewBinding.btnShare.setOnClickListener { imgSaves(true) }
        viewBinding.btnSave.setOnClickListener { imgSaves(false) }

        // A mode other than -1, 0 or 1 sets no adapter, so the pager shows nothing.
        when (mFlag) {
            -1 -> {
                adapter = ImageAdapter(this, info?.data){ _ ->
                }
                viewBinding.viewPager.adapter = adapter
            }

            0 -> {
                adapter2 = ImageAdapter2(this, MyApplication.getInstance().detailImages) {}
                viewBinding.viewPager.adapter = adapter2
            }

            1 -> {
                adapter3 = ImageAdapter3(this, MyApplication.getInstance().detailImages){
                }
                viewBinding.viewPager.adapter = adapter3
            }
        }


        viewBinding.viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 3 of 5 gives "3/5"; mode -1 counts info.data, the others count detailImages.
                val text = if(mFlag == -1) "" + (position + 1) + "/" + info?.data?.size else (position+1).toString() + "/" + MyApplication.getInstance().detailImages.size
                val ss = SpannableStringBuilder(text)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
                // The text always starts with the page number, so p is 0. For example, position 9
                // gives "10/12" and the colour covers characters 0 to 2.
                val p = text.indexOf(((position+1).toString()), 0, false)
                ss.setSpan(colorSpan,p,p+((position + 1).toString()).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.tvIndicator.text = ss
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // onPageSelected is not called when the item does not change (e.g. startPosition = 0), so
        // the indicator for the first shown page is built by hand below.
        viewBinding.viewPager.setCurrentItem(startPosition,false)
        val text=if(mFlag == -1) "" + (startPosition+1) + "/" + info?.data?.size else (startPosition+1).toString() + "/" + MyApplication.getInstance().detailImages.size
        val ss=SpannableStringBuilder(text)
        val colorSpan=ForegroundColorSpan(Color.parseColor("#333333"))
        val p=text.indexOf((startPosition+1).toString(),0,false)
        ss.setSpan(colorSpan,p,p+((startPosition+1).toString()).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.tvIndicator.text = ss
    }

    private fun imgSaves(isShare:Boolean){
        // On Android 11 and later, export runs at once only if all-files access is already held.
        // Otherwise PublicDialog type 13 is shown, and its callback records the choice and opens
        // the system settings page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val dialog = PublicDialog.createWithType(13)
                dialog.withCallback {
                    pendingShare = isShare
                    val intent=Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    myExportActivityLauncher.launch(intent)
                }
                dialog.show(supportFragmentManager, "dialog13")
            } else {
                export(isShare)
            }
        }else{
            // Before Android 11, export is passed as the callback to ensureWriteAndReadPermission.
            ensureWriteAndReadPermission {
                export(isShare)
            }
        }
    }
    private fun export(isShare: Boolean){
        // Stops here when save returned null. Otherwise the file has already been written and
        // scanned, and for a plain save the toast has been shown.
        val path=save(isShare) ?: return
        if(isShare){
            FileHelper.shareFile(this, path)
        }
    }

    /**
     * Holds the bitmap from the most recent save and is overwritten on each call.
     */
    var mBitmap: Bitmap? = null
    private fun save(isShare: Boolean): String? {
        // Files go to AI_TOOL/img under the external storage root.
        val path = Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/img"
        // Mode -1 names the file after info.created and the page, so saving the same page again
        // overwrites one file; other modes use the current time.
        val fileStem=if(mFlag == -1) "${info?.created}_${viewBinding.viewPager.currentItem}" else System.currentTimeMillis()
        val fileName = "" + fileStem + "imageai.png"
        val file = File(path, fileName)

        try {
            val parent = file.parentFile
            // Creates the folder tree when it is missing so FileOutputStream can open the file. If
            // creation still fails, opening the stream below throws, and the catch reports the
            // failure.
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    if (parent.exists()) {
                        parent.delete()
                    }
                }
            }
            // use closes the stream even when decoding or compressing throws.
            FileOutputStream(file).use { fos ->
                val base64=when(mFlag){
                    -1->  info?.data?.get(viewBinding.viewPager.currentItem)?.b64_image
                    0 -> MyApplication.getInstance().detailImages[viewBinding.viewPager.currentItem]
                    else -> ""
                }
                mBitmap = when(mFlag) {
                    -1 ,0-> AppUtils.decodeBase64Bitmap(base64)
                    else -> adapter3?.bitmapCache?.get(viewBinding.viewPager.currentItem)
                }
                // Quality 100 is the highest setting; a null bitmap skips compression entirely.
                mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100,fos)
                fos.flush()
            }
            // Only a plain save shows the saved path in a toast.
            if (!isShare) {
                ToastUtils2.showShortToast(this, "图片保存成功" + file.absolutePath)
            }
            // Asks the media scanner to index the new file. Before Android 10 this uses a
            // broadcast, and from Android 10 on it goes through MediaScannerConnection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
            } else {
                MediaScannerConnection.scanFile(
                    MyApplication.getInstance(), arrayOf(file.absolutePath),
                    arrayOf("image/jpeg")
                ) { _, _ ->
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils2.showShortToast(this, "图片保存失败")
            return null
        }
        // No path is returned after an IOException, so nothing is shared.
        return file.absolutePath
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, position: Int) {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            intent.putExtra("num", position)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, position: Int,mode:Int) {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            intent.putExtra("num", position)
            intent.putExtra("t", mode)
            context.startActivity(intent)
        }
    }
}
