/*
 * Shows one creation record passed in through the intent and lets the user copy its text, save it
 * as a new .txt file under external storage, or save it and pass the file on for export. init must
 * run first, because every other method reads the lateinit info it sets. On Android 11 and later,
 * save and export check all-files access first; without it, a dialog sends the user to the system
 * settings screen through one of two result launchers, whose callbacks check access again and
 * repeat the action only if it was granted. Older versions go through a permission extension that
 * runs the action once it is granted.
 */
package com.cynemex.ai7.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityCreationResultBinding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.ext.ensureWriteAndReadPermission
import com.cynemex.ai7.ext.toast
import com.cynemex.ai7.ext.toastLong
import app.util.AppUtils
import app.util.FileHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {

    companion object {
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    private lateinit var info: CreationRecordInfo

    /**
     * Used by the export button. The result code is ignored because the user can return from
     * settings without granting; only a fresh isExternalStorageManager check decides whether to
     * export. It is registered as a property so the launcher exists before the activity starts.
     */
    private val myExportActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 判断是否有管理所有文件的权限
            if (Environment.isExternalStorageManager()) {
                // 具有管理所有文件的权限
               export()
            }
        }
    }

    /**
     * Reached from the save button; on grant it saves and shows the path, as the button does when
     * access is already there.
     */
    private val mySaveActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 判断是否有管理所有文件的权限
            if (Environment.isExternalStorageManager()) {
                // 具有管理所有文件的权限

                val txtPath = save() ?: return@registerForActivityResult
                toastLong(this, "保存成功，路径为：$txtPath")
            }
        }
    }

    /**
     * Writes a new file on every call and hands its absolute path to FileHelper.exportFile; a null
     * from save stops here, so a failed write is never exported.
     */
    fun export() {
        val txtPath = save() ?: return
        FileHelper.exportFile(this, txtPath)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        viewBinding.tvResult.text = info.result
        // The count is the string length in UTF-16 units, e.g. a 250-character result gives
        // "全文复制(250字)".
        viewBinding.btnCopy.text = "全文复制(${info.result.length}字)"
    }

    /**
     * Each call creates a new file named from the title plus the current millisecond time, e.g.
     * title "Poem" gives "Poem1700000000000.txt". On IOException a failure toast is shown and null
     * is returned, so callers neither report success nor export.
     */
    fun save(): String? {
        val folderPath = Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text"
        // The title is used unfiltered as part of the file name, so any path characters in it
        // become part of the path.
        val fileName = "${info.title}${System.currentTimeMillis()}.txt"
        val file = File(folderPath, fileName)
        try {
            // 确保父目录存在
            file.parentFile?.let {
                // A failed mkdirs does not return early; opening the stream below then throws
                // FileNotFoundException, which is an IOException, so the catch shows the failure
                // toast.
                if (!it.exists() && !it.mkdirs()) {
                    // 创建目录失败的处理逻辑
                    if (it.exists()) {
                        it.delete()
                    }
                }
            }
            // toByteArray encodes as UTF-8 by default, and use closes the stream even when write
            // throws.
            FileOutputStream(file).use { it.write(info.result.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            toast(this, "保存失败")
            return null
        }
        return file.absolutePath
    }

    override fun init() {
        viewBinding.imgClickFinish.setOnClickListener { finish() }
        // Throws if the extra is missing. It must run before initData and the click handlers,
        // which all read info.
        info = intent.getParcelableExtra("EXTRA_DATA")!!

        // Titles containing this marker show the raw sendData text in place of the icon-and-title
        // header.
        if (info.title.contains("SENDZDYCREATE_")) {
            viewBinding.tvSendData.visibility = View.VISIBLE
            viewBinding.layoutNormal.visibility = View.GONE
            viewBinding.tvSendData.text = info.sendData
        } else {
            viewBinding.layoutNormal.visibility = View.VISIBLE
            viewBinding.tvSendData.visibility = View.GONE
            viewBinding.imgIcon.setImageResource(MyApplication.getInstance().getIconResId(info.title))
            viewBinding.tvTitle.text = info.title
        }

        initData()

        viewBinding.btnExport.setOnClickListener {
            // 判断Android的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 判断是否有管理所有文件的权限
                if (!Environment.isExternalStorageManager()) {
                    val dialog = PublicDialog.createWithType(13)
                    // The callback builds the settings intent with a package: URI, so the screen
                    // opens on this app's own all-files access entry.
                    dialog.withCallback {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        myExportActivityLauncher.launch(intent)
                    }
                    dialog.show(supportFragmentManager, "dialog13")

                } else {
                    export()
                }
            } else {
                // Below Android 11 there is no all-files access, so the ordinary read and write
                // permissions are requested, and export runs only after they are granted.
                ensureWriteAndReadPermission {
                    export() // 当权限被授权时，调用此方法
                }
            }
        }

        viewBinding.btnSave.setOnClickListener {
            // 判断Android的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 判断是否有管理所有文件的权限
                if (!Environment.isExternalStorageManager()) {
                    val dialog = PublicDialog.createWithType(13)
                    dialog.withCallback {
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        mySaveActivityLauncher.launch(intent)
                    }
                    dialog.show(supportFragmentManager, "dialog13")

                } else {
                    // return@setOnClickListener ends only this click, so a failed save shows only
                    // the failure toast from save.
                    val txtPath = save() ?: return@setOnClickListener
                    toastLong(this, "保存成功，路径为：$txtPath")
                }
            } else {
                ensureWriteAndReadPermission {
                    val txtPath = save() ?: return@ensureWriteAndReadPermission
                    toastLong(this, "保存成功，路径为：$txtPath")
                }
            }
        }

        viewBinding.btnCopy.setOnClickListener {
            AppUtils.copyToClipboard(this, info.result)
            toast(this, "复制成功")
        }

        adControl.showAd(viewBinding.adLayout, this)
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_creation_result
    }
}
