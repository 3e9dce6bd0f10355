/*
 * Builds a shareable picture of a recorded GPS workout: the route drawn on a Google map above a
 * panel of the workout's statistics. The constructor decides once whether the picture's map comes
 * from this dialog's Google map or from the AMap on the host statistics screen. initBinding loads
 * the record, fills the panel and wires the buttons. onCreate starts the map view, and onMapReady
 * then onMapLoaded lead to loadRunPath and renderRunPath, which draw the route, place markers and
 * fit the camera. Share and save first store a one-shot action in onShootSaved and then call
 * saveShareShoot; its snapshot callback stacks the map over the panel, saves a PNG and runs that
 * action.
 */
package com.dravelio.ring.user.strava.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amap.api.maps.AMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.DialogTrainingPathGpsShareBinding;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;
import com.nova.ring.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.workout.WorkoutFormatter;

import utils.BitmapUtil;

import logger.Logger;

import app.repository.WorkOutRecordsRepository;

import app.track.util.LocationUtils;
import app.track.util.TrackFileUtils;
import app.track.util.TrackPaceUtils;

import app.device.settings.MeasurementSystem;

import util.ChinaRegionHelper;
import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import util.DistanceConverter;
import util.NumberFormatter;
import util.ToastHelper;

public class GpsTrainingPathShareDialog extends BaseDialog<DialogTrainingPathGpsShareBinding>
        implements OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback {








    /**
     * Map of the host statistics screen; assigned only when the constructor picks the AMap
     * snapshot path, otherwise it stays null.
     */
    private AMap aMap;

    /**
     * Record shown by the dialog; initBinding and loadRunPath each reassign it from the
     * repository.
     */
    WorkOutRecordsEntity workOutRecordsEntity=null;

    /**
     * Path of the last saved picture, written by the snapshot callback; it stays empty until a
     * snapshot is saved, and openFileThirdApp treats empty as missing.
     */
    private String filePath="";

    /**
     * Pending share or save action; the snapshot callback clears it before running it, so each
     * click's action runs at most once.
     */
    private Runnable onShootSaved;

    /**
     * Null until onMapReady; route drawing, markers, the camera and the Google snapshot all use
     * it.
     */
    private GoogleMap googleMap;

    /**
     * Set by the renderer callback in onCreate; while it is false, renderRunPath draws
     * single-colour lines instead of pace gradients.
     */
    private boolean latest;

    /**
     * Chooses only which map the snapshot comes from; the route itself is always drawn on this
     * dialog's Google map view.
     */
    boolean isGoogleMap=false;



    public GpsTrainingPathShareDialog(Activity context) {
        super(context);


        // Location availability is read once here, so later changes do not switch the snapshot
        // source.
        if (LocationUtils.isLocationAvailable(getContext())) {
            isGoogleMap=true;

        } else {
            isGoogleMap=false;
            // The AMap statistics screen shows the route; its map gives the snapshot.
            aMap = ((com.amap.api.maps.MapView) context.findViewById(R.id.aMap_view)).getMap();
        }


    }




    /**
     * Adds a marker whose icon is the given drawable resource; googleMap must already be set by
     * onMapReady.
     */
    private void addMarkerForMap(LatLng latLng, int res) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(res));
        googleMap.addMarker(markerOptions);
    }





    /**
     * Draws the statistics panel at its measured size over a white fill, so transparent parts of
     * the layout come out white. The panel must already be measured, since a zero width or height
     * makes Bitmap.createBitmap throw.
     */
    public Bitmap captureView() {

        Bitmap bitmap = Bitmap.createBitmap(binding.topData.llConstraintLayout.getMeasuredWidth(), binding.topData.llConstraintLayout.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);
        binding.topData.llConstraintLayout.draw(canvas);

        return bitmap;
    }




    /**
     * Stacks bitmap2 under bitmap1. Example: a 1080x800 snapshot and a 1000x600 panel give a
     * 1080x1400 bitmap, and the 80-pixel strip right of the panel stays transparent because a new
     * ARGB_8888 bitmap starts fully transparent.
     */
    public Bitmap combineBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int height = bitmap1.getHeight() + bitmap2.getHeight();

        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);

        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);

        return combinedBitmap;
    }


    @Override
    protected void initBinding() {
        setShow();

        // The host activity must be a GpsBaseWorkOutStatisticsActivity or this cast throws; it
        // supplies the id of the record to show.
        long recordId = ((GpsBaseWorkOutStatisticsActivity) getActivities()).getRecordId();
        WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsRepository().findById(recordId);
        this.workOutRecordsEntity = workOutRecordsEntity;

        renderStatistics(workOutRecordsEntity);
        setVisibilityForTrainingType(workOutRecordsEntity);

        binding.ivShareBack.setOnClickListener(v -> dismiss());

        // Strava closes the dialog even with no listener set, while share and save below do
        // nothing without one.
        binding.ivStrava.setOnClickListener(v -> {

            if(onDoneClickListener!=null) {
                onDoneClickListener.onStravaClick();

            }

            dismiss();
        });


        binding.ivShare.setOnClickListener(v -> {

            if(onDoneClickListener!=null) {

                // saveShareShoot only starts the snapshot and the file is written later in its
                // callback, so filePath is read once that callback has assigned it.
                onShootSaved = () -> {

                    openFileThirdApp(getContext(),filePath);

                    onDoneClickListener.onShareClick();

                    dismiss();
                };

                saveShareShoot(false);



            }

        });

        binding.ivSave.setOnClickListener(v -> {

            if(onDoneClickListener!=null) {

                // As with share, onSaveClick gets the path the snapshot callback assigned.
                onShootSaved = () -> {

                    onDoneClickListener.onSaveClick(filePath);

                    dismiss();
                };

                saveShareShoot(true);

            }


        });



    }

    private OnDoneClickListener onDoneClickListener;

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    /**
     * 渲染路径信息.
     */
    public void renderRunPath(List<TrainingLocationPoint> locationPoints) {
        // Drawing runs before the empty check; both drawing methods return at once on null or
        // empty input, so the check below only skips the markers and the camera move.
        List<LatLng> points = getRunLocationPoints(locationPoints);
        if (latest) {
            renderPathInLatestVersion(locationPoints);
        } else {
            renderPathInLegacyVersion(locationPoints);
        }

        if (points == null || points.isEmpty()) {
            return;
        }

        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);

        // Only non-(0,0) points are added to the bounds, so gap entries do not pull the camera
        // toward latitude and longitude zero.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // 获取第一个不为（0，0）的起点作为起点
        for (int i = 0; i < points.size(); i++) {
            // (0,0) entries are gaps in the track, and the markers go on the first and last real
            // fixes. Example: for [(0,0), A, B, (0,0)] start becomes A and end becomes B.
            LatLng current = points.get(i);
            if (current.latitude != 0 || current.longitude != 0) {
                start = current;
                break;
            }
        }
        // 获取最后一个不为（0，0）的终点作为终点
        for (int i = points.size() - 1; i >= 0; i--) {
            LatLng current = points.get(i);
            if (current.latitude != 0 || current.longitude != 0) {
                end = current;
                break;
            }
        }



        // Start is still (0,0) only if every point is a gap; returning here skips the markers and
        // avoids building bounds from no points, which LatLngBounds.Builder rejects.
        if (start.latitude == 0 && start.longitude == 0) {
            return;
        }

        // The region check picks one of two sets of start and end icons.
        if (ChinaRegionHelper.isChina()) {
            this.addMarkerForMap(start, R.drawable.ic_google_start_point_new);
            this.addMarkerForMap(end, R.drawable.ic_google_end_point_new);
        } else {
            this.addMarkerForMap(start, R.drawable.ic_google_start_point);
            this.addMarkerForMap(end, R.drawable.ic_google_end_point);
        }





        for (LatLng point : points) {
            if (point.latitude == 0 && point.longitude == 0) {
                continue;
            }
            builder.include(point);
        }

        LatLngBounds bounds = builder.build();

        int paddingInDp = 40;
        int paddingInPx = DensityUtils.dpToPx(getActivities(), paddingInDp);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, paddingInPx);

        // moveCamera jumps without animation; newLatLngBounds with padding needs the map laid out,
        // which is why drawing waits for onMapLoaded.
        googleMap.moveCamera(cameraUpdate);
    }

    protected void loadRunPath() {
        // Reloads the record instead of reusing the field set in initBinding; with no record or no
        // track file path nothing is drawn.
        long recordId = ((GpsBaseWorkOutStatisticsActivity) getActivities()).getRecordId();
        WorkOutRecordsEntity workOutRecordsEntity = new WorkOutRecordsRepository().findById(recordId);
        this.workOutRecordsEntity = workOutRecordsEntity;

        if (workOutRecordsEntity == null || workOutRecordsEntity.getFilePath() == null) {
            return;
        }

        List<TrainingLocationPoint> locationPoints = TrackFileUtils.readTrackPoints(workOutRecordsEntity.getFilePath());
        renderRunPath(locationPoints);
    }

    /**
     * Converts one to one, so index i in the result matches index i in the input, which
     * renderPathInLatestVersion relies on to read each point's speed. Returns null, not an empty
     * list, for null or empty input.
     */
    private List<LatLng> getRunLocationPoints(List<TrainingLocationPoint> locationPoints) {
        if (locationPoints == null || locationPoints.isEmpty()) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (TrainingLocationPoint point : locationPoints) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return points;
    }


    @Override
    protected DialogTrainingPathGpsShareBinding getViewBinding() {
        return DialogTrainingPathGpsShareBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for the latest renderer; the callback reports which one is actually used and sets
        // latest to match.
        MapsInitializer.initialize(getActivities(), MapsInitializer.Renderer.LATEST, renderer -> {
            switch (renderer) {
                case LATEST:
                    latest = true;
                    // 最新版本的渲染器
                    Logger.info("The latest version of the renderer is used.");
                    break;
                case LEGACY:
                    latest = false;
                    // 传统版本的渲染器
                    Logger.info("The legacy version of the renderer is used.");
                    break;
            }
        });

        binding.topData.googleMapView.setVisibility(View.VISIBLE);



        // Restores map view state stored under the key used by the Google map workout activity.
        Bundle mapViewSavedInstanceState = null;
        if (savedInstanceState != null) {
            mapViewSavedInstanceState = savedInstanceState.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY);

        }
        // Starts the MapView lifecycle, which onStart and onStop below continue; getMapAsync later
        // calls onMapReady.
        binding.topData.googleMapView.onCreate(mapViewSavedInstanceState);
        binding.topData.googleMapView.getMapAsync(this);
    }

    @Override
    public void onMapLoaded() {

        loadRunPath();


    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        setupMapStyle(googleMap);
        // Route drawing waits for onMapLoaded so the camera fit in renderRunPath runs on a
        // laid-out map.
        this.googleMap.setOnMapLoadedCallback(this);

        // The overlay consumes every touch, so the map beneath cannot be panned or zoomed away
        // from the fitted route.
        binding.topData.overlay.setOnTouchListener((v, event) -> true);
    }

    /**
     * Splits the track at (0,0) entries into separate polylines with rounded caps, each coloured
     * by pace through per-point gradient spans.
     */
    private void renderPathInLatestVersion(List<TrainingLocationPoint> locationPoints) {
        List<LatLng> points = getRunLocationPoints(locationPoints);
        if (points == null || points.isEmpty()) {
            return;
        }
        List<StyleSpan> styleSpans = new ArrayList<>();
        TrainingLocationPoint next;
        TrainingLocationPoint current;
        // Index of the first point of the segment being collected; it moves past each gap.
        int start = 0;
        boolean isFound = false;
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);

            current = locationPoints.get(i);
            // The last point pairs with itself.
            // Each span fades from this point's pace colour to the next one's.
            if (i < locationPoints.size() - 1) {
                next = locationPoints.get(i + 1);
            } else {
                next = current;
            }

            // The colour resource depends on speed and the measurement system; ContextCompat turns
            // it into an ARGB colour.
            int stepColor = TrackPaceUtils.getPaceColorRes(current.getSpeed(), MeasurementSystem.isImperial());
            int stepColor1 = TrackPaceUtils.getPaceColorRes(next.getSpeed(), MeasurementSystem.isImperial());

            int fromColor = ContextCompat.getColor(getActivities(), stepColor);
            int toColor = ContextCompat.getColor(getActivities(), stepColor1);
            // One span is added per point, break entries included, and styleSpans is cleared at
            // each break so every polyline receives only its own segment's spans.
            styleSpans.add(new StyleSpan(StrokeStyle.gradientBuilder(fromColor, toColor).build()));

            if (point.latitude == 0 && point.longitude == 0) {
                if (i != start) {
                    // subList(start, i) leaves out the gap entry itself. Example: for [A, B,
                    // (0,0), C] the gap at index 2 draws A to B and sets start to 3.
                    List<LatLng> points1 = points.subList(start, i);
                    LatLng[] latLngs = points1.toArray(new LatLng[0]);
                    googleMap.addPolyline(new PolylineOptions()
                            .add(latLngs)
                            .width(DensityUtils.dpToPx(getActivities(), 8))
                            .startCap(new RoundCap())
                            .endCap(new RoundCap())
                            .addAllSpans(styleSpans)
                    );
                    isFound = true;
                }
                start = i + 1;
                styleSpans.clear();
            }
        }
        // The whole list is drawn as one polyline only when no segment was drawn, for example a
        // track with no (0,0) entries.
        if (!isFound) {
            LatLng[] latLngs = points.toArray(new LatLng[0]);
            googleMap.addPolyline(new PolylineOptions()
                    .add(latLngs)
                    .width(DensityUtils.dpToPx(getActivities(), 8))
                    .startCap(new RoundCap())
                    .endCap(new RoundCap())
                    .addAllSpans(styleSpans)
            );
        }
    }

    /**
     * Uses the same gap splitting as the latest renderer, but each segment has one fixed colour
     * and no caps or spans.
     */
    private void renderPathInLegacyVersion(List<TrainingLocationPoint> locationPoints) {
        List<LatLng> points = getRunLocationPoints(locationPoints);
        if (points == null || points.isEmpty()) {
            return;
        }
        int start = 0;
        boolean isFound = false;
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);

            if (point.latitude == 0 && point.longitude == 0) {
                if (i != start) {
                    List<LatLng> points1 = points.subList(start, i);
                    LatLng[] latLngs = new LatLng[points1.size()];
                    latLngs = points1.toArray(latLngs);
                    googleMap.addPolyline(new PolylineOptions()
                            .add(latLngs)
                            .width(DensityUtils.dpToPx(getActivities(), 8))
                            .color(ContextCompat.getColor(getActivities(), R.color.color_run_path_color))
                    );
                    isFound = true;
                }
                start = i + 1;
            }
        }
        if (!isFound) {
            LatLng[] latLngs = points.toArray(new LatLng[0]);
            googleMap.addPolyline(new PolylineOptions()
                    .add(latLngs)
                    .width(DensityUtils.dpToPx(getActivities(), 8))
                    .color(ContextCompat.getColor(getActivities(), R.color.color_run_path_color))
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.topData.googleMapView.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping destroys the map view outright, not just its started state.
        releaseGoogleMap();
    }

    @SuppressLint("MissingPermission")
    private void setupMapStyle(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Applies a dark style from a raw resource and turns off the controls and the my-location
        // layer, so the snapshot shows only the route and markers.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivities(), R.raw.google_map_dark_style));
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMyLocationEnabled(false);
    }


    public void openFileThirdApp(Context context, String filePath) {
        // An empty path means no picture has been saved, so the user sees a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(filePath)) {
            ToastHelper.show(context, "文件不存在，请重新选择");
            return;
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from a context that is not an Activity; the chosen app may read the FileProvider address.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider", which must match the app's
        // declared provider.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.setType("image/png");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }






    /**
     * Returns filePath as it is when called, before either snapshot callback runs; callers read
     * filePath once the callback has saved the file instead of using this value. Save (toGallery) puts the picture in the
     * phone's gallery; share keeps it in the app's Pictures folder.
     */
    private String saveShareShoot(boolean toGallery) {
        // Both branches do the same work in their callbacks: capture the panel, place the map
        // snapshot on top, save a PNG, then run the pending action.
        if (isGoogleMap) {
            googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap snapshot) {
                    Bitmap bitmap1 = captureView();
                    Bitmap combinedBitmap = combineBitmaps(snapshot, bitmap1);

                    // The file name carries the current time down to the second.
                    String fileName = "ShareShoot-"+ DateUtils.format(new Date(),"yyyy-MM-dd-hh-mm-ss")+".png";
                    filePath = toGallery ? BitmapUtil.saveToGallery(getContext(), combinedBitmap, fileName) : BitmapUtil.saveBitmap(getContext(), combinedBitmap, fileName);
                    // The action is taken and cleared before it runs, so a later snapshot callback
                    // cannot run it again.
                    if (onShootSaved != null) {
                        Runnable action = onShootSaved;
                        onShootSaved = null;
                        action.run();
                    }

                }
            });

        } else {
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap snapshot) {

                    Bitmap bitmap1 = captureView();
                    Bitmap combinedBitmap = combineBitmaps(snapshot, bitmap1);
                    String fileName = "ShareShoot-"+DateUtils.format(new Date(),"yyyy-MM-dd-hh-mm-ss")+".png";
                    filePath = toGallery ? BitmapUtil.saveToGallery(getContext(), combinedBitmap, fileName) : BitmapUtil.saveBitmap(getContext(), combinedBitmap, fileName);
                    if (onShootSaved != null) {
                        Runnable action = onShootSaved;
                        onShootSaved = null;
                        action.run();
                    }

                }

                // The overload with a status does nothing; the one-argument callback above does
                // all the work.
                @Override
                public void onMapScreenShot(Bitmap bitmap, int status) {

                }
            });
        }

        return filePath;
    }

    private void renderStatistics(WorkOutRecordsEntity workOutRecordsEntity) {
        // 训练时长
        int trainingSeconds = workOutRecordsEntity.getTrainingSeconds();
        binding.topData.tvTotalTimes.setText(WorkoutFormatter.formatDuration(getActivities(), trainingSeconds));

        // 距离
        int distance = workOutRecordsEntity.getDistance();
        double distanceValue;
        if (MeasurementSystem.isImperial()) {
            distanceValue = DistanceConverter.toMiles(distance);
            binding.topData.tvKmUnit.setText(R.string.unit_miles);
        } else {
            // Divides by 1000 for kilometres; for example 5234 gives 5.234, shown as 5.23 by the
            // "#.##" pattern.
            distanceValue = distance / 1000.0;
            binding.topData.tvKmUnit.setText(R.string.unit_km);
        }
        binding.topData.tvDistanceValue.setText(NumberFormatter.format(distanceValue, "#.##"));

        // 卡路里
        binding.topData.tvCalories.setText(String.valueOf(workOutRecordsEntity.getCalories()));

        // Distance per second, for example 5000 over 1500 seconds is about 3.33. Float division
        // means zero seconds gives Infinity, or NaN when distance is also zero, rather than an
        // exception.
        float avgPace = (float) distance / (float) trainingSeconds;
        boolean isImperial = MeasurementSystem.isImperial();
        String avgPaceValue = TrackPaceUtils.formatPace(avgPace, isImperial);
        binding.topData.tvPace.setText(avgPaceValue);

        // 步数
        binding.topData.tvSteps.setText(String.valueOf(workOutRecordsEntity.getStep()));

        // 平均步频
        WorkoutFormatter.setValueOrBlank(binding.topData.tvRate, workOutRecordsEntity.getAverageStepFrequency());

        // 爬升
        Float climb = workOutRecordsEntity.getClimb();
        // For cycling, the rate slot shows the climb under an elevation title; for other types,
        // the climb goes into the elevation slot.
        if (workOutRecordsEntity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(R.string.gps_training_finish_elevation);

            binding.topData.tvRateTitle.setText(R.string.gps_training_finish_elevation);
            if (climb == null) {
                binding.topData.tvRate.setText(R.string.data_blank);
            } else {
                String climbValue = NumberFormatter.format(climb, "#.##");
                binding.topData.tvRate.setText(climbValue);
            }
        } else {
            if (climb == null) {
                binding.topData.tvElevation.setText(R.string.data_blank);
            } else {
                String climbValue = NumberFormatter.format(climb, "#.##");
                binding.topData.tvElevation.setText(climbValue);
            }

        }

        if (workOutRecordsEntity.getTrainingType() != WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.tvRate.setText(String.valueOf(workOutRecordsEntity.getAverageStepFrequency()));
        }

    }



    private void setVisibilityForTrainingType(WorkOutRecordsEntity workOutRecordsEntity) {
        // Cycling hides the fifth and sixth data blocks and two vertical dividers; other types
        // keep the layout's own visibility.
        if (workOutRecordsEntity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
            binding.topData.layoutWorkoutDataSix.setVisibility(View.GONE);
            binding.topData.lineVerticalThree.setVisibility(View.GONE);
            binding.topData.lineVerticalFour.setVisibility(View.GONE);

        }

    }




    protected void releaseGoogleMap() {
        // Binding may be null if the view was never created, so the map view is only destroyed
        // when it exists.
        if (binding != null) {
            binding.topData.googleMapView.onDestroy();
        }
    }

    /**
     * Callbacks for the Strava, share and save buttons; share and save fire from the snapshot
     * callback after the picture is written, and onSaveClick receives the path it was saved to.
     */
    public interface OnDoneClickListener {

        void onStravaClick();

        void onShareClick();

        void onSaveClick(String filePath);

    }


}
