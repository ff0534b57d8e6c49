/*
 * Holds one record's beneficiary, location, image, capture and scheme details as strings, plus an
 * integer record id assigned after construction.
 */
package fenrodor.bharatnet.panchayatDept.model.incomplete_model

data class IncompleteDraftResponse(
    var benName: String,
    var fatherName: String,
    var serialNo: String,
    var registrationNo: String,
    var districtName: String,
    var blockName: String,
    var constructionLevel: String,
    var latitude: String,
    var longitude: String,
    var image: String,
    var capturedBy: String,
    var capturedDate: String,
    var schemeName: String,
    var firstInstallment: String,
    var isTagged: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and records
     * differing only in recId compare equal.
     */
    var recId: Int = 0
}
