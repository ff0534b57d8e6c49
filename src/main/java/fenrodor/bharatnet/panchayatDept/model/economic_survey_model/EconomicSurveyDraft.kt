/*
 * Holds one beneficiary's captured survey record: identity, location, image strings and capture
 * details.
 */
package fenrodor.bharatnet.panchayatDept.model.economic_survey_model

data class EconomicSurveyDraft(
    val benId: String,
    val regdNo: String,
    val benName: String,
    val fatherName: String,
    val districtName: String,
    val blockName: String,
    val latitude: String,
    val longitude: String,
    val houseImage: String,
    val toiletImage:String,
    val capturedBy:String,
    val capturedDate:String,
    ){
    /**
     * Being declared in the body, recId defaults to 0 and is left out of equals, hashCode,
     * toString and copy.
     */
    var recId:Int=0
}
