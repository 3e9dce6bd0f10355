/*
 * Wraps the item_smart_touch layout in an object with one typed field per child view, so callers
 * reach its check boxes, images, containers and labels without repeated ID lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds every child and throws
 * unless all fourteen are present, then calls the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The result holds view references only and keeps no other
 * state.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

/**
 * Every public view field is final and non-null once an instance exists, because bind throws
 * before reaching the constructor if any lookup fails.
 */
public final class ItemSmartTouchBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbTouchReadTypeLeft;

  @NonNull
  public final CheckBox cbTouchReadTypeUp;

  @NonNull
  public final CheckBox cbTouchType;

  @NonNull
  public final ImageView ivSmartTouch;

  @NonNull
  public final ImageView ivSmartTouchLeft;

  @NonNull
  public final ImageView ivSmartTouchRead;

  @NonNull
  public final ImageView ivSmartTouchUp;

  @NonNull
  public final LinearLayout llTouchRead;

  @NonNull
  public final RelativeLayout rlReadLeft;

  @NonNull
  public final RelativeLayout rlReadUp;

  @NonNull
  public final RelativeLayout rlTouchCommon;

  @NonNull
  public final TextView tvSmartTouchActive;

  @NonNull
  public final TextView tvSmartTouchType;

  @NonNull
  public final TextView tvSmartTouchTypeRead;

  /**
   * Private so instances come only from bind, which ensures each argument was found in the same
   * tree as rootView.
   */
  private ItemSmartTouchBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbTouchReadTypeLeft, @NonNull CheckBox cbTouchReadTypeUp,
      @NonNull CheckBox cbTouchType, @NonNull ImageView ivSmartTouch,
      @NonNull ImageView ivSmartTouchLeft, @NonNull ImageView ivSmartTouchRead,
      @NonNull ImageView ivSmartTouchUp, @NonNull LinearLayout llTouchRead,
      @NonNull RelativeLayout rlReadLeft, @NonNull RelativeLayout rlReadUp,
      @NonNull RelativeLayout rlTouchCommon, @NonNull TextView tvSmartTouchActive,
      @NonNull TextView tvSmartTouchType, @NonNull TextView tvSmartTouchTypeRead) {
    this.rootView = rootView;
    this.cbTouchReadTypeLeft = cbTouchReadTypeLeft;
    this.cbTouchReadTypeUp = cbTouchReadTypeUp;
    this.cbTouchType = cbTouchType;
    this.ivSmartTouch = ivSmartTouch;
    this.ivSmartTouchLeft = ivSmartTouchLeft;
    this.ivSmartTouchRead = ivSmartTouchRead;
    this.ivSmartTouchUp = ivSmartTouchUp;
    this.llTouchRead = llTouchRead;
    this.rlReadLeft = rlReadLeft;
    this.rlReadUp = rlReadUp;
    this.rlTouchCommon = rlTouchCommon;
    this.tvSmartTouchActive = tvSmartTouchActive;
    this.tvSmartTouchType = tvSmartTouchType;
    this.tvSmartTouchTypeRead = tvSmartTouchTypeRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, so the
    // root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to that parent
    // without attaching. Attaching is done by hand below so that bind always receives the layout
    // root. When inflate attaches itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.item_smart_touch, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTouchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and lands on the throw, with id still holding the ID whose
    // lookup just failed. For example, if only rl_read_up is absent, the nine lookups before it
    // succeed and the message names rl_read_up.
    missingId: {
      id = R.id.cb_touch_read_type_left;
      // findChildViewById searches only the descendants of rootView, never rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null and the first ID is the one
      // reported.
      CheckBox cbTouchReadTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchReadTypeLeft == null) {
        break missingId;
      }

      id = R.id.cb_touch_read_type_up;
      CheckBox cbTouchReadTypeUp = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchReadTypeUp == null) {
        break missingId;
      }

      id = R.id.cb_touch_type;
      CheckBox cbTouchType = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchType == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch;
      ImageView ivSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouch == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_left;
      ImageView ivSmartTouchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchLeft == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_read;
      ImageView ivSmartTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchRead == null) {
        break missingId;
      }

      id = R.id.iv_smart_touch_up;
      ImageView ivSmartTouchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTouchUp == null) {
        break missingId;
      }

      id = R.id.ll_touch_read;
      LinearLayout llTouchRead = ViewBindings.findChildViewById(rootView, id);
      if (llTouchRead == null) {
        break missingId;
      }

      id = R.id.rl_read_left;
      RelativeLayout rlReadLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlReadLeft == null) {
        break missingId;
      }

      id = R.id.rl_read_up;
      RelativeLayout rlReadUp = ViewBindings.findChildViewById(rootView, id);
      if (rlReadUp == null) {
        break missingId;
      }

      id = R.id.rl_touch_common;
      RelativeLayout rlTouchCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchCommon == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_active;
      TextView tvSmartTouchActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchActive == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_type;
      TextView tvSmartTouchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchType == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_type_read;
      TextView tvSmartTouchTypeRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchTypeRead == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A tree with any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemSmartTouchBinding((FrameLayout) rootView, cbTouchReadTypeLeft,
          cbTouchReadTypeUp, cbTouchType, ivSmartTouch, ivSmartTouchLeft, ivSmartTouchRead,
          ivSmartTouchUp, llTouchRead, rlReadLeft, rlReadUp, rlTouchCommon, tvSmartTouchActive,
          tvSmartTouchType, tvSmartTouchTypeRead);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It runs
    // only after a failed lookup, so a successful bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
