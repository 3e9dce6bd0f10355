/*
 * Gives typed access to the activity_calendar_history layout: a LinearLayout root holding a
 * toolbar, its title text and a RecyclerView of history entries. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind finds the three children
 * by id and fails with NullPointerException on the first absent one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityCalendarHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvHistoryCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityCalendarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvHistoryCalendar, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rcvHistoryCalendar = rcvHistoryCalendar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent's LayoutParams type be used for the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.activity_calendar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order recycler, toolbar, title. If both toolbar and tv_toolbar_title are
    // missing, only toolbar is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.rcv_history_calendar;
      RecyclerView rcvHistoryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityCalendarHistoryBinding((LinearLayout) rootView, rcvHistoryCalendar,
          toolbar, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
