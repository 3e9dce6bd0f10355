/*
 * Fills HeaderSmartTouchBinding from an inflated header_smart_touch tree. mapBindings walks the
 * views into a six-slot array, with the root at index 0 and the five tagged views at the indexes
 * given in sViewsWithIds. The constructor then casts each slot for the parent. Nothing is bound to
 * expressions, so the dirty flag only tracks whether a bind pass is pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class HeaderSmartTouchBindingImpl extends HeaderSmartTouchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_home_user_tips, 1);
    sViewsWithIds.put(R.id.rl_home_user_touch_type, 2);
    // Slot 3 becomes bindings[3], which is cast below to SwitchButton and stored in
    // sbtnSmartTouch.
    sViewsWithIds.put(R.id.sbtn_smart_touch, 3);
    sViewsWithIds.put(R.id.tv_home_user_touch_active, 4);
    sViewsWithIds.put(R.id.tv_home_user_touch_type, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HeaderSmartTouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 6 slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HeaderSmartTouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Requires the layout's root element to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and schedules a pass, so hasPendingBindings reports true until
    // executeBindings has run.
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
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, because no observable field was registered with the parent.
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
