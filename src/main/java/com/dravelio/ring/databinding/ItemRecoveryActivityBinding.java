/*
 * Gives typed access to four views of the item_recovery_activity layout: a CirclesProgressChart
 * and three TextViews. Instances come from an inflate overload, which builds the tree from the
 * layout id, or from bind on a view tree already inflated from that layout. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.nova.ring.R;

/**
 * Binding for R.layout.item_recovery_activity. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class ItemRecoveryActivityBinding extends ViewDataBinding {
  @NonNull
  public final CirclesProgressChart recoveryActProgress;

  @NonNull
  public final TextView tvActivityKcal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityTime;

  /**
   * The subclass passes views in the order of its id table. The three TextViews share a type, so a
   * mix-up among them would still compile but would bind the wrong view.
   */
  protected ItemRecoveryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclesProgressChart recoveryActProgress,
      TextView tvActivityKcal,
      TextView tvActivitySteps,
      TextView tvActivityTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recoveryActProgress = recoveryActProgress;
    this.tvActivityKcal = tvActivityKcal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityTime = tvActivityTime;
  }

  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the inflater build the root's layout params from it, and attachToRoot
    // decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecoveryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, which returns a detached root whose layout params
    // from the XML are not resolved.
    return (ItemRecoveryActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recovery_activity, null, false, component);
  }

  public static ItemRecoveryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoveryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecoveryActivityBinding)bind(component, view, R.layout.item_recovery_activity);
  }
}
