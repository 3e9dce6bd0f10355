/*
 * Binds the fragment_pager layout with view binding, exposing its ViewPager2 vpStatisticsContent
 * beneath a LinearLayout root. Both inflate overloads inflate detached and then attach by hand if
 * asked, so construction always runs through bind. bind fails with a NullPointerException naming
 * the pager's resource when the pager is absent.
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

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  private FragmentPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpStatisticsContent) {
    this.rootView = rootView;
    this.vpStatisticsContent = vpStatisticsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the layout params without adding the
    // view; addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vp_statistics_content;
      ViewPager2 vpStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPagerBinding((LinearLayout) rootView, vpStatisticsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
