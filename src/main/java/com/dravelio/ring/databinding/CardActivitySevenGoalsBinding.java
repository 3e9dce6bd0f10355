/*
 * Wraps the inflated card_activity_seven_goals layout, whose root must be a LinearLayout, and
 * holds typed references to its progress chart, its recycler list and a nested binding for the
 * included sub-layout. Either inflate overload parses the layout and hands the root to bind, which
 * looks up every required child by ID once, so callers read the public fields instead of searching
 * the view tree themselves.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

public final class CardActivitySevenGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclesProgressChart circlesProgressChart;

  @NonNull
  public final LayoutActivityImportantDataBinding included;

  @NonNull
  public final RecyclerView rcvLastSevenGoals;

  private CardActivitySevenGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull CirclesProgressChart circlesProgressChart,
      @NonNull LayoutActivityImportantDataBinding included,
      @NonNull RecyclerView rcvLastSevenGoals) {
    this.rootView = rootView;
    this.circlesProgressChart = circlesProgressChart;
    this.included = included;
    this.rcvLastSevenGoals = rcvLastSevenGoals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActivitySevenGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActivitySevenGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false
    // so the inflated card itself, not the parent, is returned and bound. With attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.card_activity_seven_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActivitySevenGoalsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view, which becomes the resource name in the exception; later lookups are skipped.
    missingId: {
      id = R.id.circlesProgressChart;
      CirclesProgressChart circlesProgressChart = ViewBindings.findChildViewById(rootView, id);
      if (circlesProgressChart == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included sub-layout is bound by its own binding class, so its children are resolved
      // from the included view rather than from rootView.
      LayoutActivityImportantDataBinding binding_included = LayoutActivityImportantDataBinding.bind(included);

      id = R.id.rcv_last_seven_goals;
      RecyclerView rcvLastSevenGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvLastSevenGoals == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CardActivitySevenGoalsBinding((LinearLayout) rootView, circlesProgressChart,
          binding_included, rcvLastSevenGoals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
