/*
 * Room access for the incentive module. It lists distinct district, block, panchayat and village
 * names from beneficiary_incentive, each level filtered by the names chosen above it, and returns
 * the matching beneficiary rows. It also bulk-saves downloaded rows with replace-on-conflict and
 * keeps drafts in draft_table_incentive. Drafts can be deleted by entity or by id.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse

@Dao
interface IncentiveDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DISTRICTNAME FROM beneficiary_incentive ORDER BY DISTRICTNAME ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Example: rows (X,P), (X,P), (X,Q) and (Y,R), with district X, give [P, Q]. DISTINCT removes
     * the repeated P.
     */
    @Query("SELECT DISTINCT BLOCKNAME FROM beneficiary_incentive WHERE DISTRICTNAME =:district ORDER BY BLOCKNAME ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT PANCHAYATNAME FROM beneficiary_incentive WHERE DISTRICTNAME=:district AND BLOCKNAME =:block ORDER BY PANCHAYATNAME ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    /**
     * Village names are sorted ascending, which is by the column's collation, not by any numeric
     * part. "V10" comes before "V2".
     */
    @Query("SELECT DISTINCT VILLAGENAME FROM beneficiary_incentive WHERE DISTRICTNAME=:district AND BLOCKNAME =:block AND PANCHAYATNAME =:panchayat ORDER BY VILLAGENAME ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * Because there is no ORDER BY, the UI must not rely on the row order.
     */
    @Query("SELECT * FROM beneficiary_incentive WHERE DISTRICTNAME=:district AND BLOCKNAME=:block AND PANCHAYATNAME=:panchayat AND VILLAGENAME=:village")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String) : LiveData<List<IncentiveBeneficiaryResponse.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryIncentive(incentiveBeneficiary: List<IncentiveBeneficiaryResponse.DataTable>): Array<Long>


    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_incentive ORDER BY id DESC")
    fun getDrafts() : LiveData<List<IncentiveDraftResponse>>

    /**
     * REPLACE means saving a draft with a primary key that is already stored overwrites it. The
     * result is the rowid of the written row.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(incentiveDraft: IncentiveDraftResponse) : Long

    /**
     * The passed draft is matched by primary key only. A draft not yet stored is ignored.
     */
    @Delete
    suspend fun deleteDraft(incentiveDraft: IncentiveDraftResponse)

    /**
     * This deletes by id alone, so callers need not load the draft first. A missing id is a no-op.
     */
    @Query("DELETE FROM draft_table_incentive WHERE id = :recId")
    suspend fun deleteDraftById(recId: Int)
}
