/*
 * Binds the dialog_tips_stressed layout, whose root is a LinearLayout rather than a FrameLayout,
 * to a holder of thirteen child views. These are the CardViewAnyRadius container, the postscript
 * CardView, three LinearLayout sections, seven TextViews and the close view. inflate builds the
 * tree and delegates to bind, which resolves the children one by one in field order and throws
 * NullPointerException on the first absent id. The constructor is private and every field final,
 * so the holder exists only after all thirteen lookups succeed.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.CardViewAnyRadius;
import com.nova.ring.R;

public final class DialogTipsStressedBinding implements ViewBinding {
  /**
   * Unlike the other dialog tips bindings in this package, the root is a LinearLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom card type from the app's common component package; the view with id cdr_stressed_tips
   * must be that class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final CardViewAnyRadius cdrStressedTips;

  @NonNull
  public final TextView exhaleContext;

  /**
   * Typed as CardView; the view with id iv_postscript must be a CardView for bind to succeed.
   */
  @NonNull
  public final CardView ivPostscript;

  @NonNull
  public final LinearLayout llExhale;

  @NonNull
  public final LinearLayout llInhale;

  @NonNull
  public final LinearLayout llPosture;

  @NonNull
  public final TextView meditationLocalClassStressedPostscriptSubtitle1;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvMeditationLocalClassStressedInhaleSubtitle;

  @NonNull
  public final TextView tvPostscript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  private DialogTipsStressedBinding(@NonNull LinearLayout rootView,
      @NonNull CardViewAnyRadius cdrStressedTips, @NonNull TextView exhaleContext,
      @NonNull CardView ivPostscript, @NonNull LinearLayout llExhale, @NonNull LinearLayout llInhale,
      @NonNull LinearLayout llPosture,
      @NonNull TextView meditationLocalClassStressedPostscriptSubtitle1,
      @NonNull TextView tvBreathing, @NonNull TextView tvBreathingContext,
      @NonNull TextView tvMeditationLocalClassStressedInhaleSubtitle,
      @NonNull TextView tvPostscript, @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.cdrStressedTips = cdrStressedTips;
    this.exhaleContext = exhaleContext;
    this.ivPostscript = ivPostscript;
    this.llExhale = llExhale;
    this.llInhale = llInhale;
    this.llPosture = llPosture;
    this.meditationLocalClassStressedPostscriptSubtitle1 = meditationLocalClassStressedPostscriptSubtitle1;
    this.tvBreathing = tvBreathing;
    this.tvBreathingContext = tvBreathingContext;
    this.tvMeditationLocalClassStressedInhaleSubtitle = tvMeditationLocalClassStressedInhaleSubtitle;
    this.tvPostscript = tvPostscript;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsStressedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsStressedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params of the root come from parent when one is given, while attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_tips_stressed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsStressedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets every failed lookup share one exit. Because id always holds the
    // lookup just attempted, the message after the block names the missing view.
    missingId: {
      id = R.id.cdr_stressed_tips;
      // The generic lookup casts to the declared type at assignment, so a view with this id of
      // another class raises ClassCastException instead of reaching the null check.
      CardViewAnyRadius cdrStressedTips = ViewBindings.findChildViewById(rootView, id);
      if (cdrStressedTips == null) {
        break missingId;
      }

      id = R.id.exhale_context;
      TextView exhaleContext = ViewBindings.findChildViewById(rootView, id);
      if (exhaleContext == null) {
        break missingId;
      }

      id = R.id.iv_postscript;
      CardView ivPostscript = ViewBindings.findChildViewById(rootView, id);
      if (ivPostscript == null) {
        break missingId;
      }

      id = R.id.ll_exhale;
      LinearLayout llExhale = ViewBindings.findChildViewById(rootView, id);
      if (llExhale == null) {
        break missingId;
      }

      id = R.id.ll_inhale;
      LinearLayout llInhale = ViewBindings.findChildViewById(rootView, id);
      if (llInhale == null) {
        break missingId;
      }

      id = R.id.ll_posture;
      LinearLayout llPosture = ViewBindings.findChildViewById(rootView, id);
      if (llPosture == null) {
        break missingId;
      }

      id = R.id.meditation_local_class_stressed_postscript_subtitle1;
      TextView meditationLocalClassStressedPostscriptSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (meditationLocalClassStressedPostscriptSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_breathing;
      TextView tvBreathing = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathing == null) {
        break missingId;
      }

      id = R.id.tv_breathing_context;
      TextView tvBreathingContext = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathingContext == null) {
        break missingId;
      }

      id = R.id.tv_meditation_local_class_stressed_inhale_subtitle;
      TextView tvMeditationLocalClassStressedInhaleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationLocalClassStressedInhaleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_postscript;
      TextView tvPostscript = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind on a view with another root type throws
      // ClassCastException after all lookups pass.
      return new DialogTipsStressedBinding((LinearLayout) rootView, cdrStressedTips, exhaleContext,
          ivPostscript, llExhale, llInhale, llPosture, meditationLocalClassStressedPostscriptSubtitle1,
          tvBreathing, tvBreathingContext, tvMeditationLocalClassStressedInhaleSubtitle,
          tvPostscript, tvTitle, viewClose);
    }
    // If, say, only ll_posture is absent, the five earlier lookups succeed, id is R.id.ll_posture,
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
