/*
 * Provides the map and location parts of a GPS workout through Google Maps and the fused location
 * provider. onCreate shows the Google map view with its saved bundle and requests the map
 * asynchronously. It sets googleMap and calls restoreState only when the map is ready, but starts
 * tracking at once, so fixes can arrive before the map exists; drawSegment and drawTrack skip
 * while googleMap is null. Each fix goes through the callback as a LocationResult not flagged as
 * GCJ-02 to the base class's onLocationResult. The whole MapView lifecycle, including onStart and
 * onStop, is forwarded to the view.
 */
package com.dravelio.ring.health.workout.gps;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import location.LocationResult;
import logger.Logger;

/**
 * GPS workout on Google Maps, with fixes from the fused location provider (WGS-84).
 */
public class GpsGoogleMapWorkoutActivity extends GpsBaseMapWorkoutActivity {
    /**
     * Key for the MapView's own state inside the activity bundle, kept separate from the
     * activity's state.
     */
    public static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    private static final long LOCATION_INTERVAL = 1000;
    private static final float ZOOM = 17f;

    private GoogleMap googleMap;
    private FusedLocationProviderClient locationClient;
    private boolean tracking;

    /**
     * One callback instance is kept in a field so that removeLocationUpdates receives the same
     * object that was registered.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull com.google.android.gms.location.LocationResult result) {
            // Only the newest fix in a result is used; earlier fixes batched into the same result
            // are dropped.
            Location location = result.getLastLocation();
            if (location == null) {
                return;
            }
            // The GCJ flag is false, so these points are never treated as GCJ-02.
            GpsGoogleMapWorkoutActivity.this.onLocationResult(new LocationResult(location.getLatitude(),
                    location.getLongitude(), location.getAltitude(), location.getSpeed(),
                    location.getAccuracy(), false));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.aMapView.setVisibility(View.GONE);
        binding.googleMapView.setVisibility(View.VISIBLE);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        // With no saved state the bundle is null, and the map view starts fresh.
        binding.googleMapView.onCreate(mapViewBundle);
        binding.googleMapView.getMapAsync(map -> {
            googleMap = map;
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // restoreState waits for the map here, whereas the AMap screen calls it straight after
            // setup because its map is available at once.
            restoreState();
        });
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        resumeLocationTracking();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        // The nested bundle is created on the first save, and the view then writes its state into
        // it.
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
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
        stopLocationTracking();
        binding.googleMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getWorkOutType() {
        // 1 selects the Google Maps statistics screen.
        return 1;
    }

    /**
     * The lint warning is suppressed; a missing permission is handled by the SecurityException
     * catch below.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void resumeLocationTracking() {
        if (tracking || locationClient == null) {
            return;
        }
        // Fixes are requested every second at high accuracy, and the minimum interval is the same,
        // so updates do not come faster than once a second.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL)
                .setMinUpdateIntervalMillis(LOCATION_INTERVAL)
                .build();
        try {
            // Callbacks run on the main looper, so onLocationResult and the drawing calls run on
            // the UI thread.
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
            // Set only after the request succeeds, so after a permission failure a later resume
            // tries again.
            tracking = true;
        } catch (SecurityException e) {
            Logger.error("location permission missing: " + e.getMessage());
        }
    }

    @Override
    public void stopLocationTracking() {
        if (locationClient != null && tracking) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        // Cleared in every case, so the next resume registers the callback afresh.
        tracking = false;
    }

    @Override
    public void drawSegment(double startLat, double startLon, double endLat, double endLon) {
        if (googleMap == null) {
            return;
        }
        // Each call adds a separate two-point polyline, and together these form the route.
        googleMap.addPolyline(new PolylineOptions()
                .add(new LatLng(startLat, startLon), new LatLng(endLat, endLon))
                .width(12f)
                .color(Color.parseColor("#FF6A00")));
    }

    @Override
    public void drawTrack(double latitude, double longitude) {
        if (googleMap == null) {
            return;
        }
        // The camera follows the latest point at zoom 17, with animation.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
    }
}
