/*
 * Declares the data-binding contract for the fragment_daily_tag_detail layout. It exposes the done
 * button, five tag flow layouts, diary text box, mood image, slider, text views and scroll root as
 * final fields. The class name differs from the layout name, so a search by layout file must use
 * fragment_daily_tag_detail. All inflate overloads and both bind overloads hand that layout id to
 * ViewDataBinding and cast the result. This class declares no layout variables, so nothing has to
 * be set before binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.litao.slider.NiftySlider;
import com.dravelio.ring.common.component.ZenneVikFlowLayout;
import com.nova.ring.R;

public abstract class FragmentZenneVikDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button zenneVikAddDone;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeEat;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeEntertainment;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeExercise;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeFeelings;

  @NonNull
  public final ZenneVikFlowLayout dailyTagsTypeSymptoms;

  @NonNull
  public final EditText etDailyUserDairy;

  @NonNull
  public final ImageView ivDailyMood;

  @NonNull
  public final LinearLayout llMoodGrade;

  @NonNull
  public final NiftySlider moodSlider;

  /**
   * The implementing class fills this from slot 0 of the mapped views, which is the layout root.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvDailyMood;

  @NonNull
  public final TextView tvZenneVikInfo;

  @NonNull
  public final TextView tvMoodTitle;

  /**
   * Parameter order here is the order the implementing class must follow when casting its mapped
   * views. Swapping two entries of the same type, such as the flow layouts, would still compile
   * but would wire the wrong view.
   */
  protected FragmentZenneVikDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button zenneVikAddDone, ZenneVikFlowLayout dailyTagsTypeEat,
      ZenneVikFlowLayout dailyTagsTypeEntertainment, ZenneVikFlowLayout dailyTagsTypeExercise,
      ZenneVikFlowLayout dailyTagsTypeFeelings, ZenneVikFlowLayout dailyTagsTypeSymptoms,
      EditText etDailyUserDairy, ImageView ivDailyMood, LinearLayout llMoodGrade,
      NiftySlider moodSlider, NestedScrollView nsvContent, TextView tvDailyMood,
      TextView tvZenneVikInfo, TextView tvMoodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zenneVikAddDone = zenneVikAddDone;
    this.dailyTagsTypeEat = dailyTagsTypeEat;
    this.dailyTagsTypeEntertainment = dailyTagsTypeEntertainment;
    this.dailyTagsTypeExercise = dailyTagsTypeExercise;
    this.dailyTagsTypeFeelings = dailyTagsTypeFeelings;
    this.dailyTagsTypeSymptoms = dailyTagsTypeSymptoms;
    this.etDailyUserDairy = etDailyUserDairy;
    this.ivDailyMood = ivDailyMood;
    this.llMoodGrade = llMoodGrade;
    this.moodSlider = moodSlider;
    this.nsvContent = nsvContent;
    this.tvDailyMood = tvDailyMood;
    this.tvZenneVikInfo = tvZenneVikInfo;
    this.tvMoodTitle = tvMoodTitle;
  }

  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_daily_tag_detail under root, attaching it only when attachToRoot is set.
    return ViewDataBinding.<FragmentZenneVikDetailBinding>inflateInternal(inflater, R.layout.fragment_daily_tag_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with no parent and no attach; the caller places the root view itself.
    return ViewDataBinding.<FragmentZenneVikDetailBinding>inflateInternal(inflater, R.layout.fragment_daily_tag_detail, null, false, component);
  }

  public static FragmentZenneVikDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZenneVikDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of an existing view under this layout id; the cast
    // assumes the view was inflated from fragment_daily_tag_detail.
    return (FragmentZenneVikDetailBinding)bind(component, view, R.layout.fragment_daily_tag_detail);
  }
}
