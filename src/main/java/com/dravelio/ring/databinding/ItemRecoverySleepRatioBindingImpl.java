/*
 * Concrete data binding for the item_recovery_sleep_ratio layout, built over a root LinearLayout
 * with a pie chart and fifteen TextViews found by id. mapBindings fills a seventeen-slot array:
 * slot 0 holds the root and slots 1 to 16 hold the views listed in sViewsWithIds. The private
 * constructor casts these and passes them up in the parent's order. One variable, the sleep view
 * model, is accepted and only stored, so executeBindings writes nothing to the views and only
 * clears the dirty flags, a single long guarded by this object's lock.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ItemRecoverySleepRatioBindingImpl extends ItemRecoverySleepRatioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot mapBindings uses in the bindings array, so pc_sleep_ratio lands at 1
    // and tv_restful_ref at 16. The constructor reads the same indices, so changing a number here
    // means changing both places.
    sViewsWithIds.put(R.id.pc_sleep_ratio, 1);
    sViewsWithIds.put(R.id.tv_light_hour, 2);
    sViewsWithIds.put(R.id.tv_light_minute, 3);
    sViewsWithIds.put(R.id.tv_light_percent, 4);
    sViewsWithIds.put(R.id.tv_light_percent_no_data, 5);
    sViewsWithIds.put(R.id.tv_light_ref, 6);
    sViewsWithIds.put(R.id.tv_rem_hour, 7);
    sViewsWithIds.put(R.id.tv_rem_minute, 8);
    sViewsWithIds.put(R.id.tv_rem_percent, 9);
    sViewsWithIds.put(R.id.tv_rem_percent_no_data, 10);
    sViewsWithIds.put(R.id.tv_rem_ref, 11);
    sViewsWithIds.put(R.id.tv_restful_hour, 12);
    sViewsWithIds.put(R.id.tv_restful_minute, 13);
    sViewsWithIds.put(R.id.tv_restful_percent, 14);
    sViewsWithIds.put(R.id.tv_restful_percent_no_data, 15);
    sViewsWithIds.put(R.id.tv_restful_ref, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemRecoverySleepRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest index in sViewsWithIds, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ItemRecoverySleepRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dravelio.ring.common.component.chart.CrpPieChart) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is set, replacing the initial all-ones value. Any nonzero value makes
      // hasPendingBindings return true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 9 routes to setSleepViewModel with a cast, so an object of another type throws
    // ClassCastException. Any other id leaves the binding unchanged and returns false.
    if (9 == variableId) {
      setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
    // The layout reads nothing from the model, so it is only stored.
    this.mSleepViewModel = SleepViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // this layout binds no expressions to its views; only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
