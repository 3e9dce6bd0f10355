/*
 * Binds the item_activity_records layout to typed fields: a CirclesProgressChart, a chart
 * container, a day label and a plain View. bind looks up four required children by ID and reuses
 * the root as llActivityRecords. The private constructor only stores the results, so every
 * instance holds non-null references. inflate creates the layout and hands it to bind, and a
 * caller with an existing root can call bind directly. A missing child ends binding with a
 * NullPointerException that names the missing ID.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class ItemActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclesProgressChart circlesProgressChart;

  /**
   * This holds the same object as rootView, because bind assigns the cast root here and does not
   * look up a child.
   */
  @NonNull
  public final ConstraintLayout llActivityRecords;

  @NonNull
  public final LinearLayout llActivityRecordsChart;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewActivityRecords;

  private ItemActivityRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclesProgressChart circlesProgressChart,
      @NonNull ConstraintLayout llActivityRecords,
      @NonNull LinearLayout llActivityRecordsChart, @NonNull TextView tvDay,
      @NonNull View viewActivityRecords) {
    this.rootView = rootView;
    this.circlesProgressChart = circlesProgressChart;
    this.llActivityRecords = llActivityRecords;
    this.llActivityRecordsChart = llActivityRecordsChart;
    this.tvDay = tvDay;
    this.viewActivityRecords = viewActivityRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early means a lookup failed. id then still holds that lookup's ID, which
    // the code after the block reports.
    missingId: {
      id = R.id.circlesProgressChart;
      CirclesProgressChart circlesProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressChart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gives ClassCastException here. It does not go
      // through the missing-ID path.
      ConstraintLayout llActivityRecords = (ConstraintLayout) rootView;

      id = R.id.ll_activity_records_chart;
      LinearLayout llActivityRecordsChart = ViewBindings.findChildViewById(rootView, id);
      if (llActivityRecordsChart == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_activity_records;
      View viewActivityRecords = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityRecords == null) {
        break missingId;
      }

      return new ItemActivityRecordsBinding((ConstraintLayout) rootView, circlesProgressChart,
          llActivityRecords, llActivityRecordsChart, tvDay, viewActivityRecords);
    }
    // getResourceName yields a name such as package:id/tv_day, and the name becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
