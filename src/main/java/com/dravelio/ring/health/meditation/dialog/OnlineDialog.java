/*
 * Shows an online meditation class in a dialog. launch creates the dialog, starts fetching the
 * class detail by id on an IO thread, and shows the dialog at once. On the main thread, the detail
 * is converted into onlineClass and drawn, and the start button appears at once if the audio file
 * is already on disk. Otherwise the download button fetches the audio through the shared
 * FileDownloader. DownloadProgressListener updates the progress views; on completion it reveals
 * the start button and clicks it, which opens OnlineClassPlayActivity.
 */
package com.dravelio.ring.health.meditation.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogOnlineBinding;
import com.dravelio.ring.health.meditation.activity.OnlineClassPlayActivity;
import com.dravelio.ring.health.meditation.base.DownloadManager;
import com.dravelio.ring.health.meditation.base.MeditationRepository;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.dravelio.ring.health.meditation.model.online.OnlineClassResp;
import com.nova.ring.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import app.util2.FileUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import util.NetworkUtil;

public class OnlineDialog extends BaseDialog<DialogOnlineBinding> {
    private final String logTag = "OnlineDialog.Class";
    /**
     * Set only by onDetailLoaded; the download click handler reads its audio URL, so that handler
     * needs the detail to have loaded first.
     */
    private OnlineClassBean onlineClass;

    Activity activity;

    private MeditationRepository repository;

    public OnlineDialog(Context context) {
        super(context);

        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.activity =  (Activity) context;
    }

    /**
     * Skips the download when the target file already exists. Otherwise it builds the progress
     * listener first, which already shows the progress views, and queues the task only when a
     * network is available.
     */
    private void startAudioDownload(String audioUrl) {
        File file = getAudioFile(getContext(), audioUrl);
        if (file.exists()) {
            showStartButton();
        } else {
            DownloadProgressListener progressListener = new DownloadProgressListener(this, getContext());
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                Log.d("audioUrl: ", audioUrl);
                FileDownloader downloader = DownloadManager.getInstance().getDownloader();
                // Reports progress at most 50 times and retries up to 5 times.
                // asInQueueTask().enqueue() only adds the task to the queue bound to this
                // listener; nothing downloads until start is called.
                downloader.create(audioUrl).setPath(file.getPath()).
                        setCallbackProgressTimes(50).setListener(progressListener).setAutoRetryTimes(5).
                        asInQueueTask().enqueue();
                // Starts the queued tasks for progressListener serially; a false return means
                // nothing started, which is shown as a download error.
                if (!downloader.start(progressListener, true)) {
                    showDownloadError();
                }
            } else {
                showDownloadError();
            }
        }
    }

    @NonNull
    public static File getAudioFile(Context context, String audioUrl) {
        String audioName = FileUtils.getFileName(audioUrl);
        String saveDir = FileUtils.getFilePath(context, audioName);
        return new File(saveDir);
    }

    /**
     * Runs on the main thread because loadDetail observes there, so updating the binding here is
     * allowed.
     */
    private void onDetailLoaded(OnlineClassResp resp) throws Exception{
        if (resp == null) {
            showDownloadError();
        } else {
            onlineClass = OnlineClassBean.convert(resp);
            showDetailUI();
        }
    }

    private void onDetailFailed(Throwable throwable) throws Exception{
        showDownloadError();
    }

    @SuppressLint("CheckResult")
    private void loadDetail(int id) {
        if (repository == null) {
            repository = new MeditationRepository();
        }
        // Network work runs on the IO scheduler and results are delivered on the Android main
        // thread. A NetworkErrorException from the repository's unwrapping reaches onDetailFailed.
        repository.getOnlineClass(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onDetailLoaded(resp), throwable -> onDetailFailed(throwable));
    }

    public static void launch(Activity activity, int id) {
        OnlineDialog dialog = new OnlineDialog(activity);
        // The detail is requested before show. When launch runs on the main thread, the posted
        // result is handled only after show has returned.
        dialog.loadDetail(id);
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showDetailUI() {
        binding.llDuration.setVisibility(View.VISIBLE);
        binding.svContext.setVisibility(View.VISIBLE);
        binding.tvDuration.setVisibility(View.VISIBLE);


        Glide.with(getContext()).load(onlineClass.getThumbUrl()).into(binding.ivThumb);
        binding.tvTitle.setText(onlineClass.getTitle());
        binding.tvDescription.setText(Html.fromHtml(onlineClass.getDescription()));
        // The unit string follows the duration value directly, with no separator.
        binding.tvDuration.setText(onlineClass.getDuration() + getContext().getString(R.string.gps_training_goal_setting_time_unit));

        Log.d(logTag, "showDetailUI: " + onlineClass.getSkill());
        // The skill heading and text stay hidden when the skill text is null or empty.
        if(!TextUtils.isEmpty(onlineClass.getSkill())) {
            binding.tvSkill.setText(Html.fromHtml(onlineClass.getSkill()));
            binding.tvSkill.setVisibility(View.VISIBLE);
            binding.tvSkillTitle.setVisibility(View.VISIBLE);
            binding.tvSkillTitle.setText(getContext().getResources().getString(R.string.meditation_online_class_skill_title));
        }
        binding.slStart.setVisibility(View.VISIBLE);
        // Reveals the start button at once when the audio was downloaded earlier; otherwise the
        // download controls stay as the layout left them.
        if (getAudioFile(getContext(), onlineClass.getAudioUrl()).exists()) {
            showStartButton();
        }
    }


    private void showDownloadError() {
    }

    /**
     * Swaps the download controls for the start button; after a finished download it also hides
     * the progress bar and percentage.
     */
    private void showStartButton() {
        binding.slStart.setVisibility(View.VISIBLE);
        binding.tvStart.setVisibility(View.VISIBLE);
        binding.tvDownload.setVisibility(View.GONE);
        binding.pbAudio.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
    }


    /**
     * Holds the dialog only weakly, so each callback does nothing once the dialog has been
     * garbage-collected.
     */
    private static class DownloadProgressListener extends FileDownloadListener {
        private final WeakReference<OnlineDialog> dialogRef;

        public DownloadProgressListener(OnlineDialog dialog, Context context) {
            dialogRef = new WeakReference<>(dialog);

            // Creating the listener shows the progress bar and text straight away, before any
            // download callback.
            dialog.binding.pbAudio.setVisibility(View.VISIBLE);
            dialog.binding.tvProgress.setVisibility(View.VISIBLE);
            dialog.binding.pbAudio.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layerlist_main_btn_bg));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            OnlineDialog dialog = dialogRef.get();
            if (dialog != null && totalBytes > 0) {
                // Multiplying as a long avoids int overflow. For example, 3,000,000 of 12,000,000
                // bytes gives 300,000,000 / 12,000,000 = 25. The totalBytes > 0 check prevents
                // division by zero when the size is unknown.
                int percent = (int) (soFarBytes * 100L / totalBytes);
                dialog.binding.pbAudio.setProgress(percent);
                dialog.binding.tvProgress.setText(percent + "%");
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            OnlineDialog dialog = dialogRef.get();
            if (dialog != null) {
                // The start button must be visible and wired before performClick fires its
                // handler.
                dialog.showStartButton();
                // 开始播放
                dialog.binding.tvStart.performClick();
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable throwable) {
            OnlineDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.showDownloadError();
            }
        }
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivThumb.setTopLeftCornerRadius(12);
        binding.ivThumb.setTopRightCornerRadius(12);

        binding.tvStart.setOnClickListener(v -> OnlineClassPlayActivity.start(activity, onlineClass)
        );

        binding.tvDownload.setOnClickListener(v -> {
            // slStart stays hidden during the download; showStartButton makes it visible again on
            // completion.
            binding.slStart.setVisibility(View.INVISIBLE);
            startAudioDownload(onlineClass.getAudioUrl());
        });
    }

    @Override
    protected DialogOnlineBinding getViewBinding() {
        return DialogOnlineBinding.inflate(getLayoutInflater());
    }
}
