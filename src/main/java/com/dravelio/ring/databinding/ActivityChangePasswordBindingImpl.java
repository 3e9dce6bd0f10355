/*
 * Keeps the change-password form and ChangePasswordViewModel in two-way sync. Typing in one of the
 * three EditTexts fires a text watcher, which pushes the text into the matching MutableLiveData
 * through one of the InverseBindingListener fields. LiveData changes come back through
 * onFieldChange, which sets a bit in mDirtyFlags. executeBindings later reads and clears those
 * bits and refreshes only the affected views. The bits are 0x1 button-enabled LiveData, 0x2 old
 * password, 0x4 new password, 0x8 confirm password, 0x10 view model replaced, and 0x20 full
 * invalidation, which alone attaches the text watchers.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.user.account.changePassword.ChangePasswordViewModel;
import com.nova.ring.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  /**
   * No included layout needs special handling here, so mapBindings gets null. The app bar include
   * is instead found by id and wrapped in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array. Slots 0 to 4 hold the root and the four views
    // read in the constructor, so these ids take slots 5 to 10, matching the array size of 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_title, 5);
    sViewsWithIds.put(R.id.tv_login_title, 6);
    sViewsWithIds.put(R.id.cl_old_password, 7);
    sViewsWithIds.put(R.id.cl_new_password, 8);
    sViewsWithIds.put(R.id.cl_new_password_second, 9);
    sViewsWithIds.put(R.id.tv_error, 10);
  }

  /**
   * The layout's root, taken from slot 0 and kept private.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Runs from the text watcher on etNewPassword and copies its current text into getNewPassword().
   * The edit is dropped without error if the view model or its LiveData is null.
   */
  private InverseBindingListener newPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of changePasswordViewModel.newPassword/getValue
      //         is changePasswordViewModel.newPassword/setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
      // changePasswordViewModel.newPassword
      MutableLiveData<String> changePasswordViewModelNewPassword = null;
      // changePasswordViewModel != null
      boolean changePasswordViewModelJavaLangObjectNull = false;
      // changePasswordViewModelNewPassword != null
      boolean changePasswordViewModelNewPasswordJavaLangObjectNull = false;
      // changePasswordViewModel
      ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;

      changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
      if (changePasswordViewModelJavaLangObjectNull) {



        changePasswordViewModelNewPassword = changePasswordViewModel.getNewPassword();

        changePasswordViewModelNewPasswordJavaLangObjectNull = (changePasswordViewModelNewPassword) != (null);
        if (changePasswordViewModelNewPasswordJavaLangObjectNull) {




          // setValue must run on the main thread, which holds because text watchers fire there.
          // The resulting LiveData change returns through onFieldChange as bit 0x4.
          changePasswordViewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path as newPasswordListener, but for etNewPasswordSecond and getConfirmPassword(); its
   * echo comes back as bit 0x8.
   */
  private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of changePasswordViewModel.confirmPassword/getValue
      //         is changePasswordViewModel.confirmPassword/setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPasswordSecond);
      // changePasswordViewModel.confirmPassword
      MutableLiveData<String> changePasswordViewModelConfirmPassword = null;
      // changePasswordViewModelConfirmPassword != null
      boolean changePasswordViewModelConfirmPasswordJavaLangObjectNull = false;
      // changePasswordViewModel != null
      boolean changePasswordViewModelJavaLangObjectNull = false;
      // changePasswordViewModel
      ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;

      changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
      if (changePasswordViewModelJavaLangObjectNull) {



        changePasswordViewModelConfirmPassword = changePasswordViewModel.getConfirmPassword();

        changePasswordViewModelConfirmPasswordJavaLangObjectNull = (changePasswordViewModelConfirmPassword) != (null);
        if (changePasswordViewModelConfirmPasswordJavaLangObjectNull) {




          changePasswordViewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path for etOldPassword and getOldPassword(); its echo comes back as bit 0x2.
   */
  private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of changePasswordViewModel.oldPassword/getValue
      //         is changePasswordViewModel.oldPassword/setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etOldPassword);
      // changePasswordViewModel.oldPassword
      MutableLiveData<String> changePasswordViewModelOldPassword = null;
      // changePasswordViewModel != null
      boolean changePasswordViewModelJavaLangObjectNull = false;
      // changePasswordViewModel.oldPassword != null
      boolean changePasswordViewModelOldPasswordJavaLangObjectNull = false;
      // changePasswordViewModel
      ChangePasswordViewModel changePasswordViewModel = mChangePasswordViewModel;

      changePasswordViewModelJavaLangObjectNull = (changePasswordViewModel) != (null);
      if (changePasswordViewModelJavaLangObjectNull) {



        changePasswordViewModelOldPassword = changePasswordViewModel.getOldPassword();

        changePasswordViewModelOldPasswordJavaLangObjectNull = (changePasswordViewModelOldPassword) != (null);
        if (changePasswordViewModelOldPasswordJavaLangObjectNull) {




          changePasswordViewModelOldPassword.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll at once replaces this with
   * 0x20. Every mask in executeBindings includes 0x20, so that single bit refreshes everything.
   */
  private long mDirtyFlags = -1L;
  /**
   * mapBindings walks the view tree once and fills an 11-slot array. The id-based slots come from
   * sViewsWithIds.
   */
  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of LiveData slots that onFieldChange handles, ids 0 to 3. The app bar in
    // slot 5 is wrapped in its own LayoutUserAppbarBinding only when its view was found; otherwise
    // barTitle is null.
    super(bindingComponent, root, 4
        , bindings[5] != null ? LayoutUserAppbarBinding.bind((View) bindings[5]) : null
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[7]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        );
    // Clears the tags that mapBindings used to locate these views, once the references are held.
    this.btnSave.setTag(null);
    this.etNewPassword.setTag(null);
    this.etNewPasswordSecond.setTag(null);
    this.etOldPassword.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks the root as belonging to this binding, so looking up the binding from the root view
    // can find it.
    setRootTag(root);
    // Schedules the first full bind. Until it runs, the EditTexts have no text watchers and the
    // button's enabled state is not set from the view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing loses nothing, since 0x20 is part of every mask in
        // executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * True from any change until the next executeBindings clears the bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Id 3 is the same id that setChangePasswordViewModel sends to notifyPropertyChanged. Any other
   * id returns false and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setChangePasswordViewModel((ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null. On the next rebind a null view model disables btnSave, because safeUnbox of null
   * gives false. It also sets null text on the three EditTexts and clears all four LiveData
   * registrations.
   */
  @Override
  public void setChangePasswordViewModel(
      @Nullable ChangePasswordViewModel ChangePasswordViewModel) {
    this.mChangePasswordViewModel = ChangePasswordViewModel;
    synchronized(this) {
        // Bit 0x10 makes executeBindings re-read all four LiveData fields. It does not re-attach
        // the text watchers, which remain from the first full bind.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
   * button-enabled, 1 old, 2 new, 3 confirm. A true result tells the base class to request a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChangePasswordViewModelSaveButtonEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeChangePasswordViewModelOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeChangePasswordViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeChangePasswordViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChangePasswordViewModelSaveButtonEnable(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChangePasswordViewModelSaveButtonEnable,
      int fieldId) {
    // Only fieldId 0 marks the LiveData as changed. Any other id returns false, so no rebind is
    // queued.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChangePasswordViewModelOldPassword(
      androidx.lifecycle.MutableLiveData<java.lang.String> ChangePasswordViewModelOldPassword,
      int fieldId) {
    // Sets 0x2, so only the old-password read and the etOldPassword update run.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChangePasswordViewModelNewPassword(
      androidx.lifecycle.MutableLiveData<java.lang.String> ChangePasswordViewModelNewPassword,
      int fieldId) {
    // Sets 0x4, so only the new-password read and the etNewPassword update run.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChangePasswordViewModelConfirmPassword(
      androidx.lifecycle.MutableLiveData<java.lang.String> ChangePasswordViewModelConfirmPassword,
      int fieldId) {
    // Sets 0x8, so only the confirm read and the etNewPasswordSecond update run.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Takes a snapshot of mDirtyFlags and clears it, re-reads only the LiveData whose own bit, 0x10
   * or 0x20 is set, then pushes the values into the views. For example, after the user edits the
   * confirm field the flags are 0x8. Only the 0x38 read and the etNewPasswordSecond setText run,
   * and the watchers in the 0x20 branch are not added again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock means a change that arrives while the views are updating sets a
    // fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean changePasswordViewModelSaveButtonEnableGetValue = false;
    java.lang.String changePasswordViewModelOldPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> changePasswordViewModelSaveButtonEnable = null;
    java.lang.String changePasswordViewModelNewPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> changePasswordViewModel = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> changePasswordViewModelOldPassword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> changePasswordViewModelNewPassword = null;
    java.lang.String changePasswordViewModelConfirmPasswordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> changePasswordViewModelConfirmPassword = null;
    ChangePasswordViewModel changePasswordViewModel_ = mChangePasswordViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue = null;

    // 0x3f covers all six bits; when none is set there is nothing to read.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is the button bit 0x1 plus 0x10 for a view model change plus 0x20 for a full rebind.
      if ((dirtyFlags & 0x31L) != 0) {

          // read changePasswordViewModel != null ? changePasswordViewModel.getButtonEnabled() : null
          changePasswordViewModel = ((changePasswordViewModel_) != null) ? changePasswordViewModel_.getButtonEnabled() : 
          null;
        // Slot 0 now observes the current button LiveData, replacing any earlier one; a null
        // argument clears the slot. LiveData updates reach onFieldChange only once a lifecycle
        // owner is set on the binding.
        updateLiveDataRegistration(0, changePasswordViewModel);


        if (changePasswordViewModel != null) {
          // read changePasswordViewModel.getButtonEnabled().getValue(), null counts as false
          changePasswordViewModelSaveButtonEnable = changePasswordViewModel;
          changePasswordViewModelSaveButtonEnableGetValue = ViewDataBinding.safeUnbox(changePasswordViewModelSaveButtonEnable.getValue());
        }
      }
      // 0x32: the old-password bit, a view model change or a full rebind.
      if ((dirtyFlags & 0x32L) != 0) {

          // read changePasswordViewModel != null ? changePasswordViewModel.oldPassword : null
          changePasswordViewModelOldPassword = ((changePasswordViewModel_) != null) ? changePasswordViewModel_.getOldPassword() : 
          null;
        updateLiveDataRegistration(1, changePasswordViewModelOldPassword);


        if (changePasswordViewModelOldPassword != null) {
          // read changePasswordViewModel.oldPassword.getValue()
          changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue = changePasswordViewModelOldPassword;
          changePasswordViewModelOldPasswordGetValue = changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue.getValue();
        }
      }
      // 0x34: the new-password bit, a view model change or a full rebind.
      if ((dirtyFlags & 0x34L) != 0) {

          // read changePasswordViewModel != null ? changePasswordViewModel.newPassword : null
          changePasswordViewModelNewPassword = ((changePasswordViewModel_) != null) ? changePasswordViewModel_.getNewPassword() : 
          null;
        updateLiveDataRegistration(2, changePasswordViewModelNewPassword);


        if (changePasswordViewModelNewPassword != null) {
          // read changePasswordViewModel.newPassword.getValue()
          changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue = changePasswordViewModelNewPassword;
          changePasswordViewModelNewPasswordGetValue = changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue.getValue();
        }
      }
      // 0x38: the confirm bit, a view model change or a full rebind.
      if ((dirtyFlags & 0x38L) != 0) {

          // read changePasswordViewModel != null ? changePasswordViewModel.confirmPassword : null
          changePasswordViewModelConfirmPassword = ((changePasswordViewModel_) != null) ? changePasswordViewModel_.getConfirmPassword() : 
          null;
        updateLiveDataRegistration(3, changePasswordViewModelConfirmPassword);


        if (changePasswordViewModelConfirmPassword != null) {
          // read changePasswordViewModel.confirmPassword.getValue()
          changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue = changePasswordViewModelConfirmPassword;
          changePasswordViewModelConfirmPasswordGetValue = changePasswordViewModelOldPasswordChangePasswordViewModelGetOldPasswordChangePasswordViewModelNewPasswordChangePasswordViewModelGetNewPasswordChangePasswordViewModelConfirmPasswordGetValue.getValue();
        }
      }
    }
    // Uses the same mask as the read above, so the value is false only when the view model, its
    // LiveData or the LiveData's value is null.
    if ((dirtyFlags & 0x31L) != 0) {

      this.btnSave.setEnabled(changePasswordViewModelSaveButtonEnableGetValue);
    }
    // TextViewBindingAdapter.setText leaves the EditText alone when the text already matches. That
    // way the echo of what the user typed, sent back through newPasswordListener, does not reset
    // the cursor.
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, changePasswordViewModelNewPasswordGetValue);
    }
    // Only a full invalidation attaches the watchers, so each EditText gets its watcher from the
    // constructor's invalidateAll. The listeners read mChangePasswordViewModel at edit time, so a
    // later view model swap needs no new watcher.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPasswordSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
    }
    // Refreshes the confirm field only when its bit, a view model change or a full rebind is
    // pending.
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPasswordSecond, changePasswordViewModelConfirmPasswordGetValue);
    }
    // Refreshes the old-password field only when its bit, a view model change or a full rebind is
    // pending.
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, changePasswordViewModelOldPasswordGetValue);
    }
  }
}
