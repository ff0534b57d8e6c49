/*
 * Reads and writes the Room tables of the completed-house module: cached beneficiary rows and
 * locally saved drafts. The four name queries drill down from district to block, panchayat and
 * village, and each takes the values picked at the levels above. getLocalBeneficiary then returns
 * the rows for the full selection. Every read returns LiveData, so observers receive a new list
 * whenever the table changes.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse

@Dao
interface CompletedDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DistName FROM beneficiary_completed ORDER BY DistName ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Each block is listed once, and only blocks from rows whose DistName equals district. For
     * example, rows (D1,B2), (D1,B1), (D1,B1), (D2,B3) with district D1 give [B1, B2]. A district
     * that is not in the table gives an empty list.
     */
    @Query("SELECT DISTINCT BlockName FROM beneficiary_completed WHERE DistName =:district ORDER BY BlockName ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT PanchayatName FROM beneficiary_completed WHERE DistName=:district AND BlockName =:block ORDER BY PanchayatName ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT BenVillage FROM beneficiary_completed WHERE DistName=:district AND BlockName =:block AND PanchayatName =:panchayat ORDER BY BenVillage ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * There is no DISTINCT and no ORDER BY, so every matching row is returned in whatever order
     * SQLite produces.
     */
    @Query("SELECT * FROM beneficiary_completed WHERE DistName=:district AND BlockName=:block AND PanchayatName=:panchayat AND BenVillage=:village")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String) : LiveData<List<CompletedBeneficiaryResponse.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryCompleted(completedBeneficiary: List<CompletedBeneficiaryResponse.DataTable>): Array<Long>

    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_completed ORDER BY id DESC")
    fun getDrafts() : LiveData<List<CompletedDraftResponse>>

    /**
     * With REPLACE, a draft whose primary key already exists overwrites that row instead of
     * failing. The returned Long is the rowid of the written row.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(completedDraft : CompletedDraftResponse) : Long

    /**
     * Room finds the row by the entity's primary key alone, so the other fields may differ. If no
     * row matches, nothing is deleted.
     */
    @Delete
    suspend fun deleteDraft(completedDraft: CompletedDraftResponse)

    /**
     * Use this instead of deleteDraft when only the id is known. An id with no matching row
     * changes nothing and raises no error.
     */
    @Query("DELETE FROM draft_table_completed WHERE id = :recId")
    suspend fun deleteDraftById(recId : Int)


}
