/*
 * Room access for the incomplete-house module. It has one more drill-down level than the other
 * modules: after district, block, panchayat and village, the user picks a Scheme. Beneficiaries
 * are then read for that full five-part selection, which matches the Panchayat and Scheme query
 * that RetrofitServices.getIncompleteBeneficiary downloads by. Drafts are read newest id first and
 * deleted by id.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse

@Dao
interface IncompleteDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DistName FROM beneficiary_incomplete ORDER BY DistName ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Blocks come only from rows whose DistName equals district. Each name appears once, sorted
     * ascending.
     */
    @Query("SELECT DISTINCT BlockName FROM beneficiary_incomplete WHERE DistName =:district ORDER BY BlockName ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT PanchayatName FROM beneficiary_incomplete WHERE DistName=:district AND BlockName =:block ORDER BY PanchayatName ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT BenVillage FROM beneficiary_incomplete WHERE DistName=:district AND BlockName =:block AND PanchayatName =:panchayat ORDER BY BenVillage ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * Unlike the other level queries, this one has no ORDER BY. The schemes are distinct, but
     * their order is whatever SQLite returns, for example [S2, S1] as easily as [S1, S2].
     */
    @Query("SELECT DISTINCT Scheme FROM beneficiary_incomplete WHERE DistName=:district AND BlockName =:block AND PanchayatName =:panchayat AND BenVillage = :village")
    fun getLocalScheme(district: String, block: String, panchayat: String, village: String) : LiveData<List<String>>

    /**
     * A row is returned only if all five values match. For example, the same village under schemes
     * S1 and S2 yields two separate lists.
     */
    @Query("SELECT * FROM beneficiary_incomplete WHERE DistName=:district AND BlockName=:block AND PanchayatName=:panchayat AND BenVillage=:village AND Scheme=:scheme")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String,scheme: String) : LiveData<List<IncompleteBeneficiaryResponse.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryIncomplete(incompleteBeneficiary: List<IncompleteBeneficiaryResponse.DataTable>): Array<Long>


    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_incomplete ORDER BY id DESC")
    fun getDrafts() : LiveData<List<IncompleteDraftResponse>>

    /**
     * REPLACE overwrites a stored draft that has the same primary key. The returned Long is its
     * rowid.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(incompleteDraftResponse: IncompleteDraftResponse) : Long

    /**
     * This is the only delete for incomplete drafts. An id that matches nothing leaves the table
     * unchanged.
     */
    @Query("DELETE FROM draft_table_incomplete WHERE id = :recId")
    suspend fun deleteDraftById(recId: Int)
}
