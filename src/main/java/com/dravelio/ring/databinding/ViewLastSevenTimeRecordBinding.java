/*
 * Binds the view_last_seven_time_record layout, a LinearLayout root holding a CrpBarChart, a
 * RelativeLayout and a title TextView. The inflate overloads create the tree and pass it to bind,
 * the single place where children are resolved by id. bind either returns an instance with all
 * three views set or throws naming the first one it could not find. getRoot returns the root
 * LinearLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ViewLastSevenTimeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartLastSevenTimes;

  /**
   * Whatever view carries rl_last_week_sleep_trend must be a RelativeLayout. findChildViewById's
   * generic result is assigned to this type in bind, so any other view type fails there with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlLastWeekSleepTrend;

  @NonNull
  public final TextView tvTrendTitle;

  private ViewLastSevenTimeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartLastSevenTimes,
      @NonNull RelativeLayout rlLastWeekSleepTrend,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.chartLastSevenTimes = chartLastSevenTimes;
    this.rlLastWeekSleepTrend = rlLastWeekSleepTrend;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout's LinearLayout. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_last_seven_time_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is chart, trend container, then title. With the chart present and
    // rl_last_week_sleep_trend absent, id still holds that container's id when the block is left.
    missingId: {
      id = R.id.chart_last_seven_times;
      CrpBarChart chartLastSevenTimes = ViewBindings.findChildViewById(rootView, id);
      if (chartLastSevenTimes == null) {
        break missingId;
      }

      id = R.id.rl_last_week_sleep_trend;
      RelativeLayout rlLastWeekSleepTrend = ViewBindings.findChildViewById(rootView, id);
      if (rlLastWeekSleepTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ViewLastSevenTimeRecordBinding((LinearLayout) rootView, chartLastSevenTimes, rlLastWeekSleepTrend, tvTrendTitle);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
