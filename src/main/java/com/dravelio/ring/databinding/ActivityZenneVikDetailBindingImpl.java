/*
 * Provides the concrete binding for the daily-tag detail layout. It finds the app bar include and
 * the ViewPager2 by id and uses the root LinearLayout itself as llZenneVik. Nothing is bound, so
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nova.ring.R;

public class ActivityZenneVikDetailBindingImpl extends ActivityZenneVikDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root llZenneVik and needs no entry here. The two ids take slots 1 and 2, which
    // is why mapBindings is given a size of 3.
    sViewsWithIds.put(R.id.bar_title, 1);
    sViewsWithIds.put(R.id.vp_daily_tags, 2);
  }

  private long mDirtyFlags = -1L;
  public ActivityZenneVikDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityZenneVikDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields. The view in slot 1 is wrapped in ZenneVikAppbarBinding only when
    // it was found; otherwise barTitle is null.
    super(bindingComponent, root, 0
        , bindings[1] != null ? ZenneVikAppbarBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[0]
        , (ViewPager2) bindings[2]
        );
    // Clears the root's lookup tag left for mapBindings. setRootTag then marks the root as
    // belonging to this binding.
    this.llZenneVik.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is updated, so hasPendingBindings turns false after the first
    // pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
