/*
 * Binds the dialog_date_select layout: a RelativeLayout root with two text actions and a
 * WheelDatePicker. Inflation always goes through bind, which resolves the three children in order.
 * bind throws, naming the first one it cannot find, so a returned instance never holds a null
 * reference.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.nova.ring.R;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelDatePicker wpDate;

  private DialogDateSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull WheelDatePicker wpDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpDate = wpDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same path whether or not the view was attached, so bind sees the layout root, not the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. A break leaves it on the failing ID for the message after
    // the block.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_date;
      // The view at wp_date must be a WheelDatePicker or a subclass, otherwise assignment throws
      // ClassCastException.
      WheelDatePicker wpDate = ViewBindings.findChildViewById(rootView, id);
      if (wpDate == null) {
        break missingId;
      }

      // Casting fails if rootView is not a RelativeLayout.
      return new DialogDateSelectBinding((RelativeLayout) rootView, tvCancel, tvDone, wpDate);
    }
    // For example, if tv_done is absent, tv_cancel is found, id becomes tv_done's ID, and that
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
