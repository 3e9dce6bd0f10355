/*
 * Concrete binding for the display settings layout. A static table gives 18 view IDs slots 1 to
 * 18, and slot 0 is the root. mapBindings resolves those slots from the inflated tree, and the
 * constructor hands them to the base class in its parameter order. The root LinearLayout is kept
 * in mboundView0. setVariable routes one variable ID to setViewModel. setViewModel only stores the
 * model, and executeBindings only clears the dirty flags. Assigning a view model therefore changes
 * no view through this class.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nova.ring.R;

public class ActivityDisplaySettingsBindingImpl extends ActivityDisplaySettingsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the indices read in the constructor. 18 IDs plus the root make the
    // 19 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bar, 1);
    sViewsWithIds.put(R.id.ll_data, 2);
    sViewsWithIds.put(R.id.rl_display_switch, 3);
    sViewsWithIds.put(R.id.tv_display_switch, 4);
    sViewsWithIds.put(R.id.iv_display_continue_switch, 5);
    sViewsWithIds.put(R.id.ll_display_time_light, 6);
    sViewsWithIds.put(R.id.rl_display_time, 7);
    sViewsWithIds.put(R.id.tv_display_time_title, 8);
    sViewsWithIds.put(R.id.iv_display_time, 9);
    sViewsWithIds.put(R.id.tv_display_time, 10);
    sViewsWithIds.put(R.id.rl_brightness, 11);
    sViewsWithIds.put(R.id.brightness_title, 12);
    sViewsWithIds.put(R.id.iv_brightness_continue, 13);
    sViewsWithIds.put(R.id.tv_brightness_value, 14);
    sViewsWithIds.put(R.id.rl_custom_display_function, 15);
    sViewsWithIds.put(R.id.tv_custom_display_function, 16);
    sViewsWithIds.put(R.id.iv_custom_display_function_continue, 17);
    sViewsWithIds.put(R.id.view_cover, 18);
  }

  /**
   * All bits start set until invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDisplaySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityDisplaySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is null-checked before binding the app bar, so bar is null if the layout lacks that
    // view. The other slots are cast straight to their widget types.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[18]
        );
    // The root has no public field in the base class, so it is held here. Its tag is cleared
    // before setRootTag stores this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true. requestRebind then schedules
        // executeBindings, which resets the flags to 0.
        mDirtyFlags = 0x2L;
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
    // Only variableId 13 is accepted, and the variable is cast to DisplaySettingsViewModel, so a
    // value of another type throws ClassCastException. Any other ID returns false and leaves
    // mViewModel unchanged.
    if (13 == variableId) {
      setViewModel((com.dravelio.ring.user.display.DisplaySettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dravelio.ring.user.display.DisplaySettingsViewModel ViewModel) {
    // Stores the model without marking flags dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock keeps the reset consistent with invalidateAll and hasPendingBindings called from
    // other threads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
