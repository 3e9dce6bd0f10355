/*
 * Holds typed references to the views of the activity_physiological_guide layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * callers may also call directly on an inflated tree. bind finds the app bar, start button, scroll
 * view and content frame, and wraps the app bar in a LayoutUserAppbarBinding. The binding is built
 * only when every child is found; otherwise an exception names the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityPhysiologicalGuideBinding implements ViewBinding {
  /**
   * Same object as the public root field; returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the bar_title include, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final Button btnPhysiologicalStart;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final FrameLayout physiologicalGuideContent;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Private, so only bind creates instances, after all lookups have succeeded.
   */
  private ActivityPhysiologicalGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull Button btnPhysiologicalStart,
      @NonNull NestedScrollView nsvContent, @NonNull FrameLayout physiologicalGuideContent,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnPhysiologicalStart = btnPhysiologicalStart;
    this.nsvContent = nsvContent;
    this.physiologicalGuideContent = physiologicalGuideContent;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attaching is done
    // below so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_physiological_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiologicalGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found; if
    // bar_title and btn_physiological_start are found but nsv_content is not, the message names
    // nsv_content.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The nested bind throws on its own if the app bar's children are missing.
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.btn_physiological_start;
      Button btnPhysiologicalStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysiologicalStart == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.physiological_guide_content;
      FrameLayout physiologicalGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (physiologicalGuideContent == null) {
        break missingId;
      }

      // No lookup here, so id is unchanged; a root that is not a CoordinatorLayout fails with
      // ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityPhysiologicalGuideBinding((CoordinatorLayout) rootView, binding_barTitle,
          btnPhysiologicalStart, nsvContent, physiologicalGuideContent, root);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
