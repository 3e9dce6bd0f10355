/*
 * Draws a finished GPS workout on a Google map. onCreate shows the Google map view, restores its
 * saved state and, once the map is ready and loaded, starts loading the track points.
 * onTrackPointsLoaded then draws the route as two-point polylines coloured by pace and fits the
 * camera around them. The map view keeps its state in its own bundle under
 * GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY, and each lifecycle call is forwarded to the map
 * view.
 */
package com.dravelio.ring.health.workout.gps;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import app.device.settings.MeasurementSystem;
import app.track.util.TrackPaceUtils;

/**
 * Statistics of a finished GPS workout with its route on Google Maps, coloured by pace.
 */
public class GpsGoogleMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity {
    private GoogleMap googleMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the Google map is visible on this screen; the aMapView stays hidden.
        binding.aMapView.setVisibility(View.GONE);
        binding.googleMapView.setVisibility(View.VISIBLE);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY);
        }
        binding.googleMapView.onCreate(mapViewBundle);
        // googleMap is set before the loaded callback is registered, so loading started from that
        // callback finds the map already assigned.
        binding.googleMapView.getMapAsync(map -> {
            googleMap = map;
            googleMap.setOnMapLoadedCallback(this::loadTrackPoints);
        });
    }

    @Override
    public void onTrackPointsLoaded(List<TrainingLocationPoint> pointList) {
        // Returns without drawing when the map is not ready or there is no point to draw.
        if (googleMap == null || pointList == null || pointList.isEmpty()) {
            return;
        }
        boolean isMiles = MeasurementSystem.isImperial();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean hasPoint = false;
        // previous is the last fix drawn; null means the next fix starts a new piece of route with
        // no line leading into it.
        TrainingLocationPoint previous = null;
        for (TrainingLocationPoint point : pointList) {
            // (0,0) marks a pause: the route breaks there.
            if (point.getLatitude() == 0 && point.getLongitude() == 0) {
                previous = null;
                continue;
            }
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            bounds.include(latLng);
            hasPoint = true;
            if (previous != null) {
                // Each segment takes its colour from the later fix's speed. For example, fixes A,
                // a (0,0) pause, B and C draw only one line, B to C, coloured by C's speed.
                int color = ContextCompat.getColor(this, TrackPaceUtils.getPaceColorRes(point.getSpeed(), isMiles));
                googleMap.addPolyline(new PolylineOptions()
                        .add(new LatLng(previous.getLatitude(), previous.getLongitude()), latLng)
                        .width(12f)
                        .color(color));
            }
            previous = point;
        }
        // LatLngBounds.Builder.build throws when no point was included, so a track made only of
        // pauses leaves the camera where it is; 80 is the padding in pixels kept around the route.
        if (hasPoint) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses the bundle the base class may already have stored under this key, so the map
        // view's state lands where onCreate reads it back.
        Bundle mapViewBundle = outState.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }
        binding.googleMapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.googleMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused, stopped and destroyed before the activity's own calls, mirroring
        // start and resume, where it follows them.
        binding.googleMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.googleMapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.googleMapView.onDestroy();
        super.onDestroy();
    }
}
