/*
 * Binds the fragment_physiological_guide_first layout with view binding, which here yields only
 * the LinearLayout root because no child views are exposed. inflate inflates detached, attaches by
 * hand when asked and passes the root to bind.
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
public final class FragmentPhysiologicalGuideFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPhysiologicalGuideFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_physiological_guide_first, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysiologicalGuideFirstBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: with no children to find, a null root is the one failure
    // it reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentPhysiologicalGuideFirstBinding((LinearLayout) rootView);
  }
}
