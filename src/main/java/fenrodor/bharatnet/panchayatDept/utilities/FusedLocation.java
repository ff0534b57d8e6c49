/*
 * Shows the device's location in three caller-supplied TextViews using the Google Play services
 * fused provider. The constructor configures a high-accuracy request, fills the views once from
 * the last known fix when fine-location permission is granted, and prepares a callback that
 * rewrites them for each new fix. startLocationUpdates registers that callback and
 * stopLocationUpdates removes it, so updates flow only between those two calls. All three views
 * receive latitude, longitude and accuracy as plain String.valueOf text.
 */
package fenrodor.bharatnet.panchayatDept.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class FusedLocation {
    private Context mContext;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private TextView mLatitudeTextView;
    private TextView mLongitudeTextView;
    private TextView mAccuracyTextView;
    public FusedLocation(Context context, Activity activity,TextView latitudeTextView, TextView longitudeTextView, TextView accuracyTextView)
    {
        mContext = context;
        mLatitudeTextView = latitudeTextView;
        mLongitudeTextView = longitudeTextView;
        mAccuracyTextView = accuracyTextView;
        // With both intervals at 5000 ms, updates are requested every 5 seconds and never
        // delivered faster, even when other apps ask for quicker fixes.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
        // Without ACCESS_FINE_LOCATION the initial fill is skipped silently and the views keep
        // their current text.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
        {
            // Passing the activity scopes these listeners to its lifecycle, so they are dropped
            // when it stops. getLastLocation can yield null when no fix is cached, which the check
            // below skips.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if(location != null){
                        mLatitudeTextView.setText(String.valueOf(location.getLatitude()));
                        mLongitudeTextView.setText(String.valueOf(location.getLongitude()));
                        mAccuracyTextView.setText(String.valueOf(location.getAccuracy()));
                    }
                }
            }).addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        }

        locationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(@NonNull LocationResult inLocationResult)
            {
                super.onLocationResult(inLocationResult);
                // A result can batch several fixes; they are applied in order, so the views end up
                // showing the last one.
                for(Location location : inLocationResult.getLocations()){
                    if(location != null){
                        mLatitudeTextView.setText(String.valueOf(location.getLatitude()));
                        mLongitudeTextView.setText(String.valueOf(location.getLongitude()));
                        mAccuracyTextView.setText(String.valueOf(location.getAccuracy()));
                    }
                }
            }
        };
    }

    public void startLocationUpdates(){
        // Updates start only while fine permission is held; otherwise nothing happens and the
        // caller is not told.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // A null Looper makes the client deliver callbacks on the calling thread's looper, so
            // this should be called from the main thread because the callback writes to views.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,locationCallback,null);
        }
    }

    public void stopLocationUpdates(){
        // Delivery stops only because this is the same callback instance passed to
        // requestLocationUpdates.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }
}
