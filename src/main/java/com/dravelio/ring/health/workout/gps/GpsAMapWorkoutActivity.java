/*
 * Provides the map and location parts of a GPS workout through AMap. onCreate swaps in the AMap
 * view, sets up a location client for high-accuracy fixes every second, restores state and starts
 * tracking. Each valid fix becomes a LocationResult, flagged with whether it is GCJ-02, and is
 * passed to onLocationResult of the base class. The tracking overrides pause or resume the client,
 * guarded by a flag, and the drawing overrides add route segments and move the camera. Map view
 * lifecycle calls are forwarded to the view.
 */
package com.dravelio.ring.health.workout.gps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import location.LocationResult;
import logger.Logger;

/**
 * GPS workout on AMap, used where Google Maps is not available. AMap reports GCJ-02 coordinates
 * inside China and WGS-84 outside.
 */
public class GpsAMapWorkoutActivity extends GpsBaseMapWorkoutActivity {
    private static final long LOCATION_INTERVAL = 1000;
    private static final float ZOOM = 17f;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private boolean tracking;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.googleMapView.setVisibility(View.GONE);
        binding.aMapView.setVisibility(View.VISIBLE);
        // AMap's MapView needs its lifecycle calls forwarded, and onCreate has to come before
        // getMap.
        binding.aMapView.onCreate(savedInstanceState);
        aMap = binding.aMapView.getMap();
        // If the constructor throws, locationClient stays null and both tracking methods do
        // nothing, so the workout runs without any fixes.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(LOCATION_INTERVAL);
            option.setNeedAddress(false);
            option.setSensorEnable(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this::onAMapLocation);
        } catch (Exception e) {
            Logger.error("AMap location client failed: " + e.getMessage());
        }
        restoreState();
        resumeLocationTracking();
    }

    private void onAMapLocation(AMapLocation location) {
        // An error code of 0 is a successful fix; failed fixes are dropped without being reported.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        // The flag travels with each result so that consumers know whether the point is GCJ-02;
        // any other coordinate type gives false.
        boolean gcj = AMapLocation.COORD_TYPE_GCJ02.equals(location.getCoordType());
        onLocationResult(new LocationResult(location.getLatitude(), location.getLongitude(),
                location.getAltitude(), location.getSpeed(), location.getAccuracy(), gcj));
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
        // Tracking stops before the client is destroyed, so no fix arrives during teardown.
        stopLocationTracking();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        binding.aMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getWorkOutType() {
        // Any value but 1 selects the AMap statistics screen.
        return 2;
    }

    @Override
    public void resumeLocationTracking() {
        // The flag makes a repeated resume harmless, so startLocation is not called a second time.
        if (tracking || locationClient == null) {
            return;
        }
        locationClient.startLocation();
        tracking = true;
    }

    @Override
    public void stopLocationTracking() {
        if (locationClient != null && tracking) {
            locationClient.stopLocation();
        }
        // Cleared even when there is no client, so a later resume can start again.
        tracking = false;
    }

    @Override
    public void drawSegment(double startLat, double startLon, double endLat, double endLon) {
        if (aMap == null) {
            return;
        }
        // Each call adds a separate two-point polyline; the route on screen is the collection of
        // these.
        aMap.addPolyline(new PolylineOptions()
                .add(new LatLng(startLat, startLon), new LatLng(endLat, endLon))
                .width(12f)
                .color(Color.parseColor("#FF6A00")));
    }

    @Override
    public void drawTrack(double latitude, double longitude) {
        if (aMap == null) {
            return;
        }
        // The camera follows the latest point at zoom 17, with animation.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
    }
}
