/*
 * View binding for activity_sos. bind looks up the app bar include, the SOS switch and two text
 * views in a fixed order, wraps the bar in LayoutUserAppbarBinding and returns a holder around the
 * LinearLayout root. Each lookup sets id before searching, so the first absent view decides the
 * exception message. Both inflate overloads inflate the layout unattached and pass the tree to
 * bind.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.nova.ring.R;

public final class ActivitySosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final SwitchButton sbtnSos;

  @NonNull
  public final TextView tvSosSwitchHint;

  @NonNull
  public final TextView tvSosTitle;

  private ActivitySosBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserAppbarBinding bar,
      @NonNull SwitchButton sbtnSos, @NonNull TextView tvSosSwitchHint,
      @NonNull TextView tvSosTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.sbtnSos = sbtnSos;
    this.tvSosSwitchHint = tvSosSwitchHint;
    this.tvSosTitle = tvSosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding happens below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the bar throws from
      // LayoutUserAppbarBinding.bind before the switch is checked.
      LayoutUserAppbarBinding binding_bar = LayoutUserAppbarBinding.bind(bar);

      id = R.id.sbtn_sos;
      SwitchButton sbtnSos = ViewBindings.findChildViewById(rootView, id);
      if (sbtnSos == null) {
        break missingId;
      }

      id = R.id.tv_sos_switch_hint;
      TextView tvSosSwitchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSosSwitchHint == null) {
        break missingId;
      }

      id = R.id.tv_sos_title;
      TextView tvSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout root of activity_sos; on another view type
      // it throws ClassCastException once all ids are found.
      return new ActivitySosBinding((LinearLayout) rootView, binding_bar, sbtnSos, tvSosSwitchHint,
          tvSosTitle);
    }
    // If sbtn_sos is absent, id is R.id.sbtn_sos here and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
