/*
 * Binds the item_classes_history layout to typed fields: two card containers, four images, two
 * border views and three text labels. bind looks up eleven children by ID and also stores the root
 * as rlTrainingRecords. Each instance therefore carries twelve public views plus the private root,
 * and every one is non-null. inflate creates the layout and passes it to bind. Any absent child
 * makes bind throw with that child's resource name.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ItemClassesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the bottomBorder ID is accepted.
   */
  @NonNull
  public final View bottomBorder;

  /**
   * The field follows the ID cd_online_histroy exactly as spelled. Renaming it means renaming the
   * ID in the layout, or this lookup fails.
   */
  @NonNull
  public final CardView cdOnlineHistroy;

  @NonNull
  public final CardView cdWhiteHistory;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivWhiteBackgroundHistory;

  @NonNull
  public final ImageView ivWhiteNoiseCover;

  /**
   * Assigned the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlTrainingRecords;

  /**
   * Like bottomBorder, this is a plain View with no narrower type required.
   */
  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller, so argument order here must match bind's constructor call exactly.
   * Several arguments share a type, and a swap would compile but bind the wrong views.
   */
  private ItemClassesHistoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull CardView cdOnlineHistroy, @NonNull CardView cdWhiteHistory,
      @NonNull ImageView ivContinue, @NonNull ImageView ivCover,
      @NonNull ImageView ivWhiteBackgroundHistory, @NonNull ImageView ivWhiteNoiseCover,
      @NonNull LinearLayout rlTrainingRecords, @NonNull View topBorder, @NonNull TextView tvClock,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.cdOnlineHistroy = cdOnlineHistroy;
    this.cdWhiteHistory = cdWhiteHistory;
    this.ivContinue = ivContinue;
    this.ivCover = ivCover;
    this.ivWhiteBackgroundHistory = ivWhiteBackgroundHistory;
    this.ivWhiteNoiseCover = ivWhiteNoiseCover;
    this.rlTrainingRecords = rlTrainingRecords;
    this.topBorder = topBorder;
    this.tvClock = tvClock;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_classes_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassesHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. If
    // several views are missing, only the first one is reported.
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.cd_online_histroy;
      CardView cdOnlineHistroy = ViewBindings.findChildViewById(rootView, id);
      if (cdOnlineHistroy == null) {
        break missingId;
      }

      id = R.id.cd_white_history;
      CardView cdWhiteHistory = ViewBindings.findChildViewById(rootView, id);
      if (cdWhiteHistory == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_white_background_history;
      ImageView ivWhiteBackgroundHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBackgroundHistory == null) {
        break missingId;
      }

      id = R.id.iv_white_noise_cover;
      ImageView ivWhiteNoiseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteNoiseCover == null) {
        break missingId;
      }

      // The cast comes after seven lookups. A missing earlier view is therefore reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout rlTrainingRecords = (LinearLayout) rootView;

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemClassesHistoryBinding((LinearLayout) rootView, bottomBorder, cdOnlineHistroy,
          cdWhiteHistory, ivContinue, ivCover, ivWhiteBackgroundHistory, ivWhiteNoiseCover,
          rlTrainingRecords, topBorder, tvClock, tvIntroduce, tvTitle);
    }
    // Converts the stored ID into a readable name such as package:id/tv_title for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
