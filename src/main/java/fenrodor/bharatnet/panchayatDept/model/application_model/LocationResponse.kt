/*
 * Holds a location's latitude, longitude and accuracy as strings rather than numbers.
 */
package fenrodor.bharatnet.panchayatDept.model.application_model

data class LocationResponse(
    val latitudeString: String,
    val longitudeString: String,
    val accuracyString: String
)
