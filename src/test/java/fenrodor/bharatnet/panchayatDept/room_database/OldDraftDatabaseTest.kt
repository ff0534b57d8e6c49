/*
 * Two Robolectric tests of Room storage. The first goes through IncompleteViewModel: it inserts a
 * draft, reads it back, compares it and deletes it. The second builds a version-1 incentive_db by
 * hand with raw SQLite, then opens it through IncentiveDatabase.getInstance so that Room's
 * migrations run. It then checks the resulting version, the tables, replace-on-save behaviour and
 * the draft row carried over. The await extension turns LiveData into a value by running the main
 * looper.
 */
package fenrodor.bharatnet.panchayatDept.room_database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.room_database.database.IncentiveDatabase
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The older version's Room files, opened the way its screens open them, on Robolectric's native SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldDraftDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Waits, running the main looper, until the LiveData holds a value that passes [check]. */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
        // Written by the observer while the main looper is idled. null means no emission yet.
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        try {
            // Up to 500 rounds with a 10 ms sleep each, so roughly five seconds plus looper time,
            // before the test fails.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                // A non-local return out of the inline repeat, so await returns the first value
                // that passes the check. The finally block still removes the observer.
                value?.let { if (check(it)) return it }
                Thread.sleep(10)
            }
            // Shows the last value seen, so a timeout still tells whether data arrived but failed
            // the check.
            throw AssertionError("no matching value, last: $value")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun incompleteDraftIsStoredListedAndDeleted() {
        val viewModel = IncompleteViewModel(app)
        val draft = IncompleteDraftResponse(
            "Sita Naik", "Hari Naik", "41", "OR-1007", "Khordha", "Bhubaneswar", "Lintel",
            "20.29", "85.82", "aW1hZ2U=", "RID-7", "2024-03-05", "BPGY", "2023-01-10", "0"
        )

        val recId = viewModel.insertDraft(draft).await()
        assertTrue(recId > 0)

        // The check waits past an empty first emission. single() then requires exactly one stored
        // draft.
        val stored = viewModel.getDrafts().await { it.isNotEmpty() }.single()
        assertEquals(draft, stored)
        // The id handed back by the insert must be the one the row carries.
        assertEquals(recId.toInt(), stored.recId)

        // join waits for the delete's job to finish, so the following read sees the table already
        // emptied.
        runBlocking { viewModel.deleteDraft(stored.recId).join() }
        assertTrue(viewModel.getDrafts().await().isEmpty())
    }

    @Test
    fun incentiveDatabaseMigratesFromVersion1() {
        // The draft table's schema as version 1 had it. A row is inserted into it below so the
        // test can check that the migration keeps the row.
        val draftTable = "CREATE TABLE IF NOT EXISTS `draft_table_incentive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `benName` TEXT NOT NULL, `regdNo` TEXT NOT NULL, `districtName` TEXT NOT NULL, " +
            "`blockName` TEXT NOT NULL, `image` TEXT NOT NULL, `slNo` TEXT NOT NULL, `captureDate` TEXT NOT NULL)"
        // The same file Room opens under the name "incentive_db". The parent directory is created
        // so the raw open can create the file.
        val file = app.getDatabasePath("incentive_db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `completed_beneficiary` (`recId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `compId` TEXT, `benName` TEXT)")
            v1.execSQL(draftTable)
            v1.execSQL(
                "INSERT INTO draft_table_incentive (lat, lng, benName, regdNo, districtName, blockName, image, slNo, captureDate) VALUES (?,?,?,?,?,?,?,?,?)",
                arrayOf("20.1", "85.4", "Gita Das", "OR-2001", "Puri", "Pipili", "aW1n", "C-9", "2023-12-01")
            )
            // Setting user_version to 1 makes Room treat the file as version 1 and migrate it, to
            // version 3 as checked below.
            v1.version = 1
        }

        val database = IncentiveDatabase.getInstance(app)
        val dao = database.incentiveDao()
        val row = IncentiveBeneficiaryResponse.DataTable().apply {
            compId = "C-9"; benName = "Gita Das"; districtName = "Puri"; blockName = "Pipili"
            panchayatName = "Gop"; villageName = "Sahada"; mobileNumber = "9437000000"
        }
        runBlocking {
            // The same compId is saved twice. The second call sends the same object with only its
            // mobile number changed.
            dao.saveBeneficiaryIncentive(listOf(row))
            dao.saveBeneficiaryIncentive(listOf(row.apply { mobileNumber = "9437111111" }))
        }

        val sqlite = database.openHelper.readableDatabase
        // Opening through Room must have stepped the file from version 1 to version 3.
        assertEquals(3, sqlite.version)
        val tables = sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertTrue(tables.containsAll(setOf("pending_incentive_list", "draft_table_incentive")))
        // The migration must have dropped the version-1 completed_beneficiary table.
        assertTrue("completed_beneficiary" !in tables)
        // the unique index on compId keeps one row per beneficiary
        val saved = dao.getLocalBeneficiary("Puri", "Pipili", "Gop", "Sahada").await().single()
        // The second save's number is the one kept, so saving the same compId replaces the row.
        assertEquals("9437111111", saved.mobileNumber)
        assertEquals("Gita Das", dao.getDrafts().await().single().benName)
    }
}
