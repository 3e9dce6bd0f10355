/*
 * Lets the user share the workout screen that sits behind a bottom dialog. When the dialog is
 * built, initBinding draws the activity's content view into a bitmap and shows it as a preview.
 * Save stores that bitmap in the gallery, Share stores it as a file and opens the system chooser,
 * and Strava only reports the click. Each button then tells the optional listener and dismisses.
 * ShareViews builds the views in code instead of inflating a layout.
 */
package com.dravelio.ring.user.strava.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseDialog;
import com.nova.ring.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import utils.BitmapUtil;

/**
 * Shares a non-GPS workout: the picture is a snapshot of the workout details screen behind the
 * dialog. Save writes it to the gallery, Share hands it to another app, Strava uploads the
 * workout. Each button closes the dialog.
 */
public class PopTrainingPathShareDialog extends BaseDialog<PopTrainingPathShareDialog.ShareViews> {
    /**
     * Needed for the window snapshot, the FileProvider authority and starting the chooser.
     */
    private final Activity activity;
    private OnDoneClickListener onDoneClickListener;
    /**
     * Taken once in initBinding. It is null when the content view had no size yet, and then Save
     * and Share write nothing.
     */
    private Bitmap snapshot;

    public interface OnDoneClickListener {
        void onStravaClick();

        void onShareClick();

        void onSaveClick(String filePath);
    }

    public PopTrainingPathShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    @Override
    protected ShareViews getViewBinding() {
        return new ShareViews(getLayoutInflater());
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        // The snapshot is taken while the dialog is being built, so it shows the screen as it
        // looked when the dialog was created.
        snapshot = captureActivity();
        if (snapshot != null) {
            binding.preview.setImageBitmap(snapshot);
        }
        binding.strava.setOnClickListener(v -> {
            if (onDoneClickListener != null) {
                onDoneClickListener.onStravaClick();
            }
            dismiss();
        });
        binding.share.setOnClickListener(v -> {
            // When saving gives no path, no chooser opens, but the listener still hears
            // onShareClick.
            String filePath = saveSnapshot(false);
            if (!TextUtils.isEmpty(filePath)) {
                openShareChooser(filePath);
            }
            if (onDoneClickListener != null) {
                onDoneClickListener.onShareClick();
            }
            dismiss();
        });
        binding.save.setOnClickListener(v -> {
            // The listener gets the path even when it is null, so it has to cope with a save that
            // wrote nothing.
            String filePath = saveSnapshot(true);
            if (onDoneClickListener != null) {
                onDoneClickListener.onSaveClick(filePath);
            }
            dismiss();
        });
    }

    private Bitmap captureActivity() {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // A view that has not been laid out has zero size, and createBitmap throws for a width or
        // height of 0, so null is returned instead.
        if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Black is painted first so that transparent parts of the screen come out black in the PNG
        // rather than clear.
        canvas.drawColor(Color.BLACK);
        content.draw(canvas);
        return bitmap;
    }

    /** Returns the saved picture's path (its gallery address for Save), or null when there was nothing to save. */
    private String saveSnapshot(boolean toGallery) {
        if (snapshot == null) {
            return null;
        }
        // The file name is stamped to the second from the current time.
        String fileName = "ShareShoot-" + new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.US).format(new Date()) + ".png";
        // Save goes through the gallery helper and Share through the plain file helper; either
        // helper's result is returned unchanged.
        return toGallery ? BitmapUtil.saveToGallery(getContext(), snapshot, fileName) : BitmapUtil.saveBitmap(getContext(), snapshot, fileName);
    }

    private void openShareChooser(String filePath) {
        // The file is handed over by its FileProvider address, which the chosen app may read, as the GPS share dialog does.
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from this context. The read grant lets the receiving app
        // open the stream URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus .fileprovider, which must match a provider in the
        // manifest. getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath)));
        intent.setType("image/png");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.workout_share_title)));
    }

    /**
     * The dialog's views: the picture and the Save, Share and Strava buttons.
     */
    public static class ShareViews implements ViewBinding {
        final LinearLayout root;
        final ImageView preview;
        final TextView save;
        final TextView share;
        final TextView strava;

        /**
         * The preview fills the width at a fixed 800 px height, and FIT_CENTER scales the snapshot
         * inside it without cropping.
         */
        ShareViews(LayoutInflater inflater) {
            root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(inflater.getContext().getColor(R.color.bg_3_gray));
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            preview = new ImageView(inflater.getContext());
            preview.setAdjustViewBounds(true);
            preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
            LinearLayout buttons = new LinearLayout(inflater.getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.CENTER);
            save = button(inflater, buttons, R.string.workout_share_save);
            share = button(inflater, buttons, R.string.workout_share_title);
            strava = button(inflater, buttons, R.string.strava_title);
            root.addView(buttons);
        }

        /**
         * Each button has width 0 and weight 1, so the three split the row evenly. The padding is
         * in raw pixels, not dp.
         */
        private static TextView button(LayoutInflater inflater, LinearLayout parent, int textRes) {
            TextView button = new TextView(inflater.getContext());
            button.setText(textRes);
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 32, 24, 32);
            parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return button;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }
}
