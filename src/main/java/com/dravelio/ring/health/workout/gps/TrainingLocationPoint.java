/*
 * Holds one fix of a GPS workout. Position, speed, accuracy, altitude and time are set only
 * through the constructors, while the five flags can still be changed afterwards. The statistics
 * screen reads a fix at (0,0) as a break in the route and colours each segment by the later fix's
 * speed.
 */
package com.dravelio.ring.health.workout.gps;

/**
 * One location fix of a GPS workout, as written to and read from the track file (JSON). The
 * flags say why a fix was kept out of the drawn track.
 */
public class TrainingLocationPoint {
    private double latitude;
    private double longitude;
    private float speed;
    private float accuracy;
    private double altitude;
    private long time;
    /**
     * start defaults to true; the other four flags start false.
     */
    private boolean start = true;
    private boolean pause;
    private boolean accuracyBigger;
    private boolean samePoint;
    private boolean farPoint;

    /**
     * Leaves every value at zero with start true, so the point can be filled field by field when
     * the track file is read.
     */
    public TrainingLocationPoint() {
    }

    /**
     * Sets only the position; speed, accuracy, altitude and time stay zero.
     */
    public TrainingLocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TrainingLocationPoint(double latitude, double longitude, float speed, float accuracy,
                                 double altitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public long getTime() {
        return time;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isAccuracyBigger() {
        return accuracyBigger;
    }

    public void setAccuracyBigger(boolean accuracyBigger) {
        this.accuracyBigger = accuracyBigger;
    }

    public boolean isSamePoint() {
        return samePoint;
    }

    public void setSamePoint(boolean samePoint) {
        this.samePoint = samePoint;
    }

    public boolean isFarPoint() {
        return farPoint;
    }

    public void setFarPoint(boolean farPoint) {
        this.farPoint = farPoint;
    }
}
