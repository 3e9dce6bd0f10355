/*
 * Supplies pass-through coordinate conversion to the track distance calculator: point lists and
 * latitude/longitude pairs come back unconverted, and isGoogleMap reports true.
 */
package com.dravelio.ring.user.strava.google;

import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.util.List;

import app.track.util.TrackDistanceCalculator;

public class GoogleCoordinateConverter extends TrackDistanceCalculator {

    @Override
    public List<TrainingLocationPoint> convert(List<TrainingLocationPoint> trainingLocationPoints) {
        // Returns the caller's own list instance, so later edits to either are shared.
        return trainingLocationPoints;
    }

    @Override
    public boolean isGoogleMap() {
        return true;
    }

    @Override
    public TrainingLocationPoint convert(double latitude, double longitude) {
        return new TrainingLocationPoint(latitude, longitude);
    }
}
