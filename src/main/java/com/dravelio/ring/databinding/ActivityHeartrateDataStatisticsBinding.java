/*
 * Binds the heart-rate statistics screen: a LinearLayout holding a dark app bar, a tab bar and a
 * ViewPager2 for the content pages. inflate builds the tree from the layout resource, and bind
 * resolves the four required children by ID into final fields. bind either returns a fully
 * populated binding or throws naming the first absent view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nova.ring.R;

public final class ActivityHeartrateDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar layout; bind gets it by calling LayoutAppbarDarkBinding.bind on the
   * included root.
   */
  @NonNull
  public final LayoutAppbarDarkBinding barTitle;

  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final TabLayout tabHeartRateBar;

  @NonNull
  public final ViewPager2 vpHeartRateStatisticsContent;

  private ActivityHeartrateDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarDarkBinding barTitle, @NonNull LinearLayout llHeartRate,
      @NonNull TabLayout tabHeartRateBar, @NonNull ViewPager2 vpHeartRateStatisticsContent) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.llHeartRate = llHeartRate;
    this.tabHeartRateBar = tabHeartRateBar;
    this.vpHeartRateStatisticsContent = vpHeartRateStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false builds matching layout params without attaching.
    // addView then attaches only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_heartrate_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartrateDataStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The app bar's own bind runs right after its root is found, so a problem inside it throws
      // before the tab bar and pager are looked up.
      LayoutAppbarDarkBinding binding_barTitle = LayoutAppbarDarkBinding.bind(barTitle);

      id = R.id.ll_heart_rate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.tab_heart_rate_bar;
      TabLayout tabHeartRateBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHeartRateBar == null) {
        break missingId;
      }

      id = R.id.vp_heart_rate_statistics_content;
      ViewPager2 vpHeartRateStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHeartRateStatisticsContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout with another root type fails
      // here with a ClassCastException after all lookups have passed.
      return new ActivityHeartrateDataStatisticsBinding((LinearLayout) rootView, binding_barTitle,
          llHeartRate, tabHeartRateBar, vpHeartRateStatisticsContent);
    }
    // id holds the ID assigned just before the failed lookup, for example R.id.tab_heart_rate_bar
    // when only the tab bar is absent. getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
