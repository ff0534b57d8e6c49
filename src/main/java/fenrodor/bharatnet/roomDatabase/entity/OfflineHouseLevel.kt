package fenrodor.bharatnet.roomDatabase.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A construction stage (house level) of the current TYPE, cached when the user goes online so
 * the offline capture screens can offer it.
 */
@Entity(tableName = "offline_house_level")
data class OfflineHouseLevel(
    @PrimaryKey
    @ColumnInfo(name = "house_level_id")
    var houseLevelId: Long = 0,
    @ColumnInfo(name = "house_level_name")
    var houseLevelName: String? = null
)
