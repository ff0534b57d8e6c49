/*
 * Carries one attendance punch: latitude and longitude as doubles, accuracy as a float and the
 * address as text. Each value is read and written through its getter and setter, with no checks.
 * Unset numbers read 0 and an unset address reads null.
 */
package fenrodor.bharatnet.panchayatDept.view.attendance_module;

/**
 * The position and address of one attendance punch.
 */
public class LocationDto {
    private double latitude;
    private double longitude;
    private float accuracy;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
