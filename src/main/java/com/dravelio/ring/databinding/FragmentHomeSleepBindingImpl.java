/*
 * Binds a LinearLayout-rooted view tree to a SleepStaticsViewModel variable through the data
 * binding runtime. mapBindings collects the root plus six views with ids into a seven-slot array,
 * and the constructor passes slots 1 to 6 on to the superclass fields. Setting the view model sets
 * a dirty bit and requests a rebind, but executeBindings only clears the dirty bits, since no view
 * expression reads the model.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public class FragmentHomeSleepBindingImpl extends FragmentHomeSleepBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root, so these slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_sleep_layout, 1);
    sViewsWithIds.put(R.id.ll_title_date, 2);
    sViewsWithIds.put(R.id.tab_sleep_bar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_title_date, 5);
    sViewsWithIds.put(R.id.vp_sleep_statistics_content, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomeSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers the root in slot 0 plus the six ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentHomeSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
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
      // Bit 0x2 marks a full invalidation; executeBindings clears it together with bit 0x1 from
      // setSleepViewModel.
      mDirtyFlags = 0x2L;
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
    // Only id 9 is accepted; any other id returns false, and a value of the wrong type throws
    // ClassCastException.
    if (9 == variableId) {
      setSleepViewModel((SleepStaticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel) {
    this.mSleepViewModel = sleepViewModel;
    synchronized(this) {
      // On a fresh binding whose flags are still 0x2, this makes them 0x3, so hasPendingBindings
      // stays true until executeBindings resets them to 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so a change never triggers a rebind.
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
