/*
 * Base for track calculators: subclasses convert raw coordinates into TrainingLocationPoints, and
 * getDistance sums the great-circle lengths between consecutive points, returning whole metres by
 * truncation.
 */
package app.track.util;

import androidx.annotation.NonNull;

import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.util.List;

public abstract class TrackDistanceCalculator {

    public abstract TrainingLocationPoint convert(double lat, double lng );

    public abstract List<TrainingLocationPoint> convert(@NonNull List<TrainingLocationPoint> points);

    public boolean isGoogleMap(){
        return false;
    }

    public int getDistance(List<TrainingLocationPoint> points) {
        double distance = 0;
        TrainingLocationPoint lastPoint = null;
        for (TrainingLocationPoint point : points) {
            // a pause point breaks the track into separate segments
            if (point.isPause()) {
                // With lastPoint reset, no leg is measured across a pause: for A, B, pause, C, D
                // only AB and CD are added.
                lastPoint = null;
                continue;
            }
            if (lastPoint != null) {
                distance += SphericalDistance.computeDistance(isGoogleMap(),
                        lastPoint.getLatitude(), lastPoint.getLongitude(),
                        point.getLatitude(), point.getLongitude());
            }
            // isGoogleMap is only passed along, and subclasses may override it.
            lastPoint = point;
        }
        return (int) distance;
    }
}
