/*
 * Streams the device's position as LiveData: while the LiveData has at least one active observer,
 * fused location updates are requested about once a second at high accuracy. Each fix becomes a
 * LocationResponse of string latitude, longitude and accuracy. onActive and onInactive start and
 * stop the updates, so observers' lifecycles drive the request. getLastLocation publishes the
 * cached fix first and then starts the same updates. The callback and request are shared by every
 * start and stop, so each removal matches its registration.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import fenrodor.bharatnet.panchayatDept.model.application_model.LocationResponse

class LocationRepository(context: Context): LiveData<LocationResponse>() {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * One callback instance is kept so that removeLocationUpdates can find the registration made
     * with it.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            if (locationResult!=null){
                // A result can carry several fixes; each is published in order, so the LiveData is
                // left holding the last one.
                locationResult.locations.forEach { location ->
                    setLocationData(location)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        stopLocationUpdates()
    }

    override fun onActive() {
        super.onActive()
        startLocationUpdates()
    }

    /**
     * Lint's permission check is turned off here, so location permission has to be granted before
     * an observer becomes active or getLastLocation is called.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(){
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,null)
    }

    fun getLastLocation(){
        fusedLocationClient.lastLocation.addOnSuccessListener {location ->
            if (location!=null){
                setLocationData(location)
            }
        }
        startLocationUpdates()
    }

    fun stopLocationUpdates(){
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun setLocationData(location: Location) {
        // Values are stored as strings, so latitude 23.25 becomes "23.25". Setting value notifies
        // active observers at once.
        value = LocationResponse(location.latitude.toString(), location.longitude.toString(), location.accuracy.toString())
    }


    companion object {

        /**
         * Shared by every instance. With the 1000 ms interval and fastest interval, fixes are
         * asked for about once a second and none are accepted faster.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
