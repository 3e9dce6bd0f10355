/*
 * Wraps the activity_bind_social_accounts layout in typed references: an included user app bar, a
 * RecyclerView of social accounts, a title text and a RelativeLayout hint background inside a
 * ConstraintLayout root. Inflation creates the view tree first and then passes it to bind. bind
 * resolves the four required children in a fixed order and either returns the binding or throws
 * NullPointerException naming the first child missing.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ActivityBindSocialAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final RecyclerView rcvSocialAccounts;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final RelativeLayout viewRegisterHintBg;

  private ActivityBindSocialAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull RecyclerView rcvSocialAccounts,
      @NonNull TextView tvRegisterTitle, @NonNull RelativeLayout viewRegisterHintBg) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.rcvSocialAccounts = rcvSocialAccounts;
    this.tvRegisterTitle = tvRegisterTitle;
    this.viewRegisterHintBg = viewRegisterHintBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSocialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_social_accounts, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, since the view is
      // added here rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSocialAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path. id holds the id last
    // searched, so if bar_title resolves but rcv_social_accounts does not, the message names
    // rcv_social_accounts.
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The app bar is an included layout, so its root view is handed to
      // LayoutUserAppbarBinding.bind to build a nested binding before the remaining lookups.
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.rcv_social_accounts;
      RecyclerView rcvSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rcvSocialAccounts == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.view_register_hint_bg;
      RelativeLayout viewRegisterHintBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterHintBg == null) {
        break missingId;
      }

      return new ActivityBindSocialAccountsBinding((ConstraintLayout) rootView, binding_barTitle,
          rcvSocialAccounts, tvRegisterTitle, viewRegisterHintBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
