/*
 * Takes a photo with CameraX and turns it into a square cropped avatar. loadData asks for the
 * camera permission through AvatarCameraPermissions. onResume then obtains ProcessCameraProvider
 * asynchronously and binds a preview and an ImageCapture to this activity's lifecycle, but only if
 * permission is held and the camera is not already open. A shutter tap saves the picture to
 * MediaStore (API 29+) or to a file path. On API 29+ the picture is rotated by its EXIF data on an
 * IO thread and rewritten before uCrop opens; on older versions it is cropped directly. The crop
 * result's URI is stored in preferences under "user_avatar" and the activity finishes with
 * RESULT_OK. cameraOpened and capturing gate reopening and repeated shots, and onStop resets both.
 */
package com.dravelio.ring.user.account.avatar;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dravelio.ring.databinding.ActivityAvatarCameraBinding;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.nova.ring.R;
import com.yalantis.ucrop.UCrop;

import imaging.ExifOrientation;

import app.util2.AppContext;
import media.MediaFileHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import imaging.ExifOrientation;
import app.data.store.PrefsHelper;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import logger.Logger;

import utils.AppSettingsHelper;
import utils.BitmapUtil;
import util.StatusBarHelper;
import util.ToastHelper;

public class AvatarCameraActivity extends BaseVbActivity<ActivityAvatarCameraBinding> {
    /**
     * Null until the first successful bind and replaced on each bind, so takePhoto always uses the
     * most recently bound instance.
     */
    private ImageCapture imageCapture;
    /**
     * Lets only one system permission request run at a time. It is cleared when a request starts
     * and set again in onRequestPermissionsResult and startCameraIfPermitted.
     */
    protected boolean canAskPermission = true;
    /**
     * Set as soon as opening is scheduled and cleared in onStop or when binding fails, so the next
     * onResume binds the camera again.
     */
    private boolean cameraOpened = false;
    /**
     * False selects the back lens. bindPreview reads it at bind time, and the switch button flips
     * it before rebinding.
     */
    private boolean useFrontCamera = false;
    /**
     * Blocks a second shot and camera switching while a capture is in progress. It is cleared
     * after a save, a failed capture or in onStop.
     */
    private boolean capturing = false;

    private void startCameraIfPermitted() {
        // Re-enables permission requests before the checks, so a later requestCameraPermission can
        // prompt again.
        canAskPermission = true;
        Logger.log("intCamera");
        if (!hasCameraPermission()) {
            Logger.log("startCamera has not Camera Permission");
            return;
        }
        // Stops every resume from scheduling another bind while the camera is already open. onStop
        // clears the flag.
        if (cameraOpened) {
            Logger.log("The camera is started");
            return;
        }
        openCamera();
    }

    private void bindCameraProvider(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        ProcessCameraProvider cameraProvider;
        try {
            // Runs from the future's listener, so get() returns without waiting. On failure the
            // stack trace is printed, nothing is bound and the next resume opens the camera again.
            cameraProvider = cameraProviderFuture.get();
            bindPreview(cameraProvider);
        } catch (ExecutionException | InterruptedException | RuntimeException e) {
            e.printStackTrace();
            cameraOpened = false;
        }
    }

    private void onTakePhotoClick(View view) {
        if (!hasCameraPermission()) {
            Logger.log("takePhoto has not Camera Permission");
            showPermissionDialog();
        } else {
            takePhoto();
        }
    }

    private void onSwitchCameraClick(View view) {
        if (!hasCameraPermission()) {
            Logger.log("switchRotation has not Camera Permission");
            showPermissionDialog();
        } else {
            // Switching lenses during a capture would unbind the ImageCapture that takePicture is
            // still using, so the tap is ignored.
            if (capturing) {
                return;
            }
            toggleCameraFacing();
            // Calls openCamera directly, skipping the cameraOpened check, so the provider binds
            // again with the new lens; unbindAll in bindPreview drops the previous use cases.
            openCamera();
        }
    }

    //退出页面
    private void exitActivity() {
        finish();
    }


    private void openAppSettings(){
        AppSettingsHelper.openDetails(this);
    }

    private void openCamera() {
        try {
            Logger.log("openCamera");
            // Paired with setShutterEnabled(false) in onStop, so the ring's shutter is enabled
            // only while this screen holds the camera.
            RingBleManager.getInstance().setShutterEnabled(true);
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main executor because bindToLifecycle and
            // setSurfaceProvider must be called on the main thread.
            cameraProviderFuture.addListener(() -> bindCameraProvider(cameraProviderFuture), ContextCompat.getMainExecutor(this));
            // Set before the asynchronous bind finishes, so a resume during the wait does not
            // schedule a second one.
            cameraOpened = true;
        } catch (Exception e){
            e.printStackTrace();
            // A synchronous failure while getting the provider closes the screen instead of
            // leaving a blank preview.
            finish();
        }
    }

    private void bindClickListeners() {
        // Runs on each resume; setOnClickListener replaces the previous listener, so handlers do
        // not stack.
        binding.ivShutter.setOnClickListener(this::onTakePhotoClick);
        binding.ivSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
    }

    private void requestCameraPermission() {
        // 检查是否已有相机权限
        if (hasCameraPermission()) {
            Logger.log("requestCameraPermission has Camera Permission");
            return;
        }

        Logger.log("requestCameraPermission: " + canAskPermission);

        // When canAskPermission is false the call does nothing, so a second request waits for the
        // first one's result.
        if (canAskPermission) {
            canAskPermission = false;
            AvatarCameraPermissions.requestCameraPermission(this);
        }
    }

    private void cropCapturedImage(Uri uri) {
        if (uri != null) {
            // On API 29 and above the image is decoded, rotated by EXIF and rewritten to a file
            // before cropping. Below that, the saved file goes to uCrop unchanged.
            if (29 <= Build.VERSION.SDK_INT) {
                rotateAndCropImage(this, uri);
            } else {
                startCrop(this, uri);
            }
        } else {
            ToastHelper.show(this, "无法处理拍摄照片");
        }
    }

    private void playShutterAnimation() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 1f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.cameraView, "alpha", 0f, 1f);

        // 创建 AnimatorSet 来组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to each child, so the preview fades out for 200 ms and
        // back in for 200 ms, 400 ms in total.
        animatorSet.setDuration(200); // 每个动画的持续时间设为 200 毫秒
        animatorSet.playSequentially(fadeOut, fadeIn);

        // 启动动画
        animatorSet.start();
    }

    @SuppressLint("CheckResult")
    private void onImageSavedUri(Uri outputFileUri, int orientationDegrees) throws IOException {
        cropCapturedImage(outputFileUri);
    }

    private void toggleCameraFacing() {
        if (useFrontCamera) {
            useFrontCamera = false;
        } else {
            useFrontCamera = true;
        }
    }

    private void takePhoto() {
        // Ignores taps during a capture and before the camera has been opened and bound.
        if (capturing || !cameraOpened || imageCapture == null) {
            return;
        }
        Logger.log("takePhoto");
        // Set before the asynchronous capture starts. It is cleared in onError, after onImageSaved
        // hands off the URI, or in onStop.
        capturing = true;

        playShutterAnimation();

        ImageCapture.OutputFileOptions outputFileOptions;
        // RELATIVE_PATH exists only from API 29, so newer devices write into MediaStore under
        // Pictures, while older ones write to the file path from MediaFileHelper.
        if (29 <= Build.VERSION.SDK_INT) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, MediaFileHelper.generateFileName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.Images.Media.TITLE, MediaFileHelper.generateFileName());
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                    getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
                    .build();
        } else {
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                    new File(MediaFileHelper.getImagePath())).build();
        }
        // Callbacks run on the main executor, so they can change capturing and start activities
        // directly.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Logger.log("onError exception:" + exception);
                        capturing = false;
                    }

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        if (outputFileResults != null && outputFileResults.getSavedUri() != null) {
                            //拍摄完成事件
                            Logger.log("onImageSaved:" + outputFileResults.getSavedUri());
                            // The degrees read here only go to the log; loadRotatedBitmap reads
                            // the EXIF tag again when it rotates the image.
                            int imgOri = getImageOrientation(outputFileResults);
                            Logger.log("onImageSaved orientation: " + imgOri);
                            Uri uri = outputFileResults.getSavedUri();
                            try {
                                onImageSavedUri(uri, imgOri);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            capturing = false;
                            // Broadcasts the saved URI so the media scanner indexes the new
                            // picture.
                            scanMediaFile(outputFileResults.getSavedUri());
                        }
                    }
                });
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.info_setting_avatar_take_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.arrow_left_white);
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Logger.log("bindPreview");

        Preview preview = new Preview.Builder().build();

        // A new ImageCapture is built on every bind, so the flash mode and lens always match the
        // latest bind.
        imageCapture = new ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO).build();

        CameraSelector cameraSelector;

        if (!useFrontCamera) {
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
        } else {
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
        }

        // Unbinding first releases the use cases of the previous lens. bindToLifecycle then opens
        // and closes the camera with this activity's lifecycle.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
    }

    /**
     * Each crop writes a cache file of its own name, so a new avatar is a new URI. The output is
     * square, at most 120×120, JPEG at quality 100, with a circular dimmed overlay. The result
     * arrives in onActivityResult under REQUEST_CROP.
     */
    private void startCrop(Context context, @NonNull Uri sourceUri) {
        // 输出裁剪路径
        Uri destinationUri = Uri.fromFile(new File(AppContext.getInstance().getCacheDir(), "CropTempImage" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        // Hiding uCrop's bottom controls and turning off free-style cropping keeps the user on the
        // fixed square ratio.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.bg_1_black));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.bg_1_black));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        UCrop ucrop = UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(120, 120)
                .withMaxResultSize(120, 120)
                .withOptions(options);
        Intent intent = ucrop.getIntent(this);
        // The cropped result is handled in onActivityResult under REQUEST_CROP.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @SuppressLint("CheckResult")
    private void rotateAndCropImage(Context context, @NonNull Uri imgUri) {
        Observable
                .create(new ObservableOnSubscribe<Uri>() {
                    @Override
                    public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                        // Decoding and rotating a full-size bitmap runs on the IO scheduler, off
                        // the main thread.
                        Bitmap rotateBitmap = loadRotatedBitmap(context, imgUri);
                        if (rotateBitmap != null) {
                            // The fixed name means each capture overwrites the previous rotated
                            // copy, while startCrop writes its own timestamped output.
                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "watch_face_bg.jpg");
                            BitmapUtil.save(rotateBitmap, file);
                            emitter.onNext(Uri.fromFile(file));
                        }
                        // If decoding yields no bitmap, nothing is emitted before completion, so
                        // no crop opens and no error toast appears.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        startCrop(context, uri);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showCropError();
                    }
                });
    }

    private int getImageOrientation(ImageCapture.OutputFileResults outputFileResults) {
        // Stays at 0 degrees if the EXIF data cannot be read.
        int orientation = 0;
        try {
            try (InputStream exifStream = getContentResolver().openInputStream(outputFileResults.getSavedUri())) {
                ExifInterface exif = new ExifInterface(exifStream);
                // A missing orientation tag counts as ORIENTATION_NORMAL.
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                orientation = ExifOrientation.toDegrees(exifOrientation);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    private Bitmap loadRotatedBitmap(Context context, Uri imgUri) {
        Bitmap bitmap = null;
        try {
            if (imgUri != null) {
                int orientation;
                // ExifInterface consumes its stream, so a second stream is opened for decoding the
                // pixels.
                try (InputStream exifStream = context.getContentResolver().openInputStream(imgUri)) {
                    ExifInterface exif = new ExifInterface(exifStream);
                    orientation = ExifOrientation.toDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                }
                try (InputStream bitmapStream = context.getContentResolver().openInputStream(imgUri)) {
                    bitmap = BitmapFactory.decodeStream(bitmapStream);
                }
                bitmap = BitmapUtil.rotate(bitmap, orientation);
            }
        } catch (IOException e) {
            // An IOException makes the method return null, or the unrotated bitmap if the failure
            // came after decoding.
            e.printStackTrace();
        }
        return bitmap;
    }

    private boolean hasCameraPermission() {
        return PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA);
    }

    public void scanMediaFile(Uri fileUri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(fileUri);
        getApplicationContext().sendBroadcast(scanIntent);
    }

    public void showCropError() {
        Toast.makeText(this, "无法获取裁剪后的图像，请重新选择", Toast.LENGTH_SHORT).show();
    }

    public void onCameraPermissionDenied() {
        Logger.log("showDeniedForCamera");
        // A denial shows the same dialog as a shutter or switch tap made without the permission.
        showPermissionDialog();
    }

    protected void showPermissionDialog() {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        // Touching outside cannot dismiss the dialog, so the user must either leave the screen
        // (cancel) or open the app's system settings (OK).
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleTxt(R.string.gesture_control_camera_open_title);
        dialog.setContentTxt(R.string.gesture_control_camera_open_content);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOkTxt(R.string.dialog_confirm);
        dialog.show();
        dialog.setOnCancelClick(this::exitActivity);
        dialog.setOnOkClick(this::openAppSettings);
    }

    public void onCameraPermissionNeverAsk() {
        Logger.log("showNeverAskForCamera");
        // Checks again because the permission may have been granted since the request was made.
        if (hasCameraPermission()) {
            return;
        }
        showPermissionDialog();
    }

    public void proceedPermissionRequest(PermissionRequest callback) {
        // Lets the pending system permission request continue.
        callback.proceed();
    }

    public void startCamera() {
        Logger.log("startCamera");
        startCameraIfPermitted();
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setStatusBar(this, Color.TRANSPARENT);
    }

    @Override
    protected void loadData() {
        // The permission is requested once on load. The camera itself starts in onResume or
        // through startCamera once the permission is granted.
        requestCameraPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled. A cancelled crop returns the user to the live camera
        // screen.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                // The avatar is stored as the crop output's URI string. The caller gets RESULT_OK
                // with an empty intent and must read the value from preferences.
                PrefsHelper.getInstance().putString("user_avatar", output.toString());
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Allows a new permission request once a result has arrived.
        canAskPermission = true;
        AvatarCameraPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        Logger.log("onRequestPermissionsResult permissions:" + permissions.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title and click listeners are applied again on every resume, before the camera start
        // check.
        setTitle();
        bindClickListeners();
        startCameraIfPermitted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing both flags means the next onResume opens the camera again and the shutter is
        // not left blocked by a capture interrupted by leaving the screen.
        capturing = false;
        cameraOpened = false;
        RingBleManager.getInstance().setShutterEnabled(false);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(view -> onBackPressed());
    }
}
