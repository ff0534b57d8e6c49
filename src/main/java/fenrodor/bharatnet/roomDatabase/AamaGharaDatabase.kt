/*
 * Room database holding the offline_data and offline_house_levels tables, with one DAO for each
 * table.
 */
package fenrodor.bharatnet.roomDatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import fenrodor.bharatnet.roomDatabase.dao.OfflineDataDao
import fenrodor.bharatnet.roomDatabase.dao.OfflineHouseLevelDao
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel

/**
 * Raising this version without a migration triggers the destructive fallback set in the builder,
 * so stored rows are wiped.
 */
@Database(entities = [OfflineData::class, OfflineHouseLevel::class], version = 5)
abstract class AamaGharaDatabase: RoomDatabase() {
    abstract fun OfflineDataDao(): OfflineDataDao
    abstract fun OfflineHouseLevelDao(): OfflineHouseLevelDao
}
