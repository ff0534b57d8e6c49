/*
 * Serves the economic-survey module from Room. The DISTNAME, BLOCK, PANCHAYAT and VILLAGE columns
 * feed a drill-down of distinct names, and each query narrows by the names chosen before it.
 * Beneficiary rows are replaced in bulk when downloaded, and drafts are kept in a separate table
 * that is read newest id first.
 */
package fenrodor.bharatnet.panchayatDept.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft

@Dao
interface EconomicSurveyDao {

    //............................. All Fetch and Display to Home Page...............................
    @Query("SELECT DISTINCT DISTNAME FROM beneficiary_economic_survey ORDER BY DISTNAME ASC")
    fun getLocalDistrict(): LiveData<List<String>>

    /**
     * Blocks are filtered by the chosen DISTNAME, each listed once, in ascending order.
     */
    @Query("SELECT DISTINCT BLOCK FROM beneficiary_economic_survey WHERE DISTNAME =:district ORDER BY BLOCK ASC")
    fun getLocalBlock(district: String) : LiveData<List<String>>

    /**
     * The district must be passed along with the block, because the same block name in two
     * districts would otherwise mix their panchayats.
     */
    @Query("SELECT DISTINCT PANCHAYAT FROM beneficiary_economic_survey WHERE DISTNAME=:district AND BLOCK =:block ORDER BY PANCHAYAT ASC")
    fun getLocalPanchayat(district: String, block: String) : LiveData<List<String>>

    @Query("SELECT DISTINCT VILLAGE FROM beneficiary_economic_survey WHERE DISTNAME=:district AND BLOCK =:block AND PANCHAYAT =:panchayat ORDER BY VILLAGE ASC")
    fun getLocalVillage(district: String, block: String, panchayat: String) : LiveData<List<String>>

    /**
     * All four names must match exactly. Rows with a NULL in any of these columns never satisfy
     * "=" and are left out.
     */
    @Query("SELECT * FROM beneficiary_economic_survey WHERE DISTNAME=:district AND BLOCK=:block AND PANCHAYAT=:panchayat AND VILLAGE=:village")
    fun getLocalBeneficiary(district: String, block: String, panchayat: String, village: String) : LiveData<List<EconomicSurveyBeneficiary.DataTable>>

    //............................. Post Data to Database......................................
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBeneficiaryEconomicSurvey(economicSurveyBeneficiary: List<EconomicSurveyBeneficiary.DataTable>): Array<Long>

    //............................. Draft Data to Database......................................

    @Query("SELECT * FROM draft_table_economic_survey ORDER BY id DESC")
    fun getDrafts() : LiveData<List<EconomicSurveyDraft>>

    /**
     * REPLACE lets a draft saved again with the same primary key overwrite the earlier copy. The
     * Long returned is the rowid SQLite wrote.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(economicSurveyDraft : EconomicSurveyDraft) : Long

    /**
     * This is the only way to remove an economic-survey draft, and it deletes by id alone. An
     * unknown id affects no rows.
     */
    @Query("DELETE FROM draft_table_economic_survey WHERE id = :recId")
    suspend fun deleteDraftById(recId : Int)


}
