/*
 * Copies user input from the login layout into a LoginViewModel, in one direction only: after a
 * rebind, edits to the account and password fields and toggles of the policy checkbox are written
 * into the view model's LiveData. Construction maps the inflated tree into a 12-slot array, passes
 * the views to the superclass, and marks the binding dirty so the first executeBindings installs
 * the listeners. invalidateAll, hasPendingBindings and executeBindings share one dirty bit,
 * guarded by synchronizing on the binding. setVariable swaps the view model and starts another
 * pass.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each view with an id its slot in the bindings array. Slot 0 is the root, so the 11
    // entries fill slots 1 to 11 and mapBindings is asked for 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 1);
    sViewsWithIds.put(R.id.btn_login, 2);
    sViewsWithIds.put(R.id.cb_policy, 3);
    sViewsWithIds.put(R.id.et_login_account, 4);
    sViewsWithIds.put(R.id.et_login_password, 5);
    sViewsWithIds.put(R.id.iv_google_login, 6);
    sViewsWithIds.put(R.id.tv_error, 7);
    sViewsWithIds.put(R.id.tv_forget_password, 8);
    sViewsWithIds.put(R.id.tv_login_sign_in, 9);
    sViewsWithIds.put(R.id.tv_policy_content, 10);
    sViewsWithIds.put(R.id.tv_skip, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding tracks, which is why onFieldChange has
    // nothing to react to. Slot 1 is the included app bar, wrapped in its own binding only when
    // mapBindings found it, so that argument can be null.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LayoutUserAppbarBinding.bind((View) bindings[1]) : null
        , (android.widget.Button) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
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

  // The screen's view model (variable 4, set by LoginActivity); typed text and the consent box
  // are written back into its LiveData.
  @Nullable
  private com.dravelio.ring.user.account.login.LoginViewModel mViewModel;
  /**
   * Reads the field's current text and pushes it into the account LiveData. If no view model has
   * been set yet, the edit is simply not recorded.
   */
  private androidx.databinding.InverseBindingListener etLoginAccountandroidTextAttrChanged = () -> {
    if (mViewModel != null) {
      mViewModel.getAccount().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginAccount));
    }
  };
  private androidx.databinding.InverseBindingListener etLoginPasswordandroidTextAttrChanged = () -> {
    if (mViewModel != null) {
      mViewModel.getPassword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPassword));
    }
  };
  /**
   * Same pattern for the consent box: writes isChecked() into privacyAgreed.
   */
  private androidx.databinding.InverseBindingListener cbPolicyandroidCheckedAttrChanged = () -> {
    if (mViewModel != null) {
      mViewModel.privacyAgreed.setValue(cbPolicy.isChecked());
    }
  };

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is accepted. Any other id leaves state untouched and returns false, so
    // the caller learns that this layout does not use it. Setting null is allowed and turns the
    // three listeners into no-ops.
    if (4 == variableId) {
      mViewModel = (com.dravelio.ring.user.account.login.LoginViewModel) variable;
      invalidateAll();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a concurrent invalidateAll is not lost: it
      // sets the bit again and schedules another pass. Example: after setVariable(4, vm) the flags
      // are 1, this pass sees 1 & 1 != 0 and installs the listeners, and a second pass with no new
      // invalidation sees 0 and does nothing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginAccountandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPasswordandroidTextAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPolicy, null, cbPolicyandroidCheckedAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
