/*
 * Confirmation dialog shown when an auto-detected workout ends. The end button rates intensity
 * from the view model's values, updates the workout record keyed by the view model's timestamp
 * with the start and end dates, training type and that rating, sets a value on the application's
 * event view model and closes both the dialog and its owner activity; the continue button only
 * dismisses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.DetectedDeleteDialogBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileViewModel;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.nova.ring.R;

import app.repository.WorkOutRecordsRepository;

import workout.DateTimeConverter;

import com.dravelio.lib.chartwidgets.DensityUtils;

/**
 * 运动检测结束确认对话框：结束时保存运动记录，继续时关闭对话框
 */
public class DetectedDeleteDialog extends Dialog {

    /**
     * Supplies start and end times, timestamp, training type and the total rated by
     * getIntensityText; every button path reads it, so it must not be null.
     */
    DetectedProfileViewModel viewModel;

    public DetectedDeleteDialog(@NonNull Context context, DetectedProfileViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * 配置窗口样式和布局参数
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParameters = window.getAttributes();
        // Width is the screen width less 80 dp converted to pixels, which leaves equal margins
        // because the window is centred; on a 1080-pixel screen where 80 dp is 240 px, the dialog
        // is 840 px wide.
        layoutParameters.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(getContext(), 80.0F);
        window.setAttributes(layoutParameters);
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in pixels, and the drawable replaces the window background so the rounded
        // shape shows.
        drawable.setCornerRadius(14);
        window.setBackgroundDrawable(drawable);
    }

    /**
     * 初始化视图并绑定按钮事件
     */
    private void setupViews() {
        DetectedDeleteDialogBinding binding = DetectedDeleteDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvEnd.setOnClickListener(this::onEndClicked);
        binding.tvContinue.setOnClickListener(this::onContinueClicked);
    }

    /**
     * "结束"按钮点击事件——提交运动记录
     */
    private void onEndClicked(View view) {
        submitWorkout();
    }

    /**
     * "继续"按钮点击事件——关闭对话框
     */
    private void onContinueClicked(View view) {
        closeDialog();
    }

    /**
     * 计算运动强度描述
     */
    public String getIntensityText() {
        int calories = viewModel.getTotalBpm();

        DateTimeConverter dateTimeConverter = new DateTimeConverter();
        Long s1 = DetectedActivity.timeToMinutes(dateTimeConverter.formatTime(viewModel.getStartTime()));
        Long s2 = DetectedActivity.timeToMinutes(dateTimeConverter.formatTime(viewModel.getEndTime()));

        // This is the end minute value minus the start minute value. Zero returns the inactive
        // text before the division below can divide by zero.
        int time = (int)(s2 - s1);

        if (time == 0) {
            return getContext().getResources().getString(R.string.workout_detected_intensity_inactive);
        }

        // Integer division picks the band: a total of 3000 over 20 minutes gives 150, above 149,
        // so the high text is returned, while 1900 over 20 gives 95, the light text.
        int modifyIntensity = calories / time;
        if (modifyIntensity <= 49) {
            return getContext().getResources().getString(R.string.workout_detected_intensity_inactive); // 不活跃
        }

        if (modifyIntensity <= 99) {
            return getContext().getResources().getString(R.string.workout_detected_intensity_little); // 轻度
        }

        if (modifyIntensity <= 149) {
            return getContext().getResources().getString(R.string.workout_detected_intensity_medium); // 中度
        }

        return getContext().getResources().getString(R.string.workout_detected_intensity_high);  // 高度
    }

    /**
     * 取消并关闭当前对话框
     */
    public void closeDialog() {
        dismiss();
    }

    /**
     * 保存运动记录，发送通知并结束当前页面
     */
    public void submitWorkout() {
        DateTimeConverter dateTimeConverter = new DateTimeConverter();
        String start = dateTimeConverter.formatTime(viewModel.getStartTime());
        String end = dateTimeConverter.formatTime(viewModel.getEndTime());

        WorkOutRecordsRepository repository = new WorkOutRecordsRepository();
        // getIntensityText is evaluated here from the same start and end times, so the stored
        // rating matches the record's span.
        repository.updateRecord(viewModel.getTimeStamp(), DetectedActivity.stringToDate(viewModel.getStartTime(), start), DetectedActivity.stringToDate(viewModel.getEndTime(), end),
                viewModel.getTrainingType(), null, 1, getIntensityText());

        // Sets detectedTime on the shared event view model to 2 before the screens close, so its
        // observers see the change.
        RingApplication.eventViewModel.detectedTime.setValue(2L);

        dismiss();
        // The caller must have set an owner activity on this dialog, since finish is called on it
        // directly.
        getOwnerActivity().finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();      // 设置视图和事件
        setupWindow();     // 配置窗口样式和尺寸

    }
}
