/*
 * Converts raw GPS coordinates, one point or a whole track, into the coordinate system AMap uses,
 * returning new TrainingLocationPoint objects. The constructor sets GPS as the input type once,
 * and one converter is reused for every call. Each call overwrites that converter's coordinate
 * before reading the result, so concurrent calls on one instance would share it.
 */
package com.dravelio.ring.user.strava.amap;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import app.util2.AppContext;
import app.track.util.TrackDistanceCalculator;

import java.util.ArrayList;
import java.util.List;

public class AmapCoordinateConverter extends TrackDistanceCalculator {
    CoordinateConverter converter;

    public AmapCoordinateConverter() {
        converter = new CoordinateConverter(AppContext.getContext());
        converter.from(CoordinateConverter.CoordType.GPS);
    }

    @Override
    public TrainingLocationPoint convert(double latitude, double longitude) {
        converter.coord(new LatLng(latitude, longitude));
        LatLng latLng = converter.convert();
        return new TrainingLocationPoint(latLng.latitude, latLng.longitude);
    }

    @Override
    public List<TrainingLocationPoint> convert(List<TrainingLocationPoint> locationPointList) {
        List<TrainingLocationPoint> result = new ArrayList<>();
        for (TrainingLocationPoint point : locationPointList) {
            result.add(convert(point.getLatitude(), point.getLongitude()));
        }
        return result;
    }
}
