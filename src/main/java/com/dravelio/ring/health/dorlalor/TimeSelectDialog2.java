/*
 * Bottom-anchored wheel picker for an hour and a minute. Callers chain setTime and
 * setOnTimeSelectedListener before show, because onCreate reads hour and minute while building the
 * wheels. In 24-hour mode each wheel position equals its value. In 12-hour mode the hour wheel
 * lists 01 to 12 and a separate AM/PM wheel is shown. confirmSelection turns the wheel positions
 * back into a 24-hour hour and a minute, reports them to the listener, and dismisses.
 */
package com.dravelio.ring.health.dorlalor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.DialogTimeSelectBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import util.ChinaRegionHelper;

import app.track.util.DateConverter;

public class TimeSelectDialog2 extends Dialog {
    private int hour;
    private int minute;
    private int amPmPosition;
    /**
     * When true, the hour and minute wheels snap back if a position later than the current hour or
     * minute is picked.
     */
    private boolean listenerEnabled = false;

    private OnTimeSelectedListener listener;
    DialogTimeSelectBinding binding;

    /**
     * Switches the hour wheel to 01–12 and shows an AM/PM wheel; confirmSelection relies on the
     * same flag to convert back.
     */
    private boolean is12HourFormat = false;
    //定义区域标识，true为中文（上午，下午），false为英文（AM，PM）
    private boolean isChineseLocale = false;

    public TimeSelectDialog2(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Returns length + 1 items, from start to start + length inclusive. Values below 10 become
     * zero-padded strings and the rest stay Integers, so (11, 1) gives "01".."09", 10, 11, 12.
     */
    private List createRange(int length, int start) {
        List list = new ArrayList<>();
        for (int i = start; i <= start + length; i++) {
            list.add(i < 10 ? "0" + i : i);
        }
        return list;
    }

    private void setupHourType() {
        if (isChineseLocale) {
            binding.wpTimeHourType.setData(Arrays.asList("上午", "下午"));
            binding.wpTimeHourType.setSelectedItemPosition(amPmPosition);
        } else {
            binding.wpTimeHourTypeEn.setData(Arrays.asList("AM", "PM"));
            binding.wpTimeHourTypeEn.setSelectedItemPosition(amPmPosition);
        }
    }

    private void setupHour() {
        if (is12HourFormat) {
            binding.wpTimeHour.setData(createRange(11, 1));
            // Maps a 24-hour hour to a position in the 01–12 wheel. Hours 0 and 12 go to position
            // 11 (item 12); any other hour becomes hour − 1, and results of 12 or more drop by 12.
            // For example, 15 → 14 → 2, which is item "03".
            int hourSub = (hour == 0 || hour == 12) ? 11 : hour - 1;
            binding.wpTimeHour.setSelectedItemPosition(hourSub >= 12 ? hourSub - 12 : hourSub);
        } else {
            binding.wpTimeHour.setData(createRange(23, 0));
            // In 24-hour mode the position is the hour itself, since the wheel runs 00–23.
            binding.wpTimeHour.setSelectedItemPosition(hour);
        }
        if (listenerEnabled) {
            binding.wpTimeHour.setOnItemSelectedListener((picker, data, position) -> {
                // If the chosen position is greater than DateConverter.getHour of the current
                // time, the wheel is set back to that value.
                int hour24 = DateConverter.getHour(new Date());
                if (position > hour24) {
                    binding.wpTimeHour.setSelectedItemPosition(hour24);
                }
            });
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The window takes 40% of the screen height at full width, for example 800 px on a 2000 px
        // tall display.
        lp.height = (int) (dm.heightPixels * 0.40);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void setupMinute() {
        binding.wpTimeMinute.setData(createRange(59, 0));
        binding.wpTimeMinute.setSelectedItemPosition(minute);
        if (listenerEnabled) {
            binding.wpTimeMinute.setOnItemSelectedListener((picker, data, position) -> {
                // Same clamp as the hour wheel, using DateConverter.getMinute of the current time
                // as the upper limit.
                int minuteSub = DateConverter.getMinute(new Date());
                if (position > minuteSub) {
                    binding.wpTimeMinute.setSelectedItemPosition(minuteSub);
                }
            });
        }
    }

    private void setupContent() {
        //布局使用的是时间选择的布局
        binding = DialogTimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onDoneClicked);
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
    }

    private void setupPickers() {
        setupHour();
        setupMinute();
        // The locale is read before setupHourType, which picks the Chinese or English AM/PM wheel
        // from it.
        isChineseLocale = ChinaRegionHelper.isChinese();
        if (is12HourFormat) {
            if (isChineseLocale) {
                binding.wpTimeHourType.setVisibility(View.VISIBLE);
            } else {
                binding.wpTimeHourTypeEn.setVisibility(View.VISIBLE);
            }
            //先判断语言类型，中文则使用中文的上午，下午，英文使用英文的AM，PM
            setupHourType();
        }
    }

    private void onDoneClicked(View v) {
        confirmSelection();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        setupWindow();
        setupPickers();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }

    public void dismissDialog() {
        TimeSelectDialog2.this.dismiss();
    }

    /**
     * In 12-hour mode position + 1 gives 1–12. With the AM/PM wheel on PM, 12 stays 12 and any
     * other hour gains 12 (3 → 15); on AM, 12 becomes 0. The minute equals its position, 0–59.
     * Without a listener the dialog just dismisses.
     */
    public void confirmSelection() {
        if (listener != null) {
            int hour;
            if (is12HourFormat) {
                hour = binding.wpTimeHour.getCurrentItemPosition() + 1;
            } else {
                hour = binding.wpTimeHour.getCurrentItemPosition();
            }
            if (is12HourFormat) {
                WheelPicker picker = isChineseLocale ? binding.wpTimeHourType : binding.wpTimeHourTypeEn;
                //0上午 1下午
                if (picker.getCurrentItemPosition() > 0) {
                    if (hour == 12) {
                        hour = 12;
                    } else {
                        hour += 12;
                    }
                } else {
                    if (hour == 12) {
                        hour = 0;
                    }
                }
            }
            final int minute = binding.wpTimeMinute.getCurrentItemPosition();
            listener.onTimeSelected(hour, minute);
        }
        dismiss();
    }

    public TimeSelectDialog2 setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Expects a 24-hour hour (0–23) and a minute (0–59). Both are read only in onCreate, so calls
     * after show have no effect on the wheels.
     */
    public TimeSelectDialog2 setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        return this;
    }
}
