/*
 * Bottom-anchored picker for a year and a month that reuses the time-select layout. Its hour wheel
 * holds years and its minute wheel holds months. The year and month bounds are read from integer
 * resources in the constructor. setYear and setMonth store offsets from the minimums, and those
 * offsets become the wheel positions. On Done, each position is added back to its minimum and the
 * pair is passed to the listener, so the setters must be called before show.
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

import com.dravelio.ring.databinding.DialogTimeSelectBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

public class YearMonthPickerDialog extends Dialog {
    /**
     * Wheel positions, not calendar values: each is the value minus its minimum. For example, if
     * minYear were 2000, year 2024 would give 24.
     */
    private int yearIndex;
    private int monthIndex;
    private int minYear;
    private int maxYear;
    private int minMonth;
    private int maxMonth;

    private OnYearMonthSelectedListener listener;
    DialogTimeSelectBinding binding;

    public YearMonthPickerDialog(Context context) {
        super(context, R.style.DialogStyle);
        minYear = context.getResources().getInteger(R.integer.calendar_min_year);
        maxYear = context.getResources().getInteger(R.integer.calendar_max_year);
        minMonth = context.getResources().getInteger(R.integer.min_month);
        maxMonth = context.getResources().getInteger(R.integer.max_month);
    }

    /**
     * Both ends are inclusive and the items are plain Integers; if min is greater than max, the
     * list is empty.
     */
    private List createRange(int min, int max) {
        List list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    private void setupYear() {
        // Years go on the layout's hour wheel; the index set by setYear becomes its selected
        // position.
        binding.wpTimeHour.setData(createRange(minYear, maxYear));
        binding.wpTimeHour.setSelectedItemPosition(yearIndex);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.height = (int) (dm.heightPixels * 0.40);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void setupMonth() {
        // Months go on the minute wheel, covering minMonth to maxMonth inclusive.
        binding.wpTimeMinute.setData(createRange(minMonth, maxMonth));
        binding.wpTimeMinute.setSelectedItemPosition(monthIndex);
    }

    private void setupContent() {
        binding = DialogTimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDone.setOnClickListener(this::onDoneClicked);
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
    }

    private void setupPickers() {
        setupYear();
        setupMonth();
    }

    private void onDoneClicked(View v) {
        if (listener != null) {
            // Adding the minimums back reverses setYear and setMonth, so a position of 0 reports
            // minYear or minMonth.
            int year = binding.wpTimeHour.getCurrentItemPosition() + minYear;
            int month = binding.wpTimeMinute.getCurrentItemPosition() + minMonth;
            listener.onSelected(year, month);
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public YearMonthPickerDialog setMonth(int month) {
        // The month is expected to lie between minMonth and maxMonth, so the stored offset is a
        // valid wheel position.
        this.monthIndex = month - minMonth;
        return this;
    }

    public YearMonthPickerDialog setYear(int year) {
        // Takes a calendar year from minYear to maxYear; it is read only when onCreate builds the
        // wheels.
        this.yearIndex = year - minYear;
        return this;
    }

    public YearMonthPickerDialog setOnSelectedListener(OnYearMonthSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        setupWindow();
        setupPickers();
    }

    public interface OnYearMonthSelectedListener {
        void onSelected(int year, int month);
    }
}
