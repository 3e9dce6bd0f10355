/*
 * Implements the profile binding, and its work is limited to locating views and tracking whether a
 * rebind is pending. The public constructor lets mapBindings collect the root and the view with
 * R.id.bar_title into a two-slot array. The private constructor then wraps slot 1 in the app bar
 * binding. invalidateAll sets the dirty flag and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether it is still set, all under the same lock.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The value 1 is the slot that view takes in the array mapBindings returns; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.bar_title, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 sizes that array for the root plus the one id mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields; if no bar_title view was found, slot 1 is null and barTitle is
    // left null instead of holding a binding.
    super(bindingComponent, root, 0
        , (com.dravelio.ring.databinding.LayoutUserAppbarBinding) ((bindings[1] != null) ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[1]) : null)
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    // Tags root with this binding so DataBindingUtil can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with a single bit, so a new binding reports pending
      // work until executeBindings runs.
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
    // Every id is rejected, because this layout declares no variables.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // this layout binds no expressions to its views; only the dirty state is cleared
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
