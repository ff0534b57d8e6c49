/*
 * Room access for the old-house module, mirroring the completed-house queries over
 * beneficiary_oldhouse. Names are listed distinct and sorted at each level from district to
 * village, and each level needs the names chosen above it. getLocalBeneficiary returns the full
 * rows, and downloaded lists are written in bulk with replace-on-conflict. Drafts live in
 * draft_table_oldhouse.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse

@Dao
interface OldHouseDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DistName FROM beneficiary_oldhouse ORDER BY DistName ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Example: rows (A,K2), (A,K1) and (B,K3) with district A give [K1, K2]. District C gives an
     * empty list.
     */
    @Query("SELECT DISTINCT BlockName FROM beneficiary_oldhouse WHERE DistName =:district ORDER BY BlockName ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    /**
     * Passing both the district and the block keeps same-named blocks in different districts
     * apart.
     */
    @Query("SELECT DISTINCT PanchayatName FROM beneficiary_oldhouse WHERE DistName=:district AND BlockName =:block ORDER BY PanchayatName ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT BenVillage FROM beneficiary_oldhouse WHERE DistName=:district AND BlockName =:block AND PanchayatName =:panchayat ORDER BY BenVillage ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * Any NULL in the four compared columns excludes the row, and row order is not fixed.
     */
    @Query("SELECT * FROM beneficiary_oldhouse WHERE DistName=:district AND BlockName=:block AND PanchayatName=:panchayat AND BenVillage=:village")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String) : LiveData<List<OldHouseBeneficiaryResponse.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryOldHouse(oldHouseBeneficiary: List<OldHouseBeneficiaryResponse.DataTable>): Array<Long>

    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_oldhouse ORDER BY id DESC")
    fun getDrafts() : LiveData<List<OldHouseDraftResponse>>

    /**
     * A draft with an existing primary key replaces the stored one instead of causing a conflict
     * error. The rowid written is returned.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(oldHouseDraftResponse: OldHouseDraftResponse) : Long

    /**
     * Drafts here can be removed only by id. An unknown id deletes nothing.
     */
    @Query("DELETE FROM draft_table_oldhouse WHERE id = :recId")
    suspend fun deleteDraftById(recId: Int)


}
