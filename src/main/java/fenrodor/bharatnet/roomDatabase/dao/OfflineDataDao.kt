/*
 * Reads and writes offline_data rows, each tagged with a type string, a district/block/GP/village
 * chain, a financial year and a scheme. The DISTINCT queries narrow step by step: districts for a
 * type, then blocks by district, GPs by block and villages by GP, plus years and schemes by year.
 * Their ids match the filters of getAllBeneficiariesFromLocalDB. Every method is a plain blocking
 * call.
 */
package fenrodor.bharatnet.roomDatabase.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fenrodor.bharatnet.roomDatabase.entity.OfflineData

@Dao
interface OfflineDataDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so this acts as
     * an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateOfflineData(offlineData: OfflineData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offlineData: List<OfflineData>)

    @Delete
    fun delete(offlineData: OfflineData)

    @Query("Delete from offline_data")
    fun deleteAll()

    /**
     * "Captured" here means both GPS coordinates are non-null; no other column is tested.
     */
    @Query("SELECT * FROM offline_data WHERE offline_data_type = :type AND gps_latitude IS NOT NULL AND gps_longitude IS NOT NULL")
    fun getAllByTypeAndPhotoCaptured(type: String): List<OfflineData>

    /**
     * Room binds parameters by name, so schemeId may come before fyId in the signature. Results
     * are ordered by beneficiary name.
     */
    @Query("SELECT * FROM offline_data WHERE district_id = :districtId AND block_id=:blockId AND gp_id=:gpId AND village_id=:villageId AND fy_year_id=:fyId AND scheme_id=:schemeId AND offline_data_type = :offlineDataType ORDER BY beneficiary_name")
    fun getAllBeneficiariesFromLocalDB(districtId:Long, blockId:Long, gpId:Long, villageId:Long, schemeId:Long, fyId:Long, offlineDataType: String): MutableList<OfflineData>

    /**
     * Drops the year and scheme filters, so the village's rows from every year and scheme come
     * back.
     */
    @Query("SELECT * FROM offline_data WHERE district_id = :districtId AND block_id=:blockId AND gp_id=:gpId AND village_id=:villageId AND offline_data_type = :offlineDataType ORDER BY beneficiary_name")
    fun getAllBeneficiariesFromLocalDB(districtId:Long, blockId:Long, gpId:Long, villageId:Long, offlineDataType: String): MutableList<OfflineData>

    /**
     * Returns null when no row has that id; if several match, Room returns the first.
     */
    @Query("SELECT * FROM offline_data WHERE beneficiary_id = :benefId")
    fun getBenefOfflineDataByBenefId(benefId: Long): OfflineData?

    data class UniqueDistrict(
        val district_id: Long,
        val district_name: String
    )

    data class UniqueGP(
        val gp_id: Long,
        val gp_name: String
    )

    data class UniqueBlock(
        val block_id: Long,
        val block_name: String
    )

    data class UniqueFinYear(
        val fy_year_id: Long,
        val fy_year_name: String
    )

    data class UniqueScheme(
        val scheme_id: Long,
        val scheme_name: String
    )

    data class UniqueVillage(
        val village_id: Long,
        val village_name: String
    )

    /**
     * DISTINCT applies to the id/name pair, so one id stored under two names gives two entries.
     * Unique* property names must equal the selected columns.
     */
    @Query("SELECT DISTINCT district_id, district_name FROM offline_data WHERE offline_data_type = :offlineDataType ORDER BY district_name")
    fun getAllUniqueDistricts(offlineDataType: String): List<UniqueDistrict>

    @Query("SELECT DISTINCT block_id, block_name FROM offline_data WHERE district_id = :districtId AND offline_data_type = :offlineDataType ORDER BY block_name")
    fun getAllUniqueBlocksByDistrictId(districtId: Long, offlineDataType: String): List<UniqueBlock>

    @Query("SELECT DISTINCT gp_id, gp_name FROM offline_data WHERE block_id = :blockId AND offline_data_type = :offlineDataType ORDER BY gp_name")
    fun getAllUniqueGPsByBlockId(blockId: Long, offlineDataType: String): List<UniqueGP>

    @Query("SELECT DISTINCT village_id, village_name FROM offline_data WHERE gp_id = :gpId AND offline_data_type = :offlineDataType ORDER BY village_name")
    fun getAllUniqueVillagesByGpId(gpId: Long, offlineDataType: String): List<UniqueVillage>

    /**
     * Years are not narrowed by location and are sorted as name text.
     */
    @Query("SELECT DISTINCT fy_year_id, fy_year_name FROM offline_data WHERE offline_data_type = :offlineDataType ORDER BY fy_year_name")
    fun getAllUniqueFinYear(offlineDataType: String): List<UniqueFinYear>

    /**
     * Schemes depend only on year and type, not on the chosen location.
     */
    @Query("SELECT DISTINCT scheme_id, scheme_name FROM offline_data WHERE fy_year_id = :fyId AND offline_data_type=:offlineDataType ORDER BY scheme_name")
    fun getAllUniqueSchemesByFyId(fyId: Long, offlineDataType: String): List<UniqueScheme>
}
