/*
 * Binds the dialog_tips_sleep_quality layout, which carries a title, four numbered description
 * texts each paired with its own title text, and a close view. inflate creates the tree under the
 * optional parent and passes it to bind. bind resolves all ten views one by one in a fixed order
 * and builds the holder only once every lookup has succeeded. Any absent view stops binding at
 * that point with a NullPointerException naming its id, so a caller gets either a fully populated
 * binding or none at all.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogTipsSleepQualityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The description fields come in pairs, the body text and its ...Title text, matched by the
   * digit in the ids tv_tv_description_N and tv_tv_description_N_title.
   */
  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final TextView tvTvDescription1Title;

  @NonNull
  public final TextView tvTvDescription2;

  @NonNull
  public final TextView tvTvDescription2Title;

  @NonNull
  public final TextView tvTvDescription3;

  @NonNull
  public final TextView tvTvDescription3Title;

  @NonNull
  public final TextView tvTvDescription4;

  @NonNull
  public final TextView tvTvDescription4Title;

  @NonNull
  public final View viewClose;

  /**
   * Private, so holders are created only through bind, after every view has been found.
   */
  private DialogTipsSleepQualityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull TextView tvTvDescription1Title,
      @NonNull TextView tvTvDescription2, @NonNull TextView tvTvDescription2Title,
      @NonNull TextView tvTvDescription3, @NonNull TextView tvTvDescription3Title,
      @NonNull TextView tvTvDescription4, @NonNull TextView tvTvDescription4Title,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.tvTvDescription1Title = tvTvDescription1Title;
    this.tvTvDescription2 = tvTvDescription2;
    this.tvTvDescription2Title = tvTvDescription2Title;
    this.tvTvDescription3 = tvTvDescription3;
    this.tvTvDescription3Title = tvTvDescription3Title;
    this.tvTvDescription4 = tvTvDescription4;
    this.tvTvDescription4Title = tvTvDescription4Title;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsSleepQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. That way the returned root is
    // the inflated layout itself, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_tips_sleep_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsSleepQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow the constructor's order, so when several views are absent, the earliest in
    // this list decides the reported id. For example, if tv_tv_description_2 and view_close are
    // both missing, tv_tv_description_2 is reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id that is not a TextView throws
      // ClassCastException at the assignment rather than returning null.
      id = R.id.tv_tv_description_1;
      TextView tvTvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_1_title;
      TextView tvTvDescription1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription1Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2;
      TextView tvTvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_2_title;
      TextView tvTvDescription2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription2Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_3;
      TextView tvTvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_3_title;
      TextView tvTvDescription3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription3Title == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_4;
      TextView tvTvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription4 == null) {
        break missingId;
      }

      id = R.id.tv_tv_description_4_title;
      TextView tvTvDescription4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDescription4Title == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // A rootView of another ViewGroup type fails this cast with ClassCastException even when
      // every child was found.
      return new DialogTipsSleepQualityBinding((FrameLayout) rootView, tvTitle, tvTvDescription1,
          tvTvDescription1Title, tvTvDescription2, tvTvDescription2Title, tvTvDescription3,
          tvTvDescription3Title, tvTvDescription4, tvTvDescription4Title, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
