/*
 * Shows a finished workout's route on AMap. onCreate swaps in the AMap view and calls
 * loadTrackPoints only once the map has loaded. The points come back in onTrackPointsLoaded, which
 * converts each one to AMap coordinates, draws one short polyline for each consecutive pair, and
 * fits the camera to all drawn points. Map view lifecycle calls are forwarded to the view.
 */
package com.dravelio.ring.health.workout.gps;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.dravelio.ring.user.strava.amap.AmapCoordinateConverter;

import java.util.List;

import app.device.settings.MeasurementSystem;
import app.track.util.TrackPaceUtils;

/**
 * Statistics of a finished GPS workout with its route on AMap, coloured by pace. Recorded
 * points are converted to AMap's coordinates before drawing.
 */
public class GpsAMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity {
    private AMap aMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.googleMapView.setVisibility(View.GONE);
        binding.aMapView.setVisibility(View.VISIBLE);
        binding.aMapView.onCreate(savedInstanceState);
        aMap = binding.aMapView.getMap();
        if (aMap != null) {
            // Points are loaded only after the map has loaded, so the camera move based on the
            // bounds runs on a laid-out map.
            aMap.setOnMapLoadedListener(this::loadTrackPoints);
        }
    }

    @Override
    public void onTrackPointsLoaded(List<TrainingLocationPoint> pointList) {
        if (aMap == null || pointList == null || pointList.isEmpty()) {
            return;
        }
        // Read once per load; pace colours use mile-based thresholds when the measurement system
        // is imperial.
        boolean isMiles = MeasurementSystem.isImperial();
        AmapCoordinateConverter converter = new AmapCoordinateConverter();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoint = false;
        LatLng previous = null;
        for (TrainingLocationPoint point : pointList) {
            // (0,0) marks a pause: the route breaks there.
            if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                // Resetting previous means no segment joins the points on either side of a pause.
                // For example, A, then (0,0), then B draws nothing between A and B.
                previous = null;
                continue;
            }
            TrainingLocationPoint converted = converter.convert(point.getLatitude(), point.getLongitude());
            LatLng latLng = new LatLng(converted.getLatitude(), converted.getLongitude());
            bounds.include(latLng);
            hasPoint = true;
            if (previous != null) {
                // The colour comes from the later point's speed, so each segment shows the pace at
                // its end.
                int color = ContextCompat.getColor(this, TrackPaceUtils.getPaceColorRes(point.getSpeed(), isMiles));
                aMap.addPolyline(new PolylineOptions().add(previous, latLng).width(12f).color(color));
            }
            previous = latLng;
        }
        // Guarded so the camera is not fitted to empty bounds when every point was a pause marker;
        // 80 is the padding in pixels around the route.
        if (hasPoint) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.aMapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.aMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.aMapView.onDestroy();
        super.onDestroy();
    }
}
