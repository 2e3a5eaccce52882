/*
 * Robolectric tests of the data layer reached through DatabaseSingle. They cover seeding creation
 * templates from the creationList.json asset, paging chat rows before an anchor, the history flags
 * and per-template records, and the newest-first ordering of the text, image and picture history
 * tables. The seed helper repeats the app's seeding step so that the template tests run against
 * the same rows the app would have.
 */
package com.cynemex.ai7.database

import android.app.Application
import android.os.Parcel
import com.cynemex.ai7.database.entity.ChatInfo
import com.cynemex.ai7.database.entity.CreationListInfo
import com.cynemex.ai7.database.entity.CreationRecordInfo
import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean
import com.cynemex.ai7.database.entity.PicComprehendHistoryBean
import com.cynemex.ai7.database.entity.TextGenerateHistoryBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hongmu.qiannengcz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks DatabaseSingle for its current db instead of keeping one
     * from construction.
     */
    private val db get() = DatabaseSingle.getInstance().db

    /** SplashActivity's seeding: only while the table is empty. */
    private fun seed(): List<CreationListInfo> {
        val dao = db.creationListInfoDao()
        val asset: List<CreationListInfo> = Gson().fromJson(
            app.assets.open("creationList.json").reader().readText(),
            object : TypeToken<List<CreationListInfo>>() {}.type
        )
        // Inserting only when the count is zero makes seed repeatable: the second call in the
        // first test leaves the row count at the asset size.
        if (dao.getCount() == 0) dao.inserts(asset)
        return asset
    }

    @Test
    fun templatesAreSeededOnceInAssetOrderWithTheTitlesTheCodeLooksFor() {
        val asset = seed()
        seed()
        assertEquals(asset.size, DatabaseSingle.instance.db.creationListInfoDao().getCount())
        val all = db.creationListInfoDao().getAll()
        // positions the hubs open: ZCWA 0..7, YXMT 8..11, thesis 12..17, free text 18
        val byPosition = listOf(R.string.gzzj, R.string.hdch, R.string.xdth, R.string.hyjy, R.string.pptsc,
            R.string.wbfy, R.string.ztdg, R.string.xyjg, R.string.xhswa, R.string.zbdh, R.string.xmtxz,
            R.string.jqbj, R.string.lwtg, R.string.lwzy, R.string.lwxx, R.string.lwgx, R.string.lwrs,
            R.string.lwzx, R.string.xzzs)
        // Each listed position must hold that title, so inserting or reordering entries in the
        // asset breaks this check.
        byPosition.forEachIndexed { i, res -> assertEquals(app.getString(res), all[i].title) }
        // These three titles are looked up by their exact text rather than by position.
        for (res in listOf(R.string.txlj, R.string.wst, R.string.tst)) {
            assertEquals(app.getString(res), db.creationListInfoDao().searchTitleSingle(app.getString(res)).title)
        }
        for (info in all) {
            // Every backImage must name an existing drawable resource, because getIdentifier
            // returns 0 for an unknown name.
            assertTrue(app.resources.getIdentifier(info.backImage, "drawable", app.packageName) != 0)
            for (field in info.content) {
                // Each form field must have itemType 1, 2 or 3 and at least one span. Type 1
                // fields need non-empty data, and fields with showNumType2 need a positive
                // maxType2.
                assertTrue(field.itemType in 1..3 && field.spanCount >= 1)
                if (field.itemType == 1) assertTrue(field.data!!.isNotEmpty())
                if (field.showNumType2) assertTrue(field.maxType2 > 0)
            }
        }
        // Positions 0 to 17 must each have at least one field; position 18 is not checked.
        assertTrue(all.take(18).all { it.content.isNotEmpty() })
        // the form screen receives a template as a Parcelable extra
        val parcel = Parcel.obtain().apply { writeParcelable(all[4], 0); setDataPosition(0) }
        val back = parcel.readParcelable(CreationListInfo::class.java.classLoader, CreationListInfo::class.java)!!
        assertEquals(Gson().toJson(all[4]), Gson().toJson(back))
    }

    @Test
    fun chatPageHoldsTheRowsBeforeTheAnchorOldestFirst() {
        val dao = db.chatInfoDao()
        for (i in 1..25) dao.insert(ChatInfo("pageTest", i % 2, i.toLong(), "", "m$i", false, 0))
        // The newest row comes first here, m25, and it becomes the anchor.
        val anchor = dao.getModelTypeLast("pageTest")!!.first()
        assertEquals("m25", anchor.content)
        // A row added after the anchor counts toward the total of 26, but must not appear in pages
        // taken up to the anchor.
        dao.insert(ChatInfo("pageTest", 1, 26, "", "after anchor", false, 0))
        assertEquals(26, dao.getModelTypeCount("pageTest"))
        // Asking for 10 with 15 yields m16 to m25: the last ten rows up to and including the
        // anchor, oldest first.
        val page1 = dao.getInfoInModelTypePage("pageTest", anchor.id, 10, 15)
        assertEquals((16..25).map { "m$it" }, page1.map { it.content })
        // A negative second number must still start from the oldest row, so asking for 5 with -5
        // yields m1 to m5.
        val page3 = dao.getInfoInModelTypePage("pageTest", anchor.id, 5, -5)
        assertEquals((1..5).map { "m$it" }, page3.map { it.content })
        // Deleting by 26 removes only the row added after the anchor, which brings the count back
        // to 25.
        dao.delete(26)
        assertEquals(25, dao.getModelTypeCount("pageTest"))
    }

    @Test
    fun historyListAndRecordsOfATemplate() {
        seed()
        val dao = db.creationListInfoDao()
        val all = dao.getAll()
        val (older, newer) = all[3] to all[13]
        // older sets history while newer sets isHistory. The assertions below need both rows in
        // the history list with history true, so both spellings must reach the same flag.
        older.history = true; older.historyTime = 1000; dao.update(older)
        newer.isHistory = true; newer.historyTime = 2000; newer.messageContent = "prompt"; dao.update(newer)
        val records = db.creationRecordInfoDao()
        records.insert(CreationRecordInfo(newer.id, newer.title, "a", "first", 1))
        records.insert(CreationRecordInfo(newer.id, newer.title, "b", "second", 2))
        records.insert(CreationRecordInfo(older.id, older.title, "c", "other", 3))
        val history = dao.getHistoryList()
        assertTrue(history.all { it.history })
        // Between these two rows, the one with historyTime 2000 must come before the one with
        // 1000.
        assertEquals(listOf(newer.id, older.id), history.filter { it.id == older.id || it.id == newer.id }.map { it.id })
        assertEquals("prompt", history.first { it.id == newer.id }.messageContent)

        // A template's records come back in insertion order, and deleting by template id leaves
        // the other template's record untouched.
        assertEquals(listOf("first", "second"), records.getInfoInTypeAll(newer.id).map { it.result })
        records.deleteInfoInTypeAll(newer.id)
        assertTrue(records.getInfoInTypeAll(newer.id).isEmpty())
        assertEquals(listOf("other"), records.getInfoInTypeAll(older.id).map { it.result })
    }

    @Test
    fun imageHistoriesNewestFirst() {
        val text = db.creationTextGenerateDao()
        text.insert(TextGenerateHistoryBean(1, "old", listOf("a"), ""))
        text.insert(TextGenerateHistoryBean(3, "new", listOf("b", "c"), ""))
        text.insert(TextGenerateHistoryBean(2, "mid", listOf(), ""))
        // Each history table lists rows by their first constructor argument, highest first.
        // Inserting 1, 3, 2 gives new, mid, old, and inserting 8, 7 still gives new, old.
        assertEquals(listOf("new", "mid", "old"), text.getHistoryList().map { it.context })
        // The stored image list must come back as the same list, in the same order.
        assertEquals(listOf("b", "c"), text.getHistoryList()[0].mImgList)
        val img = db.creationImgGenerateDao()
        img.insert(ImageGenerateHistoryBean(5, "old", listOf("u1"), ""))
        img.insert(ImageGenerateHistoryBean(6, "new", listOf("u2"), ""))
        assertEquals(listOf("new", "old"), img.getHistoryList().map { it.context })
        val pic = db.creationPicComprehendDao()
        pic.insert(PicComprehendHistoryBean(8, "new", "b64", "r", ""))
        pic.insert(PicComprehendHistoryBean(7, "old", "b64", "r", ""))
        assertEquals(listOf("new", "old"), pic.getHistoryList().map { it.context })
    }
}
