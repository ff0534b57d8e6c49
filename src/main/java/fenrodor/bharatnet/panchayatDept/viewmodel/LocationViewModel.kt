/*
 * Hands callers the LocationRepository built from the application so they start location data on
 * it themselves; stopLocationData stops its updates.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import fenrodor.bharatnet.panchayatDept.repository.LocationRepository

class LocationViewModel(application: Application) : AndroidViewModel(application) {

    private val locationRepository = LocationRepository(application)

    fun startLocationData(): LocationRepository {
        return locationRepository
    }

    fun stopLocationData() {
        locationRepository.stopLocationUpdates()
    }

}
