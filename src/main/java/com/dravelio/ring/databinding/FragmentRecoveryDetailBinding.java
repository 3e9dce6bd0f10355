/*
 * Declares the recovery detail screen's view references and two bindable sleep models, and offers
 * static factories that inflate or bind the fragment_recovery_detail layout through
 * DataBindingUtil. A concrete subclass passes every view to the constructor, which stores each in
 * a final field, and that subclass supplies the model setters. Included layouts appear as nested
 * binding objects rather than plain views, so their own views are reached through those objects.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and call the component-taking versions.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.health.recovery.ScrollViewWithMaxHeight;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

/**
 * Extends ViewDataBinding, which tracks dirty state and schedules rebinds; the abstract setters
 * here leave the dirty-bit handling to the subclass.
 */
public abstract class FragmentRecoveryDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivRestHeartTips;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llBedTime;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llHrv;

  @NonNull
  public final LinearLayout llRecoveryComment;

  @NonNull
  public final LinearLayout llSleepQualityGomore;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Binding of an included layout, not a view; the subclass registers it as a contained binding so
   * its changes reach this binding.
   */
  @NonNull
  public final ItemRecoveryActivityBinding recoveryActivity;

  @NonNull
  public final CirclesProgressChart recoveryProgressChart;

  @NonNull
  public final ItemRecoveryRestHeartBinding recoveryRestHeart;

  /**
   * Also a nested binding, but the subclass builds it with ItemRecoverySleepBinding.bind on the
   * plain view in slot 2 instead of receiving it as an include.
   */
  @NonNull
  public final ItemRecoverySleepBinding recoverySleep;

  @NonNull
  public final ItemRecoverySleepRatioBinding recoverySleepRatio;

  @NonNull
  public final ScrollViewWithMaxHeight svRecoveryDesc;

  @NonNull
  public final TextView tvActivityGoal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAiInfo;

  @NonNull
  public final TextView tvHeartAvg;

  @NonNull
  public final TextView tvHeartBpm;

  @NonNull
  public final TextView tvHeartGrade;

  @NonNull
  public final TextView tvHeartTitle;

  @NonNull
  public final TextView tvHrvAvg;

  @NonNull
  public final TextView tvHrvBpm;

  @NonNull
  public final TextView tvHrvGrade;

  @NonNull
  public final TextView tvHrvTitle;

  @NonNull
  public final TextView tvRecoveryDesc;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvRecoveryTitle;

  @NonNull
  public final TextView tvRecoveryValue;

  @NonNull
  public final TextView tvSleepQualityGrade;

  @NonNull
  public final TextView tvSleepQualityScore;

  @NonNull
  public final TextView tvSleepQualityTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setter can write it; the getter below only reads it back.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the subclass passes 3, one per child binding it watches.
   */
  protected FragmentRecoveryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRestHeartTips, LinearLayout linearLayout2,
      LinearLayout llBedTime, LinearLayout llHeart, LinearLayout llHrv,
      LinearLayout llRecoveryComment, LinearLayout llSleepQualityGomore, NestedScrollView nsvContent,
      ItemRecoveryActivityBinding recoveryActivity, CirclesProgressChart recoveryProgressChart,
      ItemRecoveryRestHeartBinding recoveryRestHeart, ItemRecoverySleepBinding recoverySleep,
      ItemRecoverySleepRatioBinding recoverySleepRatio,
      ScrollViewWithMaxHeight svRecoveryDesc, TextView tvActivityGoal, TextView tvActivitySteps,
      TextView tvActivityTitle, TextView tvAiInfo, TextView tvHeartAvg, TextView tvHeartBpm,
      TextView tvHeartGrade, TextView tvHeartTitle, TextView tvHrvAvg, TextView tvHrvBpm,
      TextView tvHrvGrade, TextView tvHrvTitle, TextView tvRecoveryDesc, TextView tvRecoveryScore,
      TextView tvRecoveryTitle, TextView tvRecoveryValue, TextView tvSleepQualityGrade,
      TextView tvSleepQualityScore, TextView tvSleepQualityTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRestHeartTips = ivRestHeartTips;
    this.linearLayout2 = linearLayout2;
    this.llBedTime = llBedTime;
    this.llHeart = llHeart;
    this.llHrv = llHrv;
    this.llRecoveryComment = llRecoveryComment;
    this.llSleepQualityGomore = llSleepQualityGomore;
    this.nsvContent = nsvContent;
    this.recoveryActivity = recoveryActivity;
    this.recoveryProgressChart = recoveryProgressChart;
    this.recoveryRestHeart = recoveryRestHeart;
    this.recoverySleep = recoverySleep;
    this.recoverySleepRatio = recoverySleepRatio;
    this.svRecoveryDesc = svRecoveryDesc;
    this.tvActivityGoal = tvActivityGoal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAiInfo = tvAiInfo;
    this.tvHeartAvg = tvHeartAvg;
    this.tvHeartBpm = tvHeartBpm;
    this.tvHeartGrade = tvHeartGrade;
    this.tvHeartTitle = tvHeartTitle;
    this.tvHrvAvg = tvHrvAvg;
    this.tvHrvBpm = tvHrvBpm;
    this.tvHrvGrade = tvHrvGrade;
    this.tvHrvTitle = tvHrvTitle;
    this.tvRecoveryDesc = tvRecoveryDesc;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvRecoveryTitle = tvRecoveryTitle;
    this.tvRecoveryValue = tvRecoveryValue;
    this.tvSleepQualityGrade = tvSleepQualityGrade;
    this.tvSleepQualityScore = tvSleepQualityScore;
    this.tvSleepQualityTitle = tvSleepQualityTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass decides which dirty bits and notifications a new model triggers.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then defers to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; when false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_recovery_detail and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FragmentRecoveryDetailBinding>inflateInternal(inflater, R.layout.fragment_recovery_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields an unattached root with no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentRecoveryDetailBinding>inflateInternal(inflater, R.layout.fragment_recovery_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_recovery_detail layout, since that layout id is what
   * the lookup below uses.
   */
  public static FragmentRecoveryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view to a binding for the given layout id; the cast assumes that
    // layout produced this type.
    return (FragmentRecoveryDetailBinding)bind(component, view, R.layout.fragment_recovery_detail);
  }
}
