/*
 * Holds typed references to the views of the card_activity_seven_goals_new layout: a circles
 * progress chart, a steps icon, a recycler list and four text views. Callers get an instance
 * either from inflate, which parses the layout and passes its root to bind, or from bind on an
 * already inflated view. bind resolves all seven children once and fails fast if any is absent, so
 * every public field is non-null afterwards. The root is exposed through getRoot for adding to a
 * view hierarchy.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class CardActivitySevenGoalsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclesProgressChart activityProgress;

  @NonNull
  public final ImageView ivActivitySteps;

  @NonNull
  public final RecyclerView rcvLastSevenGoals;

  @NonNull
  public final TextView tvActivityGrade;

  @NonNull
  public final TextView tvActivityKcal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityTime;

  private CardActivitySevenGoalsNewBinding(@NonNull LinearLayout rootView,
      @NonNull CirclesProgressChart activityProgress, @NonNull ImageView ivActivitySteps,
      @NonNull RecyclerView rcvLastSevenGoals, @NonNull TextView tvActivityGrade,
      @NonNull TextView tvActivityKcal, @NonNull TextView tvActivitySteps,
      @NonNull TextView tvActivityTime) {
    this.rootView = rootView;
    this.activityProgress = activityProgress;
    this.ivActivitySteps = ivActivitySteps;
    this.rcvLastSevenGoals = rcvLastSevenGoals;
    this.tvActivityGrade = tvActivityGrade;
    this.tvActivityKcal = tvActivityKcal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityTime = tvActivityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivitySevenGoalsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivitySevenGoalsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false keeps the returned view
    // the card root that bind expects; attaching happens afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_activity_seven_goals_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivitySevenGoalsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view; because id is assigned before
    // every search, the exception after the block names that view, e.g. a layout lacking
    // tv_activity_kcal reports that ID even though four earlier views were found.
    missingId: {
      id = R.id.activity_progress;
      CirclesProgressChart activityProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityProgress == null) {
        break missingId;
      }

      id = R.id.iv_activity_steps;
      ImageView ivActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (ivActivitySteps == null) {
        break missingId;
      }

      id = R.id.rcv_last_seven_goals;
      RecyclerView rcvLastSevenGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvLastSevenGoals == null) {
        break missingId;
      }

      id = R.id.tv_activity_grade;
      TextView tvActivityGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGrade == null) {
        break missingId;
      }

      id = R.id.tv_activity_kcal;
      TextView tvActivityKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityKcal == null) {
        break missingId;
      }

      id = R.id.tv_activity_steps;
      TextView tvActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySteps == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CardActivitySevenGoalsNewBinding((LinearLayout) rootView, activityProgress,
          ivActivitySteps, rcvLastSevenGoals, tvActivityGrade, tvActivityKcal, tvActivitySteps,
          tvActivityTime);
    }
    // getResourceName yields the package:type/name form of the ID, so the message points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
