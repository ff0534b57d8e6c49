package fenrodor.bharatnet.panchayatDept.model.completed_model

/**
 * A completed-house photo kept offline until it is uploaded; recId 0 asks for a new row id.
 */
data class CompletedDraftResponse(
    var recId: Int = 0,
    var lat: String = "",
    var lng: String = "",
    var benName: String = "",
    var regdNo: String = "",
    var districtName: String = "",
    var blockName: String = "",
    var image: String = "",
    var slNo: String = "",
    var captureDate: String = ""
)
