/*
 * Binds the dialog_tips_sleep_body_clock layout: a FrameLayout root holding five required
 * TextViews and one plain View. inflate produces the tree and bind resolves the six children by
 * id, building the holder through the private constructor only after all are found. Any missing id
 * is reported by name in a NullPointerException, so a layout change that drops or renames one of
 * these ids fails at binding time.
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

public final class DialogTipsSleepBodyClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvDescription1;

  @NonNull
  public final TextView tvTvDescription1Title;

  @NonNull
  public final TextView tvTvDescription2;

  @NonNull
  public final TextView tvTvDescription2Title;

  @NonNull
  public final View viewClose;

  /**
   * Fields are assigned exactly as passed; bind guarantees none is null.
   */
  private DialogTipsSleepBodyClockBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTvDescription1, @NonNull TextView tvTvDescription1Title,
      @NonNull TextView tvTvDescription2, @NonNull TextView tvTvDescription2Title,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTvDescription1 = tvTvDescription1;
    this.tvTvDescription1Title = tvTvDescription1Title;
    this.tvTvDescription2 = tvTvDescription2;
    this.tvTvDescription2Title = tvTvDescription2Title;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the call returns the root of this layout, which bind needs, even when
    // the root is attached to parent below.
    View root = inflater.inflate(R.layout.dialog_tips_sleep_body_clock, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsSleepBodyClockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical id order; if tv_tv_description_1_title and view_close were
      // both missing, the message would name tv_tv_description_1_title, the earlier of the two.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after all six lookups succeed.
      return new DialogTipsSleepBodyClockBinding((FrameLayout) rootView, tvTitle, tvTvDescription1,
          tvTvDescription1Title, tvTvDescription2, tvTvDescription2Title, viewClose);
    }
    // getResourceName turns the failing numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
