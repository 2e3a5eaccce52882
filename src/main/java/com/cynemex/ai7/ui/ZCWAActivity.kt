/*
 * A screen with eight fixed creation tiles, plus feedback, history, custom-entry and back buttons.
 * On init, initData wires the listeners and starts a lifecycle coroutine that fills the creation
 * table from a bundled JSON asset when the table is empty, then loads every row into list. A tile
 * tap hides the keyboard, reads list by position and opens CreationActivity with that entry. init
 * then sets the window to start with the keyboard hidden and to resize for it, and shows an ad in
 * the ad container.
 */
package com.cynemex.ai7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.util.IoUtils
import app.util.KeyboardResizer
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import com.cynemex.ai7.database.DatabaseSingle
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.databinding.ActivityZcwaBinding
import kotlinx.coroutines.launch

class ZCWAActivity : BaseActivity<ActivityZcwaBinding>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_zcwa;
    }
    companion object {
        /**
         * Opens this screen with a bare intent that carries no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ZCWAActivity::class.java))
        }
    }

    /**
     * Replaced as a whole by the coroutine, never appended to, so its order is whatever getAll
     * returns.
     */
    var list = mutableListOf<CreationListInfo>()
    private fun initData() {
        viewBinding.feedback.setOnClickListener {
            startActivity(Intent(this, FeekCommitActivity::class.java))
        }
        viewBinding.history.setOnClickListener {
            startActivity(Intent(this, HistoryRecordActivity::class.java))
        }
        // The coroutine is bound to lifecycleScope, so it is cancelled when the activity is
        // destroyed. In that case list keeps its previous value.
        lifecycleScope
            .launch {
                val creationListInfoDao =
                    DatabaseSingle.getInstance().db.creationListInfoDao()
                // Seed the table from the bundled asset when it is still empty
                if (creationListInfoDao.getCount() == 0) {
                    // Any failure in reading, parsing or inserting is swallowed. The table then
                    // stays as it was, and the load below still runs.
                    try {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // CreationListInfo objects rather than plain maps.
                        val type =
                            object : TypeToken<MutableList<CreationListInfo?>?>() {}.type
                        val creationList: MutableList<CreationListInfo> = Gson().fromJson(
                            IoUtils.readStream(assets.open("creationList.json")), type
                        )
                        DatabaseSingle.getInstance().db.creationListInfoDao()
                            .inserts(creationList)
                    } catch (e: Exception) {
                    }
                }
                // Runs after the seed attempt, so the first visit reads the rows just inserted.
                // Until this assignment completes, list stays empty and a tap on an item below
                // does nothing.
                list = DatabaseSingle.getInstance().db.creationListInfoDao()
                    .getAll().toMutableList()
            }
        // All eight tile listeners share this pattern and differ only in the index they read, 0
        // through 7.
        viewBinding.creationItem0.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            // Indexes by position, so the item at index 0 must be the entry this tile stands for;
            // an empty or shorter list opens nothing.
            list.getOrNull(0)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem1.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(1)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem2.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(2)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem3.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(3)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem4.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(4)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem5.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(5)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem6.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(6)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        viewBinding.creationItem7.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.input)
            list.getOrNull(7)?.let { CreationActivity.startActivity(this@ZCWAActivity, it) }
        }
        // Unlike the tiles, this entry does not hide the keyboard before opening the next screen.
        viewBinding.zcwa2222Entry.setOnClickListener {
            CustomCreationActivity.startActivity(this@ZCWAActivity, 1)
        }
    }

    /**
     * Listeners and data loading are set up first, then keyboard handling, then the ad.
     */
    override fun init() {
        initData()
        viewBinding.back.setOnClickListener {
            finish()
        }
        // The two flags are combined with a bitwise or. STATE_HIDDEN keeps the keyboard closed on
        // entry, and ADJUST_RESIZE shrinks the window when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardResizer.assistActivity(this)

        adControl.showAd(viewBinding.adContainer, this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions are ignored so that hiding the keyboard can never interrupt teardown.
        try {
            KeyboardUtils.hideSoftInput(viewBinding.input)
        } catch (e: Exception) {
        }
    }

    /**
     * Always reports true to BaseActivity.
     */
    override fun isUserADControl(): Boolean {
        return true
    }
}
