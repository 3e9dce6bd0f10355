/*
 * Holds typed references to the stress statistics screen's views: a linear root, a bar chart of
 * the last seven records, a segmented stress bar and five text views. inflate builds the layout
 * and passes the root to bind. bind looks up each child by id and only then calls the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.nova.ring.R;

/**
 * A view binding implementation for {@link FragmentStressStatisticsBinding}.
 */
public final class FragmentStressStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart lastSevenTimeRecordChart;

  @NonNull
  public final SegmentedBarView stressSliderBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastSevenRecordsTitle;

  @NonNull
  public final TextView tvStress;

  @NonNull
  public final TextView tvStressUnit;

  @NonNull
  public final TextView tvStressValue;

  private FragmentStressStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart lastSevenTimeRecordChart, @NonNull SegmentedBarView stressSliderBar,
      @NonNull TextView tvDate, @NonNull TextView tvLastSevenRecordsTitle,
      @NonNull TextView tvStress, @NonNull TextView tvStressUnit,
      @NonNull TextView tvStressValue) {
    this.rootView = rootView;
    this.lastSevenTimeRecordChart = lastSevenTimeRecordChart;
    this.stressSliderBar = stressSliderBar;
    this.tvDate = tvDate;
    this.tvLastSevenRecordsTitle = tvLastSevenRecordsTitle;
    this.tvStress = tvStress;
    this.tvStressUnit = tvStressUnit;
    this.tvStressValue = tvStressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view
    // only when asked; asking with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stress_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressStatisticsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; lookups run in field
    // order and stop at the first missing view.
    missingId: {
      id = R.id.last_seven_time_record_chart;
      CrpBarChart lastSevenTimeRecordChart = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenTimeRecordChart == null) {
        break missingId;
      }

      id = R.id.stress_slider_bar;
      SegmentedBarView stressSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (stressSliderBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_seven_records_title;
      TextView tvLastSevenRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSevenRecordsTitle == null) {
        break missingId;
      }

      id = R.id.tv_stress;
      TextView tvStress = ViewBindings.findChildViewById(rootView, id);
      if (tvStress == null) {
        break missingId;
      }

      id = R.id.tv_stress_unit;
      TextView tvStressUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStressUnit == null) {
        break missingId;
      }

      id = R.id.tv_stress_value;
      TextView tvStressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentStressStatisticsBinding((LinearLayout) rootView, lastSevenTimeRecordChart,
          stressSliderBar, tvDate, tvLastSevenRecordsTitle, tvStress, tvStressUnit, tvStressValue);
    }
    // Turns the id into its resource name so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
