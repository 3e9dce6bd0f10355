/*
 * Concrete binding for activity_reset, which has no bound expressions or variables. The
 * constructor maps the tree into a four-slot array, hands the pieces to the abstract parent, tags
 * the root and schedules one rebind. The dirty state is a single bit: invalidateAll sets 0x1,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityResetBindingImpl extends ActivityResetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, where slot 0 is reserved for the root
   * LinearLayout, so the ids take slots 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 1);
    sViewsWithIds.put(R.id.iv_reset, 2);
    sViewsWithIds.put(R.id.tv_reset_state, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 is the root plus the three id-mapped views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because nothing observable is registered, and the app bar view
    // is wrapped in its own binding only when it was found in slot 1, otherwise null is passed.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once the view has been mapped into this binding.
    this.mboundView0.setTag(null);

    // Registering this binding on the root lets a later lookup of the same root find this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only flag in the mapping below, and the requestRebind call after it schedules
      // executeBindings, which clears the flag again.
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
    // Any variable id is answered with true although nothing is stored, since the layout declares
    // no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // this layout has no bound expressions, only the dirty state is cleared
    synchronized(this) {
      // Until invalidateAll runs again, hasPendingBindings returns false from here on.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
