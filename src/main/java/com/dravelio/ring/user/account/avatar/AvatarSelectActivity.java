/*
 * Lets the user choose an avatar either through the camera screen or by picking a gallery image,
 * which is cropped with UCrop into a 120x120 square and saved as a file URI in preferences. Click
 * listeners set in initBinding start AvatarCameraActivity or a gallery pick, and onActivityResult
 * routes each result by request code. On Android Q and later, a picked image is first decoded,
 * rotated by its EXIF orientation and written into app storage on an IO thread, then cropped on
 * the main thread. Earlier versions hand the picked URI straight to UCrop.
 */
package com.dravelio.ring.user.account.avatar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivityAvatarSelectBinding;
import com.nova.ring.R;
import com.yalantis.ucrop.UCrop;

import imaging.ExifOrientation;

import app.util2.AppContext;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.data.store.PrefsHelper;

import utils.BitmapUtil;
import util.ToastHelper;

public class AvatarSelectActivity extends BaseDbActivity<ActivityAvatarSelectBinding> {
    /**
     * Request codes that onActivityResult uses to tell a gallery pick apart from a return from the
     * camera screen.
     */
    private static final int REQUEST_SELECT_PHOTO = 101;
    private static final int REQUEST_PHOTO_CUT = 102;


    /**
     * Opens the UCrop screen with a 1:1 ratio and a circular dimmed overlay, saving JPEG at
     * quality 100; the result arrives in onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Context context, @NonNull Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.bg_1_black));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.bg_1_black));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        // A new file name for each crop, so the URI saved as the avatar changes with the picture.
        Uri destinationUri = Uri.fromFile(new File(AppContext.getContext().getCacheDir(), "CropTempImage" + System.currentTimeMillis() + ".jpg"));
        // withMaxResultSize caps the output, so a 3000x3000 selection is scaled down to 120x120
        // and the saved avatar is never larger than that.
        startActivityForResult(UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(120, 120)
                .withMaxResultSize(120, 120)
                .withOptions(options)
                .getIntent(this), UCrop.REQUEST_CROP);
    }

    // Copies the picked image into app storage, applying its EXIF rotation, before cropping
    @SuppressLint("CheckResult")
    private void prepareCropImage(Context context, @NonNull Uri sourceUri) {
        // Emits at most one URI; if decoding returns null, only onComplete fires, so startCrop is
        // not called and no error toast appears.
        Observable.create(new ObservableOnSubscribe<Uri>() {
                    @Override
                    public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                        Bitmap bitmap = decodeRotatedBitmap(context,sourceUri);
                        if (bitmap != null) {
                            // The fixed name means each pick overwrites the copy from the previous
                            // pick.
                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "watch_face_bg.jpg");
                            BitmapUtil.saveBitmap(bitmap,file);
                            emitter.onNext(Uri.fromFile(file));
                        }
                        emitter.onComplete();
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        startCrop(context, uri);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Anything thrown inside subscribe ends up here and shows the same toast
                        // as a failed crop.
                        throwable.printStackTrace();
                        showCropError();
                    }

                });

    }



    /**
     * Opens the URI twice because reading EXIF uses up its stream, so the pixels are decoded from
     * a second, fresh stream. Returns null for a null URI or when opening or reading throws
     * IOException.
     */
    private Bitmap decodeRotatedBitmap(Context context, Uri sourceUri) {
        Bitmap bitmap = null;
        if (sourceUri != null) {
            try (InputStream exifStream = context.getContentResolver().openInputStream(sourceUri);
                 InputStream bitmapStream = context.getContentResolver().openInputStream(sourceUri)) {
                ExifInterface exif = new ExifInterface(exifStream);
                // Falls back to 1, the normal orientation, when the image has no orientation tag.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                int angle = ExifOrientation.toDegrees(orientation);
                bitmap = BitmapFactory.decodeStream(bitmapStream);
                bitmap = BitmapUtil.rotateBitmap(bitmap, angle);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return bitmap;
    }

    @Override
    protected void initViewModel() {

    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.info_setting_avatar_take_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_select;
    }

    @Override
    protected void loadData() {

    }

    /**
     * The toolbar is made the action bar before its title and back icon are set.
     */
    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        setClickListeners();
    }

    private void onCameraClicked(View view) {
        startActivityForResult(new Intent(this, AvatarCameraActivity.class), REQUEST_PHOTO_CUT);
    }

    private void onPhotoClicked(View view) {
        pickPhoto();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setClickListeners() {
        binding.rlAvatarCamera.setOnClickListener(this::onCameraClicked);
        binding.rlAvatarPhoto.setOnClickListener(this::onPhotoClicked);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK and UCrop.RESULT_ERROR, such as a cancelled pick or crop,
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PHOTO) {
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    // On Q and later the crop works on a rotated copy in app-specific storage;
                    // below Q it works on the picked URI as returned.
                    if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                        prepareCropImage(this,selectedUri);
                    } else {
                        startCrop(this, selectedUri);
                    }
                } else {
                    ToastHelper.showToast(this, "无法处理选中图片");
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                hideLoading();
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    PrefsHelper.getInstance().putString("user_avatar", resultUri.toString());
                    // The caller only learns that a new avatar was saved; the URI itself is read
                    // back from preferences.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            } else if (requestCode == REQUEST_PHOTO_CUT) {
                // A successful return from the camera screen closes this screen too, without
                // setting a result here.
                finish();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropResult(data);
        }
    }

    /**
     * Shows the error toast only when UCrop put an error into the result intent.
     */
    public void handleCropResult(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            showCropError();
        }
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
    }

    public void showCropError() {
        Toast.makeText(this, "无法获取裁剪后的图像，请重新选择", Toast.LENGTH_SHORT).show();
    }
}
