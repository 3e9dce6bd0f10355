/*
 * Binds the today nap item layout to typed fields: hour, minutes and period labels plus a
 * LinearLayout, all under a FrameLayout root. The inflate overloads inflate the layout and always
 * hand the new root to bind. bind resolves the four children by id and throws if any is missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemTodaySleepNapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeNapHour;

  @NonNull
  public final TextView homeNapMinutes;

  @NonNull
  public final TextView homeNapPeriod;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemTodaySleepNapBinding(@NonNull FrameLayout rootView, @NonNull TextView homeNapHour,
      @NonNull TextView homeNapMinutes, @NonNull TextView homeNapPeriod,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.homeNapHour = homeNapHour;
    this.homeNapMinutes = homeNapMinutes;
    this.homeNapPeriod = homeNapPeriod;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaySleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaySleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives correct layout params while still
    // returning the item root itself.
    View root = inflater.inflate(R.layout.item_today_sleep_nap, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaySleepNapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hour, minutes, period, then LinearLayout; a break leaves id set to the failed
    // one, so only the first missing view is named.
    missingId: {
      id = R.id.home_nap_hour;
      TextView homeNapHour = ViewBindings.findChildViewById(rootView, id);
      if (homeNapHour == null) {
        break missingId;
      }

      id = R.id.home_nap_minutes;
      TextView homeNapMinutes = ViewBindings.findChildViewById(rootView, id);
      if (homeNapMinutes == null) {
        break missingId;
      }

      id = R.id.home_nap_period;
      TextView homeNapPeriod = ViewBindings.findChildViewById(rootView, id);
      if (homeNapPeriod == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This line is reached only when all four views were found, and the root must really be a
      // FrameLayout for the cast to succeed.
      return new ItemTodaySleepNapBinding((FrameLayout) rootView, homeNapHour, homeNapMinutes,
          homeNapPeriod, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
