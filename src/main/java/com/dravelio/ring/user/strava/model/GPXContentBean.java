package com.dravelio.ring.user.strava.model;

/**
 * One track point of a GPS workout as uploaded to Strava in a GPX file. The field names match
 * the points stored in the workout's track file, so that file reads straight into this class.
 */
public class GPXContentBean {
    private double latitude;
    private double longitude;
    private double altitude;
    /** Epoch milliseconds. */
    private long time;
    private float speed;
    private boolean pause;

    public GPXContentBean() {
    }

    public GPXContentBean(double latitude, double longitude, double altitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.time = time;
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

    public long getTime() {
        return time;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPause() {
        return pause;
    }
}
