/*
 * Binds the dialog_select_daily_tag layout to a holder with a done button, a ZenneVikFlowLayout of
 * tags, an inner LinearLayout, a title, and the FrameLayout root. Unlike its other fields,
 * flSelectDaily is not looked up by ID; it is the root view itself. inflate creates the tree and
 * calls bind, which checks each required child in turn. The first missing child ends binding with
 * an exception that names its resource.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.ZenneVikFlowLayout;
import com.nova.ring.R;

public final class DialogSelectZenneVikBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSelectDone;

  @NonNull
  public final ZenneVikFlowLayout dailyTags;

  @NonNull
  public final FrameLayout flSelectDaily;

  @NonNull
  public final LinearLayout llSelectTag;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectZenneVikBinding(@NonNull FrameLayout rootView,
      @NonNull Button btSelectDone, @NonNull ZenneVikFlowLayout dailyTags,
      @NonNull FrameLayout flSelectDaily, @NonNull LinearLayout llSelectTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSelectDone = btSelectDone;
    this.dailyTags = dailyTags;
    this.flSelectDaily = flSelectDaily;
    this.llSelectTag = llSelectTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectZenneVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectZenneVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is dialog_select_daily_tag, so edits to that file decide
    // which IDs bind must find.
    View root = inflater.inflate(R.layout.dialog_select_daily_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectZenneVikBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_select_done;
      Button btSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDone == null) {
        break missingId;
      }

      id = R.id.daily_tags;
      // dailyTags must be a ZenneVikFlowLayout or a subclass, or the assignment throws
      // ClassCastException.
      ZenneVikFlowLayout dailyTags = ViewBindings.findChildViewById(rootView, id);
      if (dailyTags == null) {
        break missingId;
      }

      // The root view itself is the fl_select_daily container.
      FrameLayout flSelectDaily = (FrameLayout) rootView;

      // This lookup comes after flSelectDaily is taken from the root. A root that is not a
      // FrameLayout therefore throws ClassCastException before ll_select_tag or tv_title is
      // checked.
      id = R.id.ll_select_tag;
      LinearLayout llSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and flSelectDaily are the same object, so getRoot() and the flSelectDaily field
      // return the same view.
      return new DialogSelectZenneVikBinding((FrameLayout) rootView, btSelectDone, dailyTags,
          flSelectDaily, llSelectTag, tvTitle);
    }
    // Only the four ID lookups can lead here. A failed root cast throws ClassCastException earlier
    // and never reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
