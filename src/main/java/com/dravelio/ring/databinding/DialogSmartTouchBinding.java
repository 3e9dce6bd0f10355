/*
 * Binds the dialog_smart_touch layout, which has a RelativeLayout root, to a border view, an OK
 * button, a RecyclerView list and a title text. inflate builds the tree and passes it to bind.
 * bind checks each child by ID in a fixed order and either returns the holder or throws, naming
 * the first missing resource.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogSmartTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rcvSmartTouchList;

  @NonNull
  public final TextView tvSmartTouch;

  private DialogSmartTouchBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Button btnOk, @NonNull RecyclerView rcvSmartTouchList,
      @NonNull TextView tvSmartTouch) {
    this.rootView = rootView;
    this.border = border;
    this.btnOk = btnOk;
    this.rcvSmartTouchList = rcvSmartTouchList;
    this.tvSmartTouch = tvSmartTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating, so attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_smart_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartTouchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.border;
      // border is typed as plain View, so any view type with this ID passes. Only its absence
      // fails.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rcv_smart_touch_list;
      // The list must be a RecyclerView or a subclass. The holder does not set an adapter or
      // layout manager; the dialog code must do that.
      RecyclerView rcvSmartTouchList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSmartTouchList == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch;
      TextView tvSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouch == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked last, after all four children were found.
      return new DialogSmartTouchBinding((RelativeLayout) rootView, border, btnOk,
          rcvSmartTouchList, tvSmartTouch);
    }
    // id names the lookup that failed. If rcv_smart_touch_list is missing, for example,
    // tv_smart_touch is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
