/*
 * Binds the fragment_physiological_guide_setting layout with view binding: three LinearLayouts and
 * three TextViews found under a LinearLayout root and held as public final fields. inflate
 * inflates detached, attaches by hand when asked and always ends in bind. bind looks the six views
 * up in a fixed order and throws a NullPointerException naming the first one that is absent, so a
 * returned instance had every lookup succeed.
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

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class FragmentPhysiologicalGuideSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDorlaLor;

  @NonNull
  public final LinearLayout llPhysiologicalLast;

  @NonNull
  public final LinearLayout llPhysiologicalMenstrual;

  @NonNull
  public final TextView tvDorlaLorDays;

  @NonNull
  public final TextView tvPhysiologicalLastDays;

  @NonNull
  public final TextView tvPhysiologicalMenstrualDays;

  /**
   * Private, so instances come only from bind, after all six lookups succeed.
   */
  private FragmentPhysiologicalGuideSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDorlaLor,
      @NonNull LinearLayout llPhysiologicalLast,
      @NonNull LinearLayout llPhysiologicalMenstrual,
      @NonNull TextView tvDorlaLorDays,
      @NonNull TextView tvPhysiologicalLastDays,
      @NonNull TextView tvPhysiologicalMenstrualDays) {
    this.rootView = rootView;
    this.llDorlaLor = llDorlaLor;
    this.llPhysiologicalLast = llPhysiologicalLast;
    this.llPhysiologicalMenstrual = llPhysiologicalMenstrual;
    this.tvDorlaLorDays = tvDorlaLorDays;
    this.tvPhysiologicalLastDays = tvPhysiologicalLastDays;
    this.tvPhysiologicalMenstrualDays = tvPhysiologicalMenstrualDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true addView is called
    // on it, so it must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_physiological_guide_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysiologicalGuideSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The three LinearLayouts are checked before the three TextViews, so if a row and a text are
    // both absent, the row's id is the one reported.
    missingId: {
      id = R.id.ll_dorla_lor;
      LinearLayout llDorlaLor = ViewBindings.findChildViewById(rootView, id);
      if (llDorlaLor == null) {
        break missingId;
      }

      id = R.id.ll_physiological_last;
      LinearLayout llPhysiologicalLast = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalLast == null) {
        break missingId;
      }

      id = R.id.ll_physiological_menstrual;
      LinearLayout llPhysiologicalMenstrual = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalMenstrual == null) {
        break missingId;
      }

      // id is reassigned before each lookup, which is what lets the exception after the block name
      // the view that failed.
      id = R.id.tv_dorla_lor_days;
      TextView tvDorlaLorDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDorlaLorDays == null) {
        break missingId;
      }

      id = R.id.tv_physiological_last_days;
      TextView tvPhysiologicalLastDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalLastDays == null) {
        break missingId;
      }

      id = R.id.tv_physiological_menstrual_days;
      TextView tvPhysiologicalMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalMenstrualDays == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // six children exist.
      return new FragmentPhysiologicalGuideSettingBinding((LinearLayout) rootView, llDorlaLor, llPhysiologicalLast, llPhysiologicalMenstrual, tvDorlaLorDays, tvPhysiologicalLastDays, tvPhysiologicalMenstrualDays);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
