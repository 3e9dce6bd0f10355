/*
 * Wraps the dialog_tips_falling_asleep layout, whose root is a LinearLayout, in a holder with
 * sixteen required child views. Both inflate overloads end in bind, which resolves each child by
 * id in turn. Only when every lookup succeeds does it call the private constructor, so any
 * instance a caller gets has all fields set. The first id that cannot be found is turned into its
 * resource name and thrown as a NullPointerException.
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

public final class DialogTipsFallingAsleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardViewAnyRadius cvdFallingTips;

  @NonNull
  public final TextView exhaleContext;

  @NonNull
  public final CardView ivPostscript;

  @NonNull
  public final LinearLayout llExhale;

  @NonNull
  public final LinearLayout llInhale;

  @NonNull
  public final LinearLayout llPosture;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvBreathingContext;

  @NonNull
  public final TextView tvInhaleContext;

  @NonNull
  public final TextView tvPostscript;

  @NonNull
  public final TextView tvPostscriptContext1;

  @NonNull
  public final TextView tvPostscriptContext2;

  @NonNull
  public final TextView tvPostscriptContext3;

  @NonNull
  public final TextView tvPostscriptContext4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  /**
   * Private so that bind is the only way in; it stores the views it is given without checking
   * them.
   */
  private DialogTipsFallingAsleepBinding(@NonNull LinearLayout rootView,
      @NonNull CardViewAnyRadius cvdFallingTips, @NonNull TextView exhaleContext,
      @NonNull CardView ivPostscript, @NonNull LinearLayout llExhale,
      @NonNull LinearLayout llInhale, @NonNull LinearLayout llPosture, @NonNull TextView tvBreathing,
      @NonNull TextView tvBreathingContext, @NonNull TextView tvInhaleContext,
      @NonNull TextView tvPostscript, @NonNull TextView tvPostscriptContext1,
      @NonNull TextView tvPostscriptContext2, @NonNull TextView tvPostscriptContext3,
      @NonNull TextView tvPostscriptContext4, @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.cvdFallingTips = cvdFallingTips;
    this.exhaleContext = exhaleContext;
    this.ivPostscript = ivPostscript;
    this.llExhale = llExhale;
    this.llInhale = llInhale;
    this.llPosture = llPosture;
    this.tvBreathing = tvBreathing;
    this.tvBreathingContext = tvBreathingContext;
    this.tvInhaleContext = tvInhaleContext;
    this.tvPostscript = tvPostscript;
    this.tvPostscriptContext1 = tvPostscriptContext1;
    this.tvPostscriptContext2 = tvPostscriptContext2;
    this.tvPostscriptContext3 = tvPostscriptContext3;
    this.tvPostscriptContext4 = tvPostscriptContext4;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes from the XML are not applied and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent is, so the call returns the inflated root
    // itself, which is what bind needs; parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_tips_falling_asleep, parent, false);
    // Attaching by hand after inflation means a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsFallingAsleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of their names, the same order as the fields; if
      // iv_postscript and tv_title were both absent, the exception would name iv_postscript
      // because it is reached first.
      id = R.id.cvd_falling_tips;
      // findChildViewById is generic, so the result is cast to CardViewAnyRadius on assignment; a
      // view with this id but another class throws ClassCastException here instead of reaching the
      // null check.
      CardViewAnyRadius cvdFallingTips = ViewBindings.findChildViewById(rootView, id);
      if (cvdFallingTips == null) {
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

      id = R.id.tv_inhale_context;
      TextView tvInhaleContext = ViewBindings.findChildViewById(rootView, id);
      if (tvInhaleContext == null) {
        break missingId;
      }

      id = R.id.tv_postscript;
      TextView tvPostscript = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscript == null) {
        break missingId;
      }

      id = R.id.tv_postscript_context_1;
      TextView tvPostscriptContext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext1 == null) {
        break missingId;
      }

      id = R.id.tv_postscript_context_2;
      TextView tvPostscriptContext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext2 == null) {
        break missingId;
      }

      id = R.id.tv_postscript_context_3;
      TextView tvPostscriptContext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext3 == null) {
        break missingId;
      }

      id = R.id.tv_postscript_context_4;
      TextView tvPostscriptContext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostscriptContext4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      // Declared as plain View, so any view class with this id is accepted.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the root itself to be a
      // LinearLayout.
      return new DialogTipsFallingAsleepBinding((LinearLayout) rootView, cvdFallingTips,
          exhaleContext, ivPostscript, llExhale, llInhale, llPosture, tvBreathing,
          tvBreathingContext, tvInhaleContext, tvPostscript, tvPostscriptContext1,
          tvPostscriptContext2, tvPostscriptContext3, tvPostscriptContext4, tvTitle, viewClose);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
