/*
 * Concrete binding for the custom display function layout. A static table gives each view ID a
 * slot in an array, and mapBindings fills that array from the inflated tree. The constructor
 * passes the slots to the base class in its parameter order. The layout declares no variables or
 * observed fields. Dirty flags are therefore set by invalidateAll and cleared by executeBindings
 * without touching any view.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class ActivityDisplayCustomFunctionBindingImpl extends ActivityDisplayCustomFunctionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the nine IDs here fill slots 1 to 9. That makes the 10 passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.nsv_content, 2);
    sViewsWithIds.put(R.id.ll_display_time, 3);
    sViewsWithIds.put(R.id.tv_display_time_title, 4);
    sViewsWithIds.put(R.id.brightness_title, 5);
    sViewsWithIds.put(R.id.btn_display_custom_function, 6);
    sViewsWithIds.put(R.id.ll_display_demo, 7);
    sViewsWithIds.put(R.id.view_vv_init, 8);
    sViewsWithIds.put(R.id.view_cover, 9);
  }

  /**
   * All bits start set until invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityDisplayCustomFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityDisplayCustomFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is checked for null before binding the app bar. If the view is absent, bar stays null
    // despite its @NonNull mark.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[8]
        );
    // clContent is slot 0, the root. Its tag is cleared before setRootTag stores this binding on
    // the root view.
    this.clContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps the flag write consistent with hasPendingBindings and executeBindings on
        // other threads. requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate, so executing only clears the flags. After this,
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
