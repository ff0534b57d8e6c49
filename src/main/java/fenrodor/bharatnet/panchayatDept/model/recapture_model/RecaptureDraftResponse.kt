/*
 * Holds one recapture draft record: coordinates and capture date kept as strings, beneficiary and
 * location details, and recId, the only field with a default (0).
 */
package fenrodor.bharatnet.panchayatDept.model.recapture_model

data class RecaptureDraftResponse(
    val recId: Int = 0,
    val lat : String,
    val lng : String,
    val benName : String,
    val regdNo : String,
    val districtName : String,
    val blockName : String,
    val image : String,
    val slNo : String,
    val captureDate : String
)
