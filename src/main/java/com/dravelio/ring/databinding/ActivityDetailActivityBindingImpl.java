/*
 * Provides the concrete binding for the detail layout, with a ConstraintLayout root and one
 * ImageView found by id. There are no variables or observed fields, but the dirty-flag cycle still
 * runs. invalidateAll sets 0x1 and executeBindings only clears it, so hasPendingBindings is true
 * only between construction or invalidateAll and the next rebind.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityDetailActivityBindingImpl extends ActivityDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ImageView takes slot 1 and the root takes slot 0, so mapBindings is given a size of 2.
    sViewsWithIds.put(R.id.activity_detail_bg, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;
  public ActivityDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields, since onFieldChange handles none.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    // The root comes from slot 0 and its lookup tag is cleared. It is kept private rather than
    // exposed.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // No LiveData or observable is registered, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
