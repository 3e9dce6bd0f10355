/*
 * Gives typed access to the layout_meditation_header layout, a LinearLayout root holding one
 * TextView. inflate inflates the layout without attaching it, optionally adds it to the given
 * parent, and calls bind. bind finds the tv_meditation_tiome child or throws a
 * NullPointerException naming that id.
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

/**
 * Built only through bind, so tvMeditationTiome is never null in any instance.
 */
public final class LayoutMeditationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeditationTiome;

  private LayoutMeditationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeditationTiome) {
    this.rootView = rootView;
    this.tvMeditationTiome = tvMeditationTiome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand because inflate with attachToRoot set to true would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_meditation_header, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only required child. If it is absent, id keeps this value and the code after the block
      // reports it.
      id = R.id.tv_meditation_tiome;
      TextView tvMeditationTiome = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTiome == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutMeditationHeaderBinding((LinearLayout) rootView, tvMeditationTiome);
    }
    // The message carries the full resource name from getResourceName, in the form
    // "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
