/*
 * Maps one row of the tbl_offlineData Room table, which holds a captured record offline: district,
 * block, gp and village ids and names, year and scheme, beneficiary details, a geotag image with
 * latitude, longitude and accuracy, and status fields.
 */
package fenrodor.bharatnet.roomDatabase.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is the primary key; with autoGenerate, inserting id 0 lets SQLite assign a new value,
 * while offlineId is an ordinary column that may repeat. Only benfMobiledNo may be null.
 */
@Entity(tableName = "tbl_offlineData")
data class OfflineData(
    var offlineId : Long = 0,
    var districtId: Long = 0,
    var districtName : String = "",
    var blockId : Long = 0,
    var blockName : String = "",
    var gpId: Long = 0,
    var gpName : String = "",
    var villageId : Long = 0,
    var villageName : String = "",
    var fyYearId: Long = 0,
    var fyYearName : String = "",
    var schemeId : Long = 0 ,
    var schemeName : String = "",
    var benfId: Long = 0,
    var benfName : String = "",
    var fatherHusbandName : String = "",
    var benfRegdNo: String = "",
    var benfMobiledNo: String ?= "",
    var geotagFileName : String =  "",
    var geotagFilePath : String = "",
    var imageData : String = "",
    var geotagLatitude : String = "",
    var geotagLongitude : String = "" ,
    var geotagAccuracy : String = "" ,
    var offlineDatatype : String = "",
    var previoustype : String = "",

    var benfApplicationStatus : String ="",
    var capturedDate : String = "",
    var capturedBy: Long = 0,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0 ,

    var status : String = "",
    var houseStatus : String = ""
)
