// Stand-in for Baidu location's BDLocation: one position fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** Accuracy radius in metres; the fix comes from a setting, so it is exact. */
    public float getRadius() { return 0f; }

    /** Heading in degrees; the stand-in device does not move. */
    public float getDirection() { return 0f; }

    /** Set only when the option asked for an address (null otherwise, as with the real client). */
    public String getCity() { return city; }
}
