/*
 * Lists saved creation records from the local database and lets the user export, save or copy each
 * record's result text. init reads the launch mode, wires the adapter and its child-click
 * listener, then calls getData, which loads the records in a coroutine and shows either the list
 * or the empty view. A tap stores the row's result in selectedResult. save writes that string to a
 * timestamped text file on external storage, and export hands the saved path to FileHelper. On
 * Android 11 and later without all-files access, a dialog opens the settings screen, and the
 * matching launcher resumes the action when the user returns.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.MyApplication
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai7.dialog.PublicDialog
import com.cynemex.ai7.ext.ensureWriteAndReadPermission
import com.cynemex.ai7.ext.toast
import com.cynemex.ai7.ext.toastLong
import com.cynemex.ai7.util.DateUtil
import app.util.AppUtils
import app.util.FileHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch

class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {
    /**
     * Display mode: 0 shows every record of the group, and any other value shows a single record.
     * It is read from EXTRA_DATA in init before getData runs.
     */
    var num = 0
    private val adapter = RecyclerAdapter(R.layout.item_history_details)

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HistoryDetailsActivity::class.java))
        }

        // Passing 0 behaves like the no-argument overload, and any other value opens single-record
        // mode.
        fun startActivity(context: Context, num: Int) {
            context.startActivity(
                Intent(context, HistoryDetailsActivity::class.java)
                    .putExtra("EXTRA_DATA",num))
        }

        /** The records of one template: its id is the record group. */
        fun startActivity(context: Context, info: CreationListInfo) {
            // num is not passed here, so it stays 0 and the whole group is listed under the
            // history title.
            context.startActivity(
                Intent(context, HistoryDetailsActivity::class.java)
                    .putExtra("GROUP_ID", info.id))
        }
    }


    /**
     * Stays empty until a row's button is tapped; save writes whatever this holds.
     */
    private var selectedResult = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
       return R.layout.activity_history_details
    }

    /**
     * The result code is ignored: export runs only if all-files access was actually granted, and a
     * declined request ends silently.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 及以上
                if (Environment.isExternalStorageManager()) {
                    export()
                }
            }
        }

    /**
     * A null from save means the failure toast has already been shown, so the success toast is
     * skipped.
     */
    private val mySaveActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 及以上
                if (Environment.isExternalStorageManager()) {
                    val absolutePath =  save() ?: return@registerForActivityResult
                    toastLong(
                        this@HistoryDetailsActivity, "保存成功，路径为：${
                            absolutePath
                        }"
                    )
                }
            }
        }

    private val myCreationActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                getData()

        }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // A missing extra gives 0, the full-list mode.
        num = intent.getIntExtra("EXTRA_DATA", 0)
        // Only the full-list mode gets a visible title.
        if (num == 0){
            getCustomTitle("历史记录")
        }else{
            getCustomTitle("")
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter

        // The child-click listener fires only for views registered here.
        adapter.addChildClickViewIds(R.id.ivExport,R.id.ivSave,R.id.ivCopy)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.data[position] as CreationRecordInfo
            // The tapped item's result is kept in selectedResult because save() and export() read
            // the field rather than taking a parameter, so selectedResult must be set before either
            // runs, including after the settings screen returns.
            selectedResult = item.result
            if (view.id == R.id.ivExport){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 及以上
                    if (!Environment.isExternalStorageManager()) {
                        // The callback runs once the user confirms the dialog, and selectedResult
                        // keeps the value set above for when the launcher returns.
                        val dialog = PublicDialog.createWithType(13)
                        dialog.withCallback {

                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            // The package URI opens the access page for this app rather than the
                            // general list.
                            intent.data = Uri.parse("package:" + packageName)
                            myExportActivityLauncher.launch(intent)
                        }
                        dialog.show(supportFragmentManager, "dialog13")

                    } else {
                        export()
                    }
                } else {
                    //Android 11 以下
                    ensureWriteAndReadPermission {
                        // Below Android 11 the legacy storage permission helper gates the export
                        // instead of the all-files setting.
                        export()
                    }
                }
            }else if (view.id == R.id.ivSave){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11 及以上
                    if (!Environment.isExternalStorageManager()) {
                        val dialog = PublicDialog.createWithType(13)
                        dialog.withCallback {

                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:" + packageName)
                            mySaveActivityLauncher.launch(intent)
                        }
                        dialog.show(supportFragmentManager, "dialog13")

                    } else {
                       // Returning from the lambda skips the success toast when save failed.
                       val absolutePath =  save() ?: return@setOnItemChildClickListener
                        toastLong(
                            this@HistoryDetailsActivity, "保存成功，路径为：${
                                absolutePath
                            }"
                        )
                    }
                } else {
                    //Android 11 以下
                    ensureWriteAndReadPermission {
                        val absolutePath =  save() ?: return@ensureWriteAndReadPermission
                        toastLong(
                            this@HistoryDetailsActivity, "保存成功，路径为：${
                                absolutePath
                            }"
                        )
                    }
                }
            }else if (view.id == R.id.ivCopy){
                // Copying needs no storage permission, so it runs directly.
                AppUtils.copyToClipboard(this, selectedResult)
                toast(this, "复制成功")
            }
        }
        getData()
    }

    private fun getData() {
        // lifecycleScope runs on the main thread, so the views and adapter below can be updated
        // directly, and the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val dao = DatabaseSingle.getInstance().db.creationRecordInfoDao()
            // Records are loaded by the group passed in, 88888888 by default; the non-zero num mode
            // shows the last element of this list, so it relies on the DAO's ordering.
            val records = dao.getInfoInTypeAll(intent.getLongExtra("GROUP_ID", 88888888))

            if (records.isNotEmpty()){
                viewBinding.linNotDates.visibility = View.GONE
                viewBinding.recyclerView.visibility = View.VISIBLE
                // For example, with 5 records and num = 3, only records[4] is shown.
                if (num == 0){
                    adapter.setNewData(records.toMutableList())
                }else{
                    adapter.setNewData(
                        mutableListOf(
                            (records[records.size - 1]
                                  )
                        )
                    )
                }
            }else{
                // The two views are always toggled together, so exactly one is visible.
                viewBinding.linNotDates.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
            }

        }
    }


    inner class RecyclerAdapter(layoutId: Int) :
        BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            // The same prefix is stripped for the title and the icon lookup, so both use the same
            // key.
            holder.setText(R.id.tvTitle, item.title.replace("SENDZDYCREATE_",""))
            holder.setImageResource(R.id.imgs,MyApplication.getInstance().getIconResId(item.title.replace("SENDZDYCREATE_","")))
            // A parsing failure is only logged, and the content fields below are still bound.
            try {
                val recordTime = item.time
                val recordDay = DateUtil.format(DateUtil.toDate(recordTime), "yyyy-MM-dd")

                // Both sides are yyyy-MM-dd strings, so only the calendar day is compared: a
                // record from today shows its hour and minute, and an older one adds the month and
                // day.
                if (DateUtil.isSameDay(
                        DateUtil.format(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd"),recordDay)) {
                    val recordDate = Date(item.time)
                    val format = DateUtil.format(recordDate, "HH:mm")
                    holder.setText(R.id.tvTime, AppUtils.formatDate(item.time,format))
                }else{
                    holder.setText(R.id.tvTime, DateUtil.format(DateUtil.toDate(recordTime), "MM-dd HH:mm"))
                }

            }catch (e:Exception){
                e.printStackTrace()
            }

            // Each literal "null" in the sent data is replaced with a placeholder, including
            // occurrences inside longer text.
            holder.setText(R.id.tvContentTitle, item.sendData.replace("null","（未填）"))
            holder.setText(R.id.tvContent, item.result)

        }
    }

    /**
     * Each export writes a new file through save first, and a null path stops the export before
     * FileHelper is called.
     */
    fun export() {
        FileHelper.exportToFile(this,save() ?: return)
    }
    fun save():String? {
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // would target the same file.
        val file = File(
            Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text",
            System.currentTimeMillis().toString() + ".txt"
        )
        //判断目录
        try {
            val parentFile = file.parentFile
            // The directory is created only when missing, so later saves reuse it.
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    if (parentFile.exists()) {
                        parentFile.delete()
                    }
                }
            }
            // use closes the stream even if write throws. toByteArray encodes the text as UTF-8.
            FileOutputStream(file).use { it.write(selectedResult.toByteArray()) }
        } catch (e: IOException) {
            // Failures are logged and toasted here, and null tells both callers to do nothing
            // more.
            e.printStackTrace()
            toast(this, "保存失败")
            return null
        }
        // The absolute path is what the success toast shows and what export passes on.
        return file.absolutePath
    }


}
