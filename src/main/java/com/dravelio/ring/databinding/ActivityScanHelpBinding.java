/*
 * View binding for the scan help screen, whose LinearLayout root has one required child, an
 * included toolbar wrapped in LayoutAppToolbarBinding. inflate creates the tree without attaching
 * it, adds it to the parent only on request, and then delegates to bind. bind looks the toolbar up
 * by id and throws a NullPointerException naming the resource when it is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class ActivityScanHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  private ActivityScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the missing-view case break out to a shared error path, and id still
    // holds the id that failed, so the message can name it.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityScanHelpBinding((LinearLayout) rootView, binding_bar);
    }
    // getResourceName turns the failed id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout parameters, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_scan_help, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
