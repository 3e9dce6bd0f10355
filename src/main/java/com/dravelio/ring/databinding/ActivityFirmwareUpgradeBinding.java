/*
 * Holds direct references to the views of the firmware upgrade layout through view binding, with
 * no rebind cycle or variables. inflate inflates the layout and passes its root to bind. bind
 * looks up six required children by id in a fixed order and builds an instance only when every one
 * is found. If a lookup fails, bind stops at that point and throws NullPointerException naming the
 * resource. A layout change that drops or renames one of these ids therefore fails at bind time
 * instead of leaving a null field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the passed view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ProgressBar progressbarUpgrade;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvCurrentVersion;

  private ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull Button btnUpgrade,
      @NonNull ImageView ivUpgrade, @NonNull ProgressBar progressbarUpgrade,
      @NonNull TextView tvCurrentState, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnUpgrade = btnUpgrade;
    this.ivUpgrade = ivUpgrade;
    this.progressbarUpgrade = progressbarUpgrade;
    this.tvCurrentState = tvCurrentState;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root, which bind
    // expects. parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so that after a break id names the first view not
    // found. For example, if btn_upgrade is absent, the app bar has already been bound, and the
    // message names btn_upgrade.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The included app bar is bound through its own binding class straight away, before the
      // remaining lookups.
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_upgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.progressbar_upgrade;
      ProgressBar progressbarUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, binding_barTitle,
          btnUpgrade, ivUpgrade, progressbarUpgrade, tvCurrentState, tvCurrentVersion);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
