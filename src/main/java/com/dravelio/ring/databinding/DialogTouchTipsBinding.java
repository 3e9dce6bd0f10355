/*
 * Binds the dialog_touch_tips layout, a LinearLayout root with an ok text view and a tip text
 * view. inflate builds the tree, and bind finds both children by id, returning a binding only when
 * both exist and otherwise throwing with the missing id.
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
public final class DialogTouchTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSmartTouchTips;

  /**
   * Private; only bind constructs instances, after both views are found.
   */
  private DialogTouchTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOk,
      @NonNull TextView tvSmartTouchTips) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvSmartTouchTips = tvSmartTouchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_touch_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_tips;
      TextView tvSmartTouchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogTouchTipsBinding((LinearLayout) rootView, tvOk, tvSmartTouchTips);
    }
    // If tv_ok is missing, id is R.id.tv_ok and tv_smart_touch_tips is never looked up, so only
    // the first absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
