/*
 * Wires the chronotype card's five views to the fields of CardSleepChronotypeBinding without
 * binding model data to them. The constructor finds the root by its tag and the other four views
 * by id, tags the root and asks for one rebind. executeBindings then only clears the dirty flags,
 * and setSleepViewModel only stores the reference. Text for the chronotype and its description has
 * to be set through the fields.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.nova.ring.R;

public class CardSleepChronotypeBindingImpl extends CardSleepChronotypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the four non-root view ids to slots 1 to 4; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_sleep_chronotype_title, 1);
    sViewsWithIds.put(R.id.view_tips, 2);
    sViewsWithIds.put(R.id.tv_sleep_chronotype, 3);
    sViewsWithIds.put(R.id.tv_sleep_chronotype_description, 4);
  }

  /**
   * Every bit set at first, so hasPendingBindings is true until invalidateAll sets 0x2.
   */
  private  long mDirtyFlags = -1L;

  public CardSleepChronotypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardSleepChronotypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked, hence 0.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rlSleepChronotype.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 exists only to make the next pass run; no other code sets a bit.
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
    // 9 is the binding id of the sleepViewModel variable
    if (9 == variableId) {
      setSleepViewModel((SleepStaticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSleepViewModel(@Nullable SleepStaticsViewModel SleepViewModel) {
    // No dirty bit or rebind follows, as no view reads the model.
    this.mSleepViewModel = SleepViewModel;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is all a pass does here.
      mDirtyFlags = 0;
    }
  }
}
