/*
 * Binds the HRV statistics screen in the same way: a LinearLayout root with a dark app bar, a tab
 * bar and a ViewPager2. After inflate has built the tree, bind finds each of these by ID and holds
 * it in a final field. Lookups run in a fixed order, and the first absent view aborts the bind
 * with an exception.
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

public final class ActivityHrvDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarDarkBinding barTitle;

  /**
   * bind fills this from R.id.ll_heart_rate, the same ID the heart-rate screen's binding uses.
   */
  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final TabLayout tabHrvBar;

  @NonNull
  public final ViewPager2 vpHrvStatisticsContent;

  private ActivityHrvDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarDarkBinding barTitle, @NonNull LinearLayout llHeartRate,
      @NonNull TabLayout tabHrvBar, @NonNull ViewPager2 vpHrvStatisticsContent) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.llHeartRate = llHeartRate;
    this.tabHrvBar = tabHrvBar;
    this.vpHrvStatisticsContent = vpHrvStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the result is unattached;
    // getRoot gives the view to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hrv_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrvDataStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Falling out of this block through break skips the constructor call and reaches the throw, so
    // a partly filled binding is never returned.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      LayoutAppbarDarkBinding binding_barTitle = LayoutAppbarDarkBinding.bind(barTitle);

      id = R.id.ll_heart_rate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.tab_hrv_bar;
      TabLayout tabHrvBar = ViewBindings.findChildViewById(rootView, id);
      if (tabHrvBar == null) {
        break missingId;
      }

      id = R.id.vp_hrv_statistics_content;
      // ViewBindings.findChildViewById returns null when no descendant has the ID, which is the
      // case each check here handles.
      ViewPager2 vpHrvStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHrvStatisticsContent == null) {
        break missingId;
      }

      return new ActivityHrvDataStatisticsBinding((LinearLayout) rootView, binding_barTitle,
          llHeartRate, tabHrvBar, vpHrvStatisticsContent);
    }
    // For example, with every view present except the pager, the last assignment left id at
    // R.id.vp_hrv_statistics_content, and that resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
