/*
 * Fills HeaderDeviceBindBinding from an inflated header_device_bind tree. It collects the root and
 * eight tagged views into a nine-slot array and casts each slot to the type the parent expects. No
 * expressions or variables are bound, so the dirty flag only records whether a bind pass is
 * pending: construction and invalidateAll set it, and executeBindings clears it.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class HeaderDeviceBindBindingImpl extends HeaderDeviceBindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is kept for the root, so
    // the ids start at 1, and btn_user_remove_device lands in bindings[1], the first view handed
    // to the parent constructor.
    sViewsWithIds.put(R.id.btn_user_remove_device, 1);
    sViewsWithIds.put(R.id.iv_device_battery_layer1, 2);
    sViewsWithIds.put(R.id.iv_device_battery_layer2, 3);
    sViewsWithIds.put(R.id.iv_user_device_screenshot, 4);
    sViewsWithIds.put(R.id.tv_user_device_address, 5);
    sViewsWithIds.put(R.id.tv_user_device_battery, 6);
    sViewsWithIds.put(R.id.tv_user_device_connect_state, 7);
    sViewsWithIds.put(R.id.tv_user_device_name, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HeaderDeviceBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the slot count: the root plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HeaderDeviceBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The root element of the layout must be a LinearLayout, or this cast throws
    // ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pending bind. requestRebind then schedules executeBindings, which resets the flag
      // to 0.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
