/*
 * Binds the dialog_training_path_gps_share layout: four image views and an included top_data
 * layout under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the image views by id, then finds the top_data view and wraps it in a
 * CardGpsWorkoutTopDataShareBinding, so its inner views are reached through topData. The binding
 * is built only when all five ids are found; otherwise bind throws with the first missing one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class DialogTrainingPathGpsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareBack;

  @NonNull
  public final ImageView ivStrava;

  /**
   * A nested binding over the included top_data layout rather than a raw view.
   */
  @NonNull
  public final CardGpsWorkoutTopDataShareBinding topData;

  private DialogTrainingPathGpsShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSave,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivShareBack,
      @NonNull ImageView ivStrava,
      @NonNull CardGpsWorkoutTopDataShareBinding topData) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivShareBack = ivShareBack;
    this.ivStrava = ivStrava;
    this.topData = topData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true, the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_training_path_gps_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_back;
      ImageView ivShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBack == null) {
        break missingId;
      }

      id = R.id.iv_strava;
      ImageView ivStrava = ViewBindings.findChildViewById(rootView, id);
      if (ivStrava == null) {
        break missingId;
      }

      id = R.id.top_data;
      // Typed as plain View because only its presence is checked here; the included layout's own
      // binding resolves its children next.
      View topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }
      // Runs only after top_data was found, so CardGpsWorkoutTopDataShareBinding.bind never
      // receives null here.
      CardGpsWorkoutTopDataShareBinding binding_topData = CardGpsWorkoutTopDataShareBinding.bind(topData);

      return new DialogTrainingPathGpsShareBinding((LinearLayout) rootView, ivSave, ivShare, ivShareBack, ivStrava, binding_topData);
    }
    // If every image view exists but top_data does not, id is R.id.top_data and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
