/*
 * Bottom time picker built from hour, minute and optional AM/PM wheels. Callers chain
 * setInitialTime and setListener before showing it, because onCreate builds the wheels from those
 * fields. In 12-hour mode a region check picks the Chinese or English AM/PM wheel; on confirm the
 * wheel positions are turned back into a 24-hour hour and a minute, passed to the listener with
 * the dialog's info type, and a timeSelected flag is posted on the shared event view model.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.DetectedDialogTimeSelectBinding;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import util.ChinaRegionHelper;

import app.track.util.DateConverter;

/**
 * 自定义对话框，用于选择时间（小时和分钟）
 * 支持 24 小时制 或 12 小时制（上午/下午）
 */
public class TimeSelectDialog2 extends Dialog {

    DetectedDialogTimeSelectBinding binding;
    private int hour;
    private int minute;
    /**
     * Initial AM/PM wheel position: 0 selects the first label and 1 the second.
     */
    private int amPmIndex;
    private boolean clampToNow = false;            // 是否限制时间不能超过当前时间
    private boolean use12HourFormat = false;       // 是否使用 12 小时制
    private boolean useChineseLabels = false;      // 是否使用中文标签（上午/下午）
    // 时间选择完成后的回调监听器
    private TimeSelectListener listener;
    /**
     * Passed back unchanged to the listener so one listener can tell which field the chosen time
     * belongs to.
     */
    private final DetectedProfileBean.InfoType infoType;

    public TimeSelectDialog2(@NonNull Context context, DetectedProfileBean.InfoType infoType) {
        // 使用自定义样式主题创建 Dialog
        super(context, R.style.DialogStyle);
        this.infoType = infoType;
    }

    /**
     * 生成从起始值到结束值的字符串列表（用于 WheelPicker 数据源）
     */
    private List buildNumberList(int count, int start) {
        List numbers = new ArrayList();
        for (int i = start; i <= count + start; i++) {
            // 若数字小于 10，前补 0，方便对齐（如 01、02 ...）
            numbers.add(i < 10 ? "0" + i : i);
        }
        return numbers;
    }

    /**
     * 设置上午/下午（AM/PM）滚轮数据和默认选中项
     */
    private void setupAmPmWheel() {
        if (useChineseLabels) {
            binding.wpTimeHourType.setData(Arrays.asList("上午", "下午"));
            binding.wpTimeHourType.setSelectedItemPosition(amPmIndex);
        } else {
            binding.wpTimeHourTypeEn.setData(Arrays.asList("AM", "PM"));
            binding.wpTimeHourTypeEn.setSelectedItemPosition(amPmIndex);
        }
    }

    /**
     * 初始化小时滚轮
     */
    private void setupHourWheel() {
        // 设置小时数据源
        if (use12HourFormat) {
            binding.wpTimeHour.setData(buildNumberList(11, 1)); // 12小时制
            // The 12-hour list runs 01 to 12, so position is hour minus 1 with 0 and 12 both
            // mapped to 11, the "12" entry; afternoon hours then lose 12, e.g. hour 15 gives 14,
            // then position 2, the "03" entry.
            int actualHour = hour - 1;
            if (hour == 0 || hour == 12) actualHour = 11;
            binding.wpTimeHour.setSelectedItemPosition(actualHour >= 12 ? actualHour - 12 : actualHour);
        } else {
            binding.wpTimeHour.setData(buildNumberList(23, 0)); // 24小时制
            binding.wpTimeHour.setSelectedItemPosition(hour);
        }
    // 如果需要禁止选择超过当前时间
        if (clampToNow) {
            binding.wpTimeHour.setOnItemSelectedListener(this::onHourSelected);
        }
    }

    /**
     * 配置窗口布局和行为
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 对话框出现在屏幕底部
        WindowManager.LayoutParams layoutParameters = window.getAttributes(); // 获取当前布局参数
        //获取屏幕宽高
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 设置对话框高度为屏幕高度的 40%
        layoutParameters.height = (int) (displayMetrics.heightPixels * 0.4);
        // 设置对话框宽度为撑满整个屏幕
        layoutParameters.width = displayMetrics.widthPixels;
        window.setAttributes(layoutParameters);
        setCanceledOnTouchOutside(true); // 点击外部可关闭对话框
    }

    /**
    * 初始化分钟滚轮
    */
    private void setupMinuteWheel() {
        // 设置分钟数据源
        binding.wpTimeMinute.setData(buildNumberList(59, 0));
        binding.wpTimeMinute.setSelectedItemPosition(minute);
        // 如果需要禁止选择超过当前时间
        if (clampToNow) {
            binding.wpTimeMinute.setOnItemSelectedListener(this::onMinuteSelected);
        }
    }
    /**
     * 绑定按钮点击事件
     */
    private void setupViews() {
        // 设置对话框内容视图
        binding = DetectedDialogTimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvDone.setOnClickListener(this::onDoneClicked);
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * 统一初始化所有滚轮
     */
    private void initWheels() {
        setupHourWheel();  // 初始化小时
        setupMinuteWheel();  // 初始化分钟

        // The region is checked before setupAmPmWheel, which reads useChineseLabels to choose
        // between the two label wheels; only the chosen wheel is made visible.
        useChineseLabels = ChinaRegionHelper.isChinaRegion();
        if (use12HourFormat) {
            if (useChineseLabels) {
                binding.wpTimeHourType.setVisibility(View.VISIBLE);
            }else{
                binding.wpTimeHourTypeEn.setVisibility(View.VISIBLE);
            }
            setupAmPmWheel(); // 如果是 12 小时制，初始化 AM/PM
        }
    }

    /**
     * 小时选择监听：若超过当前小时，则回到当前小时
     */
    private void onHourSelected(WheelPicker picker, Object data, int position) {
        // In the 24-hour list a position equals its hour, so it is compared directly with the
        // current hour from DateConverter and any later pick snaps back to it.
        int currentHour = DateConverter.getHour(new Date());
        if (position > currentHour) {
            binding.wpTimeHour.setSelectedItemPosition(currentHour);
        }
    }

    /**
     * 分钟选择监听：若超过当前分钟，则回到当前分钟
     */
    private void onMinuteSelected(WheelPicker picker, Object data, int position) {
        // The minute is clamped on its own, whichever hour is selected.
        int currentMinute = DateConverter.getMinute(new Date());
        if (position > currentMinute) {
            binding.wpTimeMinute.setSelectedItemPosition(currentMinute);
        }
    }

    /**
     * "完成"按钮点击事件——确认选择
     */
    private void onDoneClicked(View view) {
        confirmSelection();
    }

    /**
     * "取消"按钮点击事件——关闭对话框
     */
    private void onCancelClicked(View view) {
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();      // 设置视图和事件
        setupWindow();     // 配置窗口样式和尺寸
        initWheels();      // 初始化滚轮
    }

    /**
     * 取消并关闭当前对话框
     */
    public void dismissDialog() {
        dismiss();
    }

    /**
     * 确认时间选择，并将选中的时间回传给监听器
     */
    public void confirmSelection() {
        // 如果监听器不为空，则获取选中的小时和分钟，并通知监听器
        if (listener != null) {
            // The hour is rebuilt from the wheel position: position + 1 in 12-hour mode, where the
            // list starts at 01, and the position itself in 24-hour mode.
            Long hourValue = (long) (use12HourFormat
                    ? binding.wpTimeHour.getCurrentItemPosition() + 1
                    : binding.wpTimeHour.getCurrentItemPosition());

            if (use12HourFormat) {
                int amPmSelected = (useChineseLabels
                        ? binding.wpTimeHourType
                        : binding.wpTimeHourTypeEn).getCurrentItemPosition();

                // PM adds 12 except to 12, which stays as noon, and 12 AM becomes 0; e.g. position
                // 2 with PM gives 3 + 12 = 15, and position 11 with AM gives 0.
                if (amPmSelected > 0) hourValue = hourValue == 12 ? 12 : hourValue + 12;
                else if (hourValue == 12) hourValue = 0L;
            }

            // The minute list starts at 00, so the position is the minute.
            Long minuteVallue = (long) (binding.wpTimeMinute.getCurrentItemPosition());

            listener.onTimeSelected(infoType, hourValue, minuteVallue);
        }
        // The timeSelected flag is posted whether or not a listener is set.
        RingApplication.eventViewModel.timeSelected.postValue(true);
        dismiss();
    }

    /**
     * 设置时间选择完成后的监听器
     */
    public TimeSelectDialog2 setListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * 设置初始时间（小时和分钟）
     */
    public TimeSelectDialog2 setInitialTime(int hour, int minute) {
        // Hour is in 24-hour form and minute is 0 to 59; they are read only when onCreate builds
        // the wheels, so set them before the dialog is first shown.
        this.hour = hour;
        this.minute = minute;
        return this;
    }

    public interface TimeSelectListener {
        void onTimeSelected(DetectedProfileBean.InfoType infoType, Long hour, Long minute);
    }
}
