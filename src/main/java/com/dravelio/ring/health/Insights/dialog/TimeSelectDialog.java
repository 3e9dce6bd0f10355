/*
 * Bottom-sheet style dialog that picks an hour and minute on wheel pickers and reports them as
 * 24-hour values through OnDoneClickListener. Callers set the start positions and listener through
 * chained setters before show. onCreate then inflates the view, sizes the window and fills the
 * wheels in that order. In 12-hour mode an extra AM/PM wheel appears, chosen by region language,
 * and onDone folds it back into a 0-23 hour.
 */
package com.dravelio.ring.health.Insights.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.track.util.DateConverter;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.InsightDialogTimeSelectBinding;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import util.ChinaRegionHelper;

public class TimeSelectDialog extends Dialog {
	private int hourPosition;
	private int hourTypePosition;
	private int minutePosition;
	InsightDialogTimeSelectBinding binding;
	private OnDoneClickListener onDoneClickListener;
	private boolean isToday = false;
	private boolean is12HourTime = false;
	private boolean isZh = false;

	public TimeSelectDialog(@NonNull Context context) {
		super(context, R.style.DialogStyle);
	}

	/**
	 * Returns size+1 items from start to start+size inclusive. Values below 10 become zero-padded
	 * strings and the rest stay integers, so (11, 1) gives 01..12, (23, 0) gives 00..23 and (59,
	 * 0) gives 00..59.
	 */
	private List getWheelPickerData(int size, int start) {
		List dataList = new ArrayList();
		for (int i = start; i <= start + size; i++) {
			if (i < 10) {
				dataList.add("0" + i);
			} else {
				dataList.add(i);
			}
		}
		return dataList;
	}

	private void init12HourWheelPicker() {
		if (isZh) {
			List dataList = Arrays.asList("上午", "下午");
			binding.wpTimeHourType.setData(dataList);
			binding.wpTimeHourType.setSelectedItemPosition(hourTypePosition);
		} else {
			List dataList = Arrays.asList("AM", "PM");
			binding.wpTimeHourTypeEn.setData(dataList);
			binding.wpTimeHourTypeEn.setSelectedItemPosition(hourTypePosition);
		}
	}

	private void initHourWheelPicker() {
		if (is12HourTime) {//以12小时显示
			binding.wpTimeHour.setData(getWheelPickerData(11, 1));
			// Maps a 24-hour value onto the 1-12 wheel, where position 11 is the label 12. For
			// example, hour 15 becomes 14 and then 2, showing "03", while hours 0 and 12 both land
			// on position 11.
			int position = hourPosition - 1;
			if (hourPosition == 0 || hourPosition == 12) {
				position = 11;
			}
			if (position >= 12) {
				position = position - 12;
			}
			binding.wpTimeHour.setSelectedItemPosition(position);
		} else {
			binding.wpTimeHour.setData(getWheelPickerData(23, 0));
			binding.wpTimeHour.setSelectedItemPosition(hourPosition);
		}
		// When isToday is set, scrolling past the current hour snaps back to it. For example, at
		// 10:xx choosing position 15 resets the wheel to 10.
		if (isToday) {
			binding.wpTimeHour.setOnItemSelectedListener((picker, data, position) -> {
				int hour = DateConverter.getHour(new Date());
				if (position > hour) {
					binding.wpTimeHour.setSelectedItemPosition(hour);
				}
			});
		}
	}

	private void initLayout() {
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams params = window.getAttributes();
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		// The window fills the full width and 40% of the screen height, anchored to the bottom; a
		// 2400-pixel-tall screen gives 960 pixels.
		params.height = (int) (dm.heightPixels * 0.4);
		params.width = dm.widthPixels;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
	}

	private void initMinuteWheelPicker() {
		binding.wpTimeMinute.setData(getWheelPickerData(59, 0));
		binding.wpTimeMinute.setSelectedItemPosition(minutePosition);
		if (isToday) {
			binding.wpTimeMinute.setOnItemSelectedListener((picker, data, position) -> {
				int minute = DateConverter.getMinute(new Date());
				if (position > minute) {
					binding.wpTimeMinute.setSelectedItemPosition(minute);
				}
			});
		}
	}

	private void initView() {
		binding = InsightDialogTimeSelectBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.tvDone.setOnClickListener(v -> onDone());
		binding.tvCancel.setOnClickListener(v -> onCancel());
	}

	private void initWheelPicker() {
		initHourWheelPicker();
		initMinuteWheelPicker();
		// isZh is assigned here, before the AM/PM wheel is chosen and filled, because both the
		// visibility and init12HourWheelPicker depend on it.
		this.isZh = ChinaRegionHelper.isChinese();
		if (is12HourTime) {//以12小时显示
			if (isZh) {
				binding.wpTimeHourType.setVisibility(View.VISIBLE);
			} else {
				binding.wpTimeHourTypeEn.setVisibility(View.VISIBLE);
			}
			init12HourWheelPicker();
		}

	}

	public void onCancel() {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initLayout();
		initWheelPicker();
	}

	public void onDone() {
		if (onDoneClickListener != null) {
			Long hh = null;
			Long mm = null;
			// Converts the 12-hour wheel back to 0-23: the position plus one gives 1-12, PM adds
			// 12 except to 12, and 12 AM becomes 0. For example, position 2 with PM gives 3 and
			// then 15.
			if (is12HourTime) {
				hh = (long) (binding.wpTimeHour.getCurrentItemPosition() + 1);
				int typePosition;
				if (isZh) {
					typePosition = binding.wpTimeHourType.getCurrentItemPosition();
				} else {
					typePosition = binding.wpTimeHourTypeEn.getCurrentItemPosition();
				}
				if (typePosition > 0) {
					if (hh != 12) {
						hh = hh + 12;
					}
				} else {
					if (hh == 12) {
						hh = 0L;
					}
				}
			} else {
				hh = (long) binding.wpTimeHour.getCurrentItemPosition();
			}
			mm = (long) binding.wpTimeMinute.getCurrentItemPosition();
			onDoneClickListener.onClick(hh, mm);
		}
		// The dialog closes whether or not a listener was set.
		dismiss();
	}

	public TimeSelectDialog setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
		this.onDoneClickListener = onDoneClickListener;
		return this;
	}

	/**
	 * Must be called before show, because onCreate reads these positions when it fills the wheels;
	 * the values are used as wheel positions, that is hour 0-23 and minute 0-59.
	 */
	public TimeSelectDialog setSelectedTimePosition(int hh, int mm) {
		this.hourPosition = hh;
		this.minutePosition = mm;
		return this;
	}

	public interface OnDoneClickListener {
		void onClick(Long hh, Long mm);
	}
}
