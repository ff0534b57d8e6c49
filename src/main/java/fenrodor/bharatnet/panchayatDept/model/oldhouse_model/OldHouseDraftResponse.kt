/*
 * Holds one old-house draft record, keeping every value, including coordinates and dates, as text.
 */
package fenrodor.bharatnet.panchayatDept.model.oldhouse_model

data class OldHouseDraftResponse(
    val benName: String,
    val fatherName: String,
    val serialNo: String,
    val registrationNo: String,
    val districtName: String,
    val blockName: String,
    val constructionLevel: String,
    val latitude: String,
    val longitude: String,
    val image: String,
    val capturedBy: String,
    val capturedDate: String,
    val schemeName: String
) {
    /**
     * Declared outside the constructor, so it starts at 0 and is left out of equals, hashCode,
     * toString and copy.
     */
    var recId: Int = 0
}
