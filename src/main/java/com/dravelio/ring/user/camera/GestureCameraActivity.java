/*
 * Runs a CameraX preview and capture screen whose shutter can fire from an on-screen button or
 * from a take-photo event posted on a shared view model. The permission flow starts in loadData
 * through CameraPermissionHelper, which calls back onCameraPermissionGranted, onPermissionDenied
 * or onPermissionNeverAsk. A grant, and every onResume, leads through initCamera to openCamera,
 * which fetches the camera provider asynchronously and binds preview and capture in bindPreview.
 * The flags cameraStarted and takingPhoto gate capture and are cleared in onStop, and each saved
 * photo is shown as a rotated thumbnail and sent to the media scanner.
 */
package com.dravelio.ring.user.camera;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import app.ble.service.RingBleManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityGestureCameraBinding;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.nova.ring.R;

import device.BleConnectionManager;

import utils.AppSettingsHelper;
import helper.HistoryNavigator;
import util.StatusBarHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import media.MediaFileHelper;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import utils.BitmapUtil;
import app.data.store.PrefsHelper;

public class GestureCameraActivity extends BaseVbActivity<ActivityGestureCameraBinding> {
    /**
     * Parallel to FLASH_ICONS and indexed by flashModeIndex: entry i of each array describes the
     * same mode, so both must keep the same length and order.
     */
    private static final int[] FLASH_MODES = {
            ImageCapture.FLASH_MODE_AUTO,
            ImageCapture.FLASH_MODE_OFF,
            ImageCapture.FLASH_MODE_ON
    };
    private static final int[] FLASH_ICONS = {
            R.drawable.btn_auto_flash_auto,
            R.drawable.btn_auto_flash_off,
            R.drawable.btn_auto_flash_on
    };

    private CustomConfirmDialog errorDialog;
    private ImageCapture imageCapture;
    /**
     * Cleared while a system permission request is outstanding so a second one is not started; set
     * again when the result arrives and on each initCamera.
     */
    protected boolean canRequestPermission = true;

    private boolean firstEnter; //首次进入拍照则应打开手势操作说明页面
    /**
     * Set as soon as the provider request is issued, before binding completes; reset on provider
     * failure and in onStop, so the next onResume opens the camera again.
     */
    private boolean cameraStarted = false;
    private boolean useFrontCamera = false;
    /**
     * True from the start of a capture until its save callback, its error callback or onStop;
     * while set, further captures and lens switches are ignored.
     */
    private boolean takingPhoto = false;

    /**
     * Starts at 0, the auto entry, and survives rebinding because bindPreview builds each new
     * ImageCapture from it.
     */
    private int flashModeIndex = 0;

    private void initCamera() {
        canRequestPermission = true;
        Logger.log("intCamera");
        if (!hasCameraPermission()) {
            Logger.log("startCamera has not Camera Permission");
            return;
        }
        // A resume that follows only a pause keeps cameraStarted set, so the existing binding is
        // reused instead of being opened again.
        if (cameraStarted) {
            Logger.log("The camera is started");
            return;
        }
        openCamera();
    }

    private boolean hasCameraPermission() {
        return PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA);
    }
    private void handleCameraState(Integer state) {
        // Only two values act: 0 shows the error dialog, and 2 dismisses it and enables the
        // RingBleManager shutter flag when camera permission is held; other values are ignored.
        switch (state) {
            case 0:
                showCameraErrorDialog();
                break;
            case 2:
                if (!hasCameraPermission()) {
                    Logger.log("enableShutter has not Camera Permission");
                    return;
                }
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                RingBleManager.getInstance().setShutterEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only a true event fires the shutter; takePhoto itself drops it while a capture runs or
     * before the camera is bound.
     */
    private void onTakePhotoEvent(Boolean enter) {
        if (enter) {
            takePhoto();
        }
    }

    /**
     * Runs on the main executor after the future completes, so get() returns without waiting. On
     * failure the error is printed, no preview is bound and the next resume opens the camera again.
     */
    private void onCameraProviderReady(ListenableFuture cameraProviderFuture) {
        try {
            bindPreview((ProcessCameraProvider) cameraProviderFuture.get());
        } catch (ExecutionException | InterruptedException | RuntimeException e) {
            e.printStackTrace();
            cameraStarted = false;
        }
    }

    private void onHistoryPreviewClick(View v) {
        openHistory();
    }

    private void onShutterClick(View v) {
        if (!hasCameraPermission()) {
            Logger.log("takePhoto has not Camera Permission");
            showPermissionDialog();
            return;
        }
        takePhoto();
    }

    private void onSwitchCameraClick(View v) {
        if (!hasCameraPermission()) {
            Logger.log("switchRotation has not Camera Permission");
            showPermissionDialog();
            return;
        }
        if (takingPhoto) { //正在拍照
            return;
        }
        // The lens flag must flip before openCamera, because bindPreview reads it when it builds
        // the camera selector.
        toggleLensFacing();
        openCamera();
    }

    private void onFlashClick(View v) {
        if (!hasCameraPermission()) {
            Logger.log("onFlashClicked has not Camera Permission");
            showPermissionDialog();
            return;
        }
        switchFlashMode();
    }

    private void onGestureTipsClick(View v) {
        openDescription();
    }

    private void openAppSettings() {
        AppSettingsHelper.openDetails(this);
    }

    private void closeActivity() {
        finish();
    }

    private void openCamera() {
        try {
            Logger.log("openCamera");
            // The error dialog is shown when no device is connected, but the camera still opens
            // and the shutter flag is still enabled.
            if (!BleConnectionManager.getInstance().isDeviceConnected()) {
                showCameraErrorDialog();
            }
            RingBleManager.getInstance().setShutterEnabled(true);

            ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main thread once the provider future completes, while
            // cameraStarted is set right away, before binding has happened.
            cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));
            cameraStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while starting the provider request closes the screen.
            finish();
        }
    }

    private void bindClickListeners() {
        binding.ivHistoryPreview.setOnClickListener(this::onHistoryPreviewClick);
        binding.ivShutter.setOnClickListener(this::onShutterClick);
        binding.ivSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
        binding.barTitle.ivRecord.setOnClickListener(this::onFlashClick);
        binding.icGestureTips.setOnClickListener(this::onGestureTipsClick);
    }

    private void requestCameraPermission() {
        if (hasCameraPermission()) {
            Logger.log("requestCameraPermission has Camera Permission");
            return;
        }
        Logger.log("requestCameraPermission: " + canRequestPermission);
        // Allows one system request at a time: the flag is cleared here and restored in
        // onRequestPermissionsResult.
        if (canRequestPermission) {
            canRequestPermission = false;
            CameraPermissionHelper.requestCameraPermissions(this);
        }
    }

    /**
     * Visual shutter feedback: the preview fades out and back in, 200 ms each.
     */
    private void playShutterAnimation() {
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 1f, 0f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playSequentially(alphaOut, alphaIn);
        animatorSet.start();
    }

    @SuppressLint("CheckResult")
    private void loadPreviewImage(Uri uri, int rotation) {
        // Decoding and rotating run on the io scheduler and the thumbnail is set on the main
        // thread; a failure is only logged, leaving the previous thumbnail in place.
        Observable.just(uri)
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) throws Exception {
                        return BitmapUtil.rotateBitmap(BitmapUtil.decodeBitmap(uri, getApplicationContext()), rotation);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        showPreview(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("loadPreviewImage error: " + throwable);
                    }
                });
    }

    private void showPreview(Bitmap bitmap) {
        binding.ivHistoryPreview.setVisibility(View.VISIBLE);
        binding.ivHistoryPreview.setImageBitmap(bitmap);
    }

    public void onCameraPermissionGranted() {
        Logger.log("startCamera");
        initCamera();
    }

    private void openDescription() {
        startActivity(GestureCameraDescriptionActivity.getCallingIntent(this));
    }

    private void toggleLensFacing() {
        if (useFrontCamera) {
            useFrontCamera = false;
        } else {
            useFrontCamera = true;
        }
    }

    private void takePhoto() {
        // Drops the request while a capture runs, before openCamera has run, or before bindPreview
        // has built imageCapture.
        if (takingPhoto || !cameraStarted || imageCapture == null) {
            return;
        }

        Logger.log("takePhoto");
        takingPhoto = true;
        playShutterAnimation();

        ImageCapture.OutputFileOptions outputFileOptions;
        // On API 29 and later the photo is inserted through MediaStore under the Pictures relative
        // path; earlier versions write to a file path taken from MediaFileHelper.
        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaFileHelper.getPhotoName());
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, MediaFileHelper.getPhotoName());
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                    getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues).build();
        } else {
            String outPutFile = MediaFileHelper.getPhotoPath();
            outputFileOptions =
                    new ImageCapture.OutputFileOptions.Builder(new File(outPutFile)).build();
        }

        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // Without a saved Uri there is nothing to show or scan, so only the busy
                        // flag is cleared.
                        if (outputFileResults == null || outputFileResults.getSavedUri() == null) {
                            takingPhoto = false;
                            return;
                        }
                        Logger.log("onImageSaved:" + outputFileResults.getSavedUri());
                        // The stored image is read back for its EXIF orientation so the thumbnail
                        // can be rotated by the angle the image records.
                        int orientation = readExifRotation(outputFileResults);
                        Logger.log("onImageSaved orientation: " + orientation);
                        loadPreviewImage(outputFileResults.getSavedUri(), orientation);
                        // The flag is cleared before the thumbnail finishes decoding, so a new
                        // capture may start while the previous preview is still loading.
                        takingPhoto = false;
                        scanMediaFile(outputFileResults.getSavedUri());
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        Logger.log("onError exception:" + e);
                        takingPhoto = false;
                    }
                });
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.gesture_control_camera_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.btn_toolbar_navigation_back_black_selector);
        // The flash button icon follows the current flashModeIndex, so it still matches after the
        // screen resumes.
        binding.barTitle.ivRecord.setImageResource(FLASH_ICONS[flashModeIndex]);
    }


    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Logger.log("bindPreview");

        Preview preview = new Preview.Builder().build();

        // A fresh ImageCapture replaces the old one on each bind and takes the current flash mode.
        imageCapture = new ImageCapture.Builder().setFlashMode(FLASH_MODES[flashModeIndex]).build();

        int lensFacing = useFrontCamera ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        // Unbinding first makes a lens switch replace the earlier binding rather than add to it.
        cameraProvider.unbindAll();
        // Binding to this activity ties the camera's use cases to its lifecycle, so CameraX closes
        // the camera when the screen stops.
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
    }

    private int readExifRotation(ImageCapture.OutputFileResults output) {
        // Stays 0 when opening or parsing the stream throws an IOException; a missing tag defaults
        // to ORIENTATION_NORMAL before BitmapUtil converts it to degrees.
        int rotationInDegrees = 0;
        try (InputStream inputStream = getContentResolver().openInputStream(output.getSavedUri())) {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            rotationInDegrees = BitmapUtil.exifOrientationToDegrees(exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationInDegrees;
    }

    public void openHistory() {
        startActivity(HistoryNavigator.getHistoryIntent(this));
    }

    public void switchFlashMode() {
        // Cycles auto, off, on and back: for example, index 2 gives (2 + 1) % 3 = 0, auto. A bound
        // ImageCapture is updated in place; otherwise the next bindPreview picks up the new index.
        flashModeIndex = (flashModeIndex + 1) % FLASH_ICONS.length;
        binding.barTitle.ivRecord.setImageResource(FLASH_ICONS[flashModeIndex]);
        if (imageCapture != null) {
            imageCapture.setFlashMode(FLASH_MODES[flashModeIndex]);
        }
    }

    /**
     * 刷新相册
     */
    public void scanMediaFile(Uri uri) {
        // Sent through the application context with the saved Uri as the intent data.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        this.getApplicationContext().sendBroadcast(scanIntent);
    }

    protected void showCameraErrorDialog() {
        // Built once and reused, with only an OK button and no dismissal by an outside touch; show
        // is skipped while it is already visible.
        if (errorDialog == null) {
            errorDialog = new CustomConfirmDialog(this);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setTitleTxt(R.string.gesture_control_camera_bt_error_title);
            errorDialog.hideCancelTv();
            errorDialog.setOkTxt(R.string.dialog_ok);
        }
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    public void onPermissionDenied() {
        Logger.log("showDeniedForCamera");
        showPermissionDialog();
    }

    protected void showPermissionDialog() {
        // A new dialog is built on every call; Cancel closes the screen and OK opens this app's
        // settings page.
        CustomConfirmDialog permissionDialog = new CustomConfirmDialog(this);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.setTitleTxt(R.string.gesture_control_camera_open_title);
        permissionDialog.setContentTxt(R.string.gesture_control_camera_open_content);
        permissionDialog.setCancelTxt(R.string.dialog_cancel);
        permissionDialog.setOkTxt(R.string.dialog_confirm);
        permissionDialog.show();
        permissionDialog.setOnCancelClick(this::closeActivity);
        permissionDialog.setOnOkClick(this::openAppSettings);
    }

    public void onPermissionNeverAsk() {
        Logger.log("showNeverAskForCamera");
        // A grant that arrived in the meantime suppresses the dialog.
        if (hasCameraPermission()) {
            return;
        }
        showPermissionDialog();
    }

    public void showPermissionRationale(PermissionRequest callback) {
        // No rationale is shown: the callback proceeds at once and issues the system request
        // through CameraPermissionHelper.
        callback.proceed();
    }

    @Override
    protected void initBinding() {
        // Defaults to true, so the guide opens until GestureCameraDescriptionActivity stores false
        // under the same key.
        firstEnter = PrefsHelper.getInstance().getBoolean("gesture_camera_first_enter", true);
        if (firstEnter) {
            openDescription();
        }
        StatusBarHelper.setStyle(this, 0);
    }

    @Override
    protected void loadData() {
        // Observers on the shared event view model feed camera state changes and remote shutter
        // events into this screen.
        RingApplication.eventViewModel.cameraState.observe(this, this::handleCameraState);
        RingApplication.eventViewModel.takePhotoEvent.observe(this, this::onTakePhotoEvent);
        requestCameraPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the gate for a later request before the result is sorted.
        canRequestPermission = true;
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
        Logger.log("onRequestPermissionsResult permissions:" + permissions.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle();
        bindClickListeners();
        // Each resume tries to open the camera; without permission, or with cameraStarted still
        // set, it returns early.
        initCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing these lets the next onResume rebind the camera and allow a new capture, and the
        // shutter flag stays off while the screen is hidden.
        takingPhoto = false;
        cameraStarted = false;
        RingBleManager.getInstance().setShutterEnabled(false);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }

}
