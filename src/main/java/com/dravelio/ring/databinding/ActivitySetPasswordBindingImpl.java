/*
 * Concrete binding that connects the set-password views to a ResetPasswordViewModel in both
 * directions. For the forward direction, six LiveData values (confirm and new password text, done
 * enabled, the two visibility flags and email) each own a local field slot from 0 to 5 and a dirty
 * bit from 0x1 to 0x20. Bit 0x40 marks a model change and 0x80 a full pass. executeBindings takes
 * and clears the flags, re-reads and re-registers only the LiveData whose group mask matches, then
 * pushes values into the views. For the reverse direction, four InverseBindingListeners, installed
 * on a full pass, copy checkbox states and typed text back into the model's LiveData, and those
 * changes return through onFieldChange as dirty bits.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 7);
    sViewsWithIds.put(R.id.ll_title, 8);
    sViewsWithIds.put(R.id.tv_set_password_title, 9);
    sViewsWithIds.put(R.id.tv_set_password_hint, 10);
    sViewsWithIds.put(R.id.cl_new_password, 11);
    sViewsWithIds.put(R.id.cl_new_password_second, 12);
    sViewsWithIds.put(R.id.tv_error, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener cbNewPasswordandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // The current checkbox state is copied into the model's getNewPasswordVisible LiveData.
      // Nothing is written while the model or that LiveData is null, so a toggle made before a
      // model is set stays only in the view.
      boolean callbackArg_0 = cbNewPassword.isChecked();
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckboxChecked = null;
      com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelCheckboxCheckedJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelCheckboxChecked = viewModel.getNewPasswordVisible();

        viewModelCheckboxCheckedJavaLangObjectNull = (viewModelCheckboxChecked) != (null);
        if (viewModelCheckboxCheckedJavaLangObjectNull) {
          // This write returns through onFieldChange case 3 as dirty bit 0x8, and the next rebind
          // sets the checkbox to the value it already shows.
          viewModelCheckboxChecked.setValue(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener cbNewPasswordSecondandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // This mirrors the first checkbox listener, but targets getConfirmPasswordVisible, whose
      // change returns as slot 4 and bit 0x10.
      boolean callbackArg_0 = cbNewPasswordSecond.isChecked();
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckbox2Checked = null;
      com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelCheckbox2CheckedJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelCheckbox2Checked = viewModel.getConfirmPasswordVisible();

        viewModelCheckbox2CheckedJavaLangObjectNull = (viewModelCheckbox2Checked) != (null);
        if (viewModelCheckbox2CheckedJavaLangObjectNull) {
          viewModelCheckbox2Checked.setValue(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // getTextString reads the EditText content as a String, which is stored in getNewPassword,
      // and a change returns as slot 1 and bit 0x2.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
      com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelPasswordJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelPassword = viewModel.getNewPassword();

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {
          // After typing, the rebind for bit 0x2 writes this same string back into etNewPassword.
          viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener etNewPasswordSecondandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Typed text from the confirm field goes to getConfirmPassword, which uses slot 0 and bit
      // 0x1.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPasswordSecond);
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword2 = null;
      com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelPassword2JavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelPassword2 = viewModel.getConfirmPassword();

        viewModelPassword2JavaLangObjectNull = (viewModelPassword2) != (null);
        if (viewModelPassword2JavaLangObjectNull) {
          viewModelPassword2.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public ActivitySetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: 0 is the root ConstraintLayout, 1 to 6 are the bound views, and 7 to
    // 13 are the id-mapped views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 local fields match the LiveData slots 0 to 5 registered in executeBindings, and the
    // app bar is wrapped only when slot 7 holds a view.
    super(bindingComponent, root, 6
        , bindings[7] != null ? LayoutUserAppbarBinding.bind((View) bindings[7]) : null
        , (android.widget.Button) bindings[6]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Tags are cleared on the bound views once they have been mapped.
    this.btnDone.setTag(null);
    this.cbNewPassword.setTag(null);
    this.cbNewPasswordSecond.setTag(null);
    this.etNewPassword.setTag(null);
    this.etNewPasswordSecond.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEmail.setTag(null);
    setRootTag(root);
    // This schedules the first full pass, which fills every view and installs the inverse
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x80 alone is enough for a full refresh, because every group mask in
      // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes 0x80, and 0x80 is also the
      // only trigger for installing the listeners.
      mDirtyFlags = 0x80L;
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
    // 6 is the same id passed to notifyPropertyChanged below, and any other id returns false so
    // the caller knows the variable was not taken. A value of the wrong type fails at the cast.
    if (6 == variableId) {
      setResetPasswordViewModel((com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResetPasswordViewModel(@Nullable com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel ResetPasswordViewModel) {
    // Every inverse listener reads this field at call time, so the listeners follow a replaced
    // model without being reinstalled.
    this.mResetPasswordViewModel = ResetPasswordViewModel;
    synchronized(this) {
      // 0x40 is part of all six group masks, so a new model (or null) makes executeBindings
      // re-read and re-register every LiveData. For example, after 0x40 is set, 0x40 & 0xc1 is
      // nonzero and the confirm password is fetched again.
      mDirtyFlags |= 0x40L;
    }
    // Listeners on this binding are told that property id 6 changed before the rebind is
    // requested.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is confirm password (0x1), 1
    // is new password (0x2), 2 is done enabled (0x4), 3 is new password visible (0x8), 4 is
    // confirm visible (0x10) and 5 is email (0x20). Returning true makes the base class request a
    // rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeResetPasswordViewModelPassword2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeResetPasswordViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeResetPasswordViewModelButtonEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeResetPasswordViewModelCheckboxChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeResetPasswordViewModelCheckbox2Checked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeResetPasswordViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelPassword2(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelConfirmPassword, int fieldId) {
    // A LiveData change arrives with fieldId 0, and any other fieldId is ignored without marking
    // anything dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelNewPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelButtonEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResetPasswordViewModelDoneEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelCheckboxChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResetPasswordViewModelNewPasswordVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelCheckbox2Checked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResetPasswordViewModelConfirmPasswordVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetPasswordViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so changes that arrive during this pass set
    // new bits for a later pass instead of being lost. The field starts with all bits set, but the
    // constructor's invalidateAll replaces that value with 0x80.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean resetPasswordViewModelDoneEnabledGetValue = null;
    java.lang.String resetPasswordViewModelEmailGetValue = null;
    java.lang.String resetPasswordViewModelConfirmPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> resetPasswordViewModelNewPasswordVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> resetPasswordViewModelConfirmPasswordVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> resetPasswordViewModelDoneEnabled = null;
    java.lang.String resetPasswordViewModelNewPasswordGetValue = null;
    com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModelConfirmPassword = null;
    java.lang.Boolean resetPasswordViewModelConfirmPasswordVisibleGetValue = null;
    java.lang.Boolean resetPasswordViewModelNewPasswordVisibleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModelNewPassword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModelEmail = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelConfirmPasswordVisibleGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelDoneEnabledGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelNewPasswordVisibleGetValue = false;

    // 0xff covers all eight bits in the mapping, so with no bit set no view is touched.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc1 combines the full pass bit 0x80, the model bit 0x40 and the confirm password bit
        // 0x1. For example, if only 0x20 (email) is dirty, 0x20 & 0xc1 is 0 and this block is
        // skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelConfirmPassword = resetPasswordViewModel.getConfirmPassword();
                }
                // This is called even when the value is null, so the observer on a previous
                // model's LiveData is dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, resetPasswordViewModelConfirmPassword);

                if (resetPasswordViewModelConfirmPassword != null) {
                    resetPasswordViewModelConfirmPasswordGetValue = resetPasswordViewModelConfirmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelNewPassword = resetPasswordViewModel.getNewPassword();
                }
                updateLiveDataRegistration(1, resetPasswordViewModelNewPassword);

                if (resetPasswordViewModelNewPassword != null) {
                    resetPasswordViewModelNewPasswordGetValue = resetPasswordViewModelNewPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (resetPasswordViewModel != null) {
                    // The done flag is read as a field, not through a getter like the other
                    // values.
                    resetPasswordViewModelDoneEnabled = resetPasswordViewModel.doneEnabled;
                }
                updateLiveDataRegistration(2, resetPasswordViewModelDoneEnabled);

                if (resetPasswordViewModelDoneEnabled != null) {
                    resetPasswordViewModelDoneEnabledGetValue = resetPasswordViewModelDoneEnabled.getValue();
                }

                // safeUnbox turns a null Boolean into false, so the done button stays disabled
                // while the model or its value is missing.
                androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelDoneEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(resetPasswordViewModelDoneEnabledGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelNewPasswordVisible = resetPasswordViewModel.getNewPasswordVisible();
                }
                updateLiveDataRegistration(3, resetPasswordViewModelNewPasswordVisible);

                if (resetPasswordViewModelNewPasswordVisible != null) {
                    resetPasswordViewModelNewPasswordVisibleGetValue = resetPasswordViewModelNewPasswordVisible.getValue();
                }

                // A missing visibility value likewise becomes false, which leaves the checkbox
                // unchecked.
                androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelNewPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(resetPasswordViewModelNewPasswordVisibleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelConfirmPasswordVisible = resetPasswordViewModel.getConfirmPasswordVisible();
                }
                updateLiveDataRegistration(4, resetPasswordViewModelConfirmPasswordVisible);

                if (resetPasswordViewModelConfirmPasswordVisible != null) {
                    resetPasswordViewModelConfirmPasswordVisibleGetValue = resetPasswordViewModelConfirmPasswordVisible.getValue();
                }

                // The confirm visibility value is unboxed the same way, with null becoming false.
                androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelConfirmPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(resetPasswordViewModelConfirmPasswordVisibleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelEmail = resetPasswordViewModel.getEmail();
                }
                updateLiveDataRegistration(5, resetPasswordViewModelEmail);

                if (resetPasswordViewModelEmail != null) {
                    resetPasswordViewModelEmailGetValue = resetPasswordViewModelEmail.getValue();
                }
        }
    }
    // Each view update reuses the mask of the block that computed its value, so a view is written
    // only when that value was recomputed in this pass.
    if ((dirtyFlags & 0xc4L) != 0) {
        this.btnDone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelDoneEnabledGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbNewPassword, androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelNewPasswordVisibleGetValue);
    }
    // Only 0x80 installs the listeners, so a model swap (0x40) does not reinstall them, and
    // because they read the model field at call time they still reach the new model.
    if ((dirtyFlags & 0x80L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbNewPassword, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbNewPasswordandroidCheckedAttrChanged);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbNewPasswordSecond, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbNewPasswordSecondandroidCheckedAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPasswordSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordSecondandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbNewPasswordSecond, androidxDatabindingViewDataBindingSafeUnboxResetPasswordViewModelConfirmPasswordVisibleGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // A null value from a missing model or LiveData is handed to the adapter unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, resetPasswordViewModelNewPasswordGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPasswordSecond, resetPasswordViewModelConfirmPasswordGetValue);
    }
    // The email text updates only on a full pass, a model change or an email LiveData change
    // (0x20).
    if ((dirtyFlags & 0xe0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, resetPasswordViewModelEmailGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): resetPasswordViewModel.password2
        flag 1 (0x2L): resetPasswordViewModel.password
        flag 2 (0x4L): resetPasswordViewModel.buttonEnable
        flag 3 (0x8L): resetPasswordViewModel.checkboxChecked
        flag 4 (0x10L): resetPasswordViewModel.checkbox2Checked
        flag 5 (0x20L): resetPasswordViewModel.email
        flag 6 (0x40L): resetPasswordViewModel
        flag 7 (0x80L): null
      flag mapping end*/
}
