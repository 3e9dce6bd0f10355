package location;

/**
 * One location fix handed to the workout screen, whichever map service produced it. AMap fixes
 * inside China are in GCJ-02 coordinates, which the distance calculation has to know.
 */
public class LocationResult {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float speed;
    private final float accuracy;
    private final boolean gcjCoordinate;

    public LocationResult(double latitude, double longitude, double altitude, float speed,
                          float accuracy, boolean gcjCoordinate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.gcjCoordinate = gcjCoordinate;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public boolean isGcjCoordinate() {
        return gcjCoordinate;
    }
}
