/*
 * Keeps the house-level lookup list: rows are bulk-inserted with REPLACE, cleared all at once, and
 * read back as id/name pairs sorted by name.
 */
package fenrodor.bharatnet.roomDatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel

@Dao
interface OfflineHouseLevelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(houseLevels: List<OfflineHouseLevel>)

    @Query("Delete from offline_house_levels")
    fun deleteAllHouseLevels()

    data class HouseLevels(
        val house_level_id: Long,
        val house_level_name: String
    )

    /**
     * Only these two columns are selected; Room maps them by name onto HouseLevels.
     */
    @Query("SELECT house_level_id, house_level_name FROM offline_house_levels ORDER BY house_level_name")
    fun gelAllHouseLevels(): List<HouseLevels>
}
