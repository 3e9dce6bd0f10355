/*
 * Concrete binding for activity_set_success. The constructor maps the view tree once, passes the
 * four id'd views to the base fields, tags the root and schedules a first rebind. Dirty flags
 * record pending work under a lock on this. executeBindings only clears them and pushes nothing to
 * the views, so a model set through setVariable or the setter is stored without any view being
 * refreshed.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.account.setPassword.SetSuccessViewModel;
import com.nova.ring.R;

public class ActivitySetSuccessBindingImpl extends ActivitySetSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the ConstraintLayout root,
    // which is why mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 1);
    sViewsWithIds.put(R.id.tv_email_title, 2);
    sViewsWithIds.put(R.id.tv_email_verification_hint, 3);
    sViewsWithIds.put(R.id.btn_done, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivitySetSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySetSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed; slot 1 is the included app bar root, wrapped in
    // its own binding when found and passed as null otherwise.
    super(bindingComponent, root, 0
      , (bindings[1] != null) ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
      , (Button) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the root be matched back to this binding later by tag.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a nonzero flag so hasPendingBindings reports true until executeBindings runs.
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
    // Only variable id 7 is accepted and routed to the setter; any other id returns false and
    // changes nothing.
    if (7 == variableId) {
      setSetSuccessViewModel((SetSuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSetSuccessViewModel(@Nullable SetSuccessViewModel SetSuccessViewModel) {
    // No dirty bit is set and no rebind is requested, so the views are untouched by this call.
    this.mSetSuccessViewModel = SetSuccessViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
