/*
 * Room access for the recapture module over beneficiary_recapture, which uses the DISTRICTNAME,
 * BLOCKNAME, PANCHAYATNAME and VILLAGENAME columns. Distinct names are listed one level at a time,
 * each narrowed by the earlier choices, and the last query returns the matching beneficiary rows.
 * Downloaded lists are upserted in bulk. Drafts are read newest id first and removed by passing
 * the draft entity.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse

@Dao
interface RecaptureDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DISTRICTNAME FROM beneficiary_recapture ORDER BY DISTRICTNAME ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Blocks are filtered by DISTRICTNAME, each listed once and sorted ascending. For example,
     * rows (D,B3), (D,B1), (D,B3) give [B1, B3].
     */
    @Query("SELECT DISTINCT BLOCKNAME FROM beneficiary_recapture WHERE DISTRICTNAME =:district ORDER BY BLOCKNAME ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT PANCHAYATNAME FROM beneficiary_recapture WHERE DISTRICTNAME=:district AND BLOCKNAME =:block ORDER BY PANCHAYATNAME ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    /**
     * All three parent names must match. For example, a panchayat name that also exists under
     * another block does not bring in that block's villages.
     */
    @Query("SELECT DISTINCT VILLAGENAME FROM beneficiary_recapture WHERE DISTRICTNAME=:district AND BLOCKNAME =:block AND PANCHAYATNAME =:panchayat ORDER BY VILLAGENAME ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * This returns every row for the selected village. With no ORDER BY, their order is up to
     * SQLite.
     */
    @Query("SELECT * FROM beneficiary_recapture WHERE DISTRICTNAME=:district AND BLOCKNAME=:block AND PANCHAYATNAME=:panchayat AND VILLAGENAME=:village")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String) : LiveData<List<RecaptureBeneficiaryResponse.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryRecapture(recaptureBeneficiary: List<RecaptureBeneficiaryResponse.DataTable>): Array<Long>


    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_recapture ORDER BY id DESC")
    fun getDrafts() : LiveData<List<RecaptureDraftResponse>>

    /**
     * REPLACE turns a repeat save of a draft with the same primary key into an overwrite. The Long
     * returned is the rowid of that row.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(recaptureBeneficiaryDraft: RecaptureDraftResponse) : Long

    /**
     * Room deletes by the draft's primary key. This is the only delete for recapture drafts, so a
     * caller holding only an id must first obtain the entity.
     */
    @Delete
    suspend fun deleteDraft(recaptureBeneficiaryDraft: RecaptureDraftResponse)
}
