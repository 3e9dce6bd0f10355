/*
 * Keeps the registration screen's input views and a RegisterViewModel's seven MutableLiveData
 * fields in step, in both directions. Changes are recorded as bits in mDirtyFlags:
 * setRegisterViewModel sets the view-model bit, onFieldChange sets one bit per observed LiveData,
 * and invalidateAll sets the initial bit, and each then asks for a rebind. executeBindings later
 * takes and clears those bits, re-reads and re-observes only the LiveData whose masks match, and
 * pushes the values into the views. The reverse path runs through the InverseBindingListener
 * fields, which the first pass attaches to the views and which copy user edits back into the
 * LiveData, starting the cycle again.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dravelio.ring.user.account.register.RegisterViewModel;
import com.nova.ring.R;

/**
 * All state lives in mRegisterViewModel and mDirtyFlags; every write to mDirtyFlags happens inside
 * synchronized(this), so recording a change and taking the bits for a rebind never interleave.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Null because no layout here is bound through the IncludedLayouts table; the app bar in slot
     * 11 is wrapped by LayoutUserAppbarBinding directly in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array that mapBindings fills; slots 11
        // to 24 hold views that are only looked up by id and get no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 11);
        sViewsWithIds.put(R.id.view_register_hint_bg, 12);
        sViewsWithIds.put(R.id.tv_register_title, 13);
        sViewsWithIds.put(R.id.ll_register_information, 14);
        sViewsWithIds.put(R.id.ll_register_information_abroad, 15);
        sViewsWithIds.put(R.id.cl_register_password, 16);
        sViewsWithIds.put(R.id.rl_footer_abroad_hint, 17);
        sViewsWithIds.put(R.id.tv_register_abroad_error, 18);
        sViewsWithIds.put(R.id.ll_register_information_internal, 19);
        sViewsWithIds.put(R.id.rl_footer_internal_hint, 20);
        sViewsWithIds.put(R.id.tv_register_internal_error, 21);
        sViewsWithIds.put(R.id.btn_register, 22);
        sViewsWithIds.put(R.id.tv_register_before_login_hint, 23);
        sViewsWithIds.put(R.id.tv_register_log_in, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbRegisterPasswordandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the password checkbox is toggled, once executeBindings has attached this
        // listener, and copies the new checked state into passwordCheckboxChecked.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.passwordCheckboxChecked.getValue()
            //         is RegisterViewModel.passwordCheckboxChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbRegisterPassword.isChecked();
            // localize variables for thread safety
            // RegisterViewModel.passwordCheckboxChecked != null
            boolean registerViewModelPasswordCheckboxCheckedJavaLangObjectNull = false;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.passwordCheckboxChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelPasswordCheckboxChecked = null;

            // Both the view model and its LiveData are checked because either can be null, for
            // example before setRegisterViewModel has run; a null at either step drops the user's
            // change and the view keeps its state.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelPasswordCheckboxChecked = registerViewModel.getPasswordCheckboxChecked();

                registerViewModelPasswordCheckboxCheckedJavaLangObjectNull = (registerViewModelPasswordCheckboxChecked) != (null);
                if (registerViewModelPasswordCheckboxCheckedJavaLangObjectNull) {




                    // setValue notifies observers at once, so onFieldChange raises bit 0x10 and a
                    // rebind follows; that rebind pushes the same value back, and
                    // CompoundButtonBindingAdapter.setChecked does nothing when the state already
                    // matches, so the round trip stops there.
                    registerViewModelPasswordCheckboxChecked.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etRegisterAbroadEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the text watcher on the abroad email field after each edit;
        // TextViewBindingAdapter.getTextString reads the field's current text as a String before
        // it is written to emailText.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.emailText
            //         is RegisterViewModel.emailText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterAbroadEmail);
            // localize variables for thread safety
            // RegisterViewModel.emailText != null
            boolean registerViewModelEmailTextJavaLangObjectNull = false;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmailText = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelEmailText = registerViewModel.getEmailText();

                registerViewModelEmailTextJavaLangObjectNull = (registerViewModelEmailText) != (null);
                if (registerViewModelEmailTextJavaLangObjectNull) {




                    // Writing emailText raises bit 0x20 through onFieldChange; on the rebind
                    // TextViewBindingAdapter.setText skips any view whose text already matches, so
                    // the typed text is not reset and the cursor does not jump.
                    registerViewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterAbroadFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the abroad first name field: its text goes into firstnameText, which
        // raises bit 0x1 and on rebind touches only that one field.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.firstnameText
            //         is RegisterViewModel.firstnameText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterAbroadFirstName);
            // localize variables for thread safety
            // RegisterViewModel.firstnameText != null
            boolean registerViewModelFirstnameTextJavaLangObjectNull = false;
            // RegisterViewModel.firstnameText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelFirstnameText = null;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelFirstnameText = registerViewModel.getFirstnameText();

                registerViewModelFirstnameTextJavaLangObjectNull = (registerViewModelFirstnameText) != (null);
                if (registerViewModelFirstnameTextJavaLangObjectNull) {




                    registerViewModelFirstnameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterAbroadLastNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the abroad last name field: the text goes into lastnameText and raises bit
        // 0x2.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.lastnameText
            //         is RegisterViewModel.lastnameText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterAbroadLastName);
            // localize variables for thread safety
            // RegisterViewModel.lastnameText != null
            boolean registerViewModelLastnameTextJavaLangObjectNull = false;
            // RegisterViewModel.lastnameText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelLastnameText = null;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelLastnameText = registerViewModel.getLastnameText();

                registerViewModelLastnameTextJavaLangObjectNull = (registerViewModelLastnameText) != (null);
                if (registerViewModelLastnameTextJavaLangObjectNull) {




                    registerViewModelLastnameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterAbroadPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the abroad password field: each edit goes into passwordText as typed and
        // raises bit 0x4, which refreshes only this field.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.passwordText
            //         is RegisterViewModel.passwordText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterAbroadPassword);
            // localize variables for thread safety
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPasswordText = null;
            // RegisterViewModel.passwordText != null
            boolean registerViewModelPasswordTextJavaLangObjectNull = false;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelPasswordText = registerViewModel.getPasswordText();

                registerViewModelPasswordTextJavaLangObjectNull = (registerViewModelPasswordText) != (null);
                if (registerViewModelPasswordTextJavaLangObjectNull) {




                    registerViewModelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterInternalNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.emailText
            //         is RegisterViewModel.emailText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterInternalName);
            // localize variables for thread safety
            // RegisterViewModel.emailText != null
            boolean registerViewModelEmailTextJavaLangObjectNull = false;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmailText = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelEmailText = registerViewModel.getEmailText();

                registerViewModelEmailTextJavaLangObjectNull = (registerViewModelEmailText) != (null);
                if (registerViewModelEmailTextJavaLangObjectNull) {




                    registerViewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterInternalPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.emailText
            //         is RegisterViewModel.emailText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterInternalPhone);
            // localize variables for thread safety
            // RegisterViewModel.emailText != null
            boolean registerViewModelEmailTextJavaLangObjectNull = false;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmailText = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelEmailText = registerViewModel.getEmailText();

                registerViewModelEmailTextJavaLangObjectNull = (registerViewModelEmailText) != (null);
                if (registerViewModelEmailTextJavaLangObjectNull) {




                    registerViewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterInternalVerificationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.emailText
            //         is RegisterViewModel.emailText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterInternalVerification);
            // localize variables for thread safety
            // RegisterViewModel.emailText != null
            boolean registerViewModelEmailTextJavaLangObjectNull = false;
            // RegisterViewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmailText = null;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelEmailText = registerViewModel.getEmailText();

                registerViewModelEmailTextJavaLangObjectNull = (registerViewModelEmailText) != (null);
                if (registerViewModelEmailTextJavaLangObjectNull) {




                    registerViewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterNicknameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the nickname field: the text goes into nicknameText and raises bit 0x8.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.nicknameText
            //         is RegisterViewModel.nicknameText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterNickname);
            // localize variables for thread safety
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.nicknameText != null
            boolean registerViewModelNicknameTextJavaLangObjectNull = false;
            // RegisterViewModel.nicknameText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelNicknameText = null;


            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelNicknameText = registerViewModel.getNicknameText();

                registerViewModelNicknameTextJavaLangObjectNull = (registerViewModelNicknameText) != (null);
                if (registerViewModelNicknameTextJavaLangObjectNull) {




                    registerViewModelNicknameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etRegisterRegionandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for the region field: the text goes into regionText and raises bit 0x40.
        @Override
        public void onChange() {
            // Inverse of RegisterViewModel.regionText
            //         is RegisterViewModel.regionText.setValue(((java.lang.String) (callbackArg_0)));
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterRegion);
            // localize variables for thread safety
            // RegisterViewModel.regionText != null
            boolean registerViewModelRegionTextJavaLangObjectNull = false;
            // RegisterViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // RegisterViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;
            // RegisterViewModel.regionText
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelRegionText = null;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {




                registerViewModelRegionText = registerViewModel.getRegionText();

                registerViewModelRegionTextJavaLangObjectNull = (registerViewModelRegionText) != (null);
                if (registerViewModelRegionTextJavaLangObjectNull) {




                    registerViewModelRegionText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns 25 slots: slot 0 is the root, 11 to 24
     * come from sViewsWithIds, and the rest are the ten input views that receive bound values.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of LiveData slots this binding observes, matching the ids 0 to 6 used
        // by updateLiveDataRegistration and onFieldChange. The remaining arguments are handed over
        // by position, so their order must match the superclass constructor; slot 11 may be empty,
        // and the app bar binding is then null.
        super(bindingComponent, root, 7
            , (bindings[11] != null) ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the tags that mapBindings read to find the bound input views and the root, now
        // that the views are held in fields.
        this.cbRegisterPassword.setTag(null);
        this.etRegisterAbroadEmail.setTag(null);
        this.etRegisterAbroadFirstName.setTag(null);
        this.etRegisterAbroadLastName.setTag(null);
        this.etRegisterAbroadPassword.setTag(null);
        this.etRegisterInternalName.setTag(null);
        this.etRegisterInternalPhone.setTag(null);
        this.etRegisterInternalVerification.setTag(null);
        this.etRegisterNickname.setTag(null);
        this.etRegisterRegion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x100 rather than OR-ing it in, which loses nothing: every mask in
     * executeBindings includes 0x100, so this one bit re-reads all seven LiveData and rewrites
     * every view, and it is also the only bit that attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings takes and clears the bits.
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
     * Id 5 is the only variable this layout accepts and is routed to setRegisterViewModel, where a
     * value of another type throws ClassCastException. Any other id leaves state untouched and
     * returns false, so the caller knows the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before raising bit 0x80, so the rebind reads the new model. Bit 0x80 is in
     * all seven update masks, so swapping models re-reads and re-registers every LiveData and
     * stops observing the old model's LiveData; passing null clears the text views and unchecks
     * the checkbox.
     */
    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot each LiveData was registered under in executeBindings, and the
     * switch routes it to the handler that sets the matching bit. A true result makes the base
     * class request a rebind; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelFirstnameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelLastnameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelNicknameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelPasswordCheckboxChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRegisterViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRegisterViewModelRegionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change. It sets bit 0x1, so mDirtyFlags 0x0 becomes 0x1, and
     * the next executeBindings matches only the 0x181 mask and rewrites the first name field
     * alone.
     */
    private boolean onChangeRegisterViewModelFirstnameText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelFirstnameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x182 mask picks up.
     */
    private boolean onChangeRegisterViewModelLastnameText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelLastnameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the 0x184 mask picks up.
     */
    private boolean onChangeRegisterViewModelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which only the 0x188 mask picks up.
     */
    private boolean onChangeRegisterViewModelNicknameText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelNicknameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which only the 0x190 mask picks up, refreshing the checkbox.
     */
    private boolean onChangeRegisterViewModelPasswordCheckboxChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RegisterViewModelPasswordCheckboxChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which only the 0x1a0 mask picks up.
     */
    private boolean onChangeRegisterViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which only the 0x1c0 mask picks up.
     */
    private boolean onChangeRegisterViewModelRegionText(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelRegionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass: first reads every LiveData whose mask matches and
     * refreshes its observation, then writes the values into the views, so no view is updated from
     * a half-read state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change recorded while the views
        // are being written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelFirstnameText = null;
        java.lang.String registerViewModelFirstnameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelLastnameText = null;
        java.lang.String registerViewModelLastnameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPasswordText = null;
        java.lang.String registerViewModelPasswordTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelNicknameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> registerViewModelPasswordCheckboxChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmailText = null;
        boolean registerViewModelPasswordCheckboxCheckedGetValue = false;
        java.lang.String registerViewModelNicknameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelRegionText = null;
        java.lang.String registerViewModelRegionTextGetValue = null;
        java.lang.String registerViewModelEmailTextGetValue = null;
        // Read once, so every getter in this pass uses the same model even if setRegisterViewModel
        // runs meanwhile.
        com.dravelio.ring.user.account.register.RegisterViewModel registerViewModel = mRegisterViewModel;

        // 0x1ff covers all nine bits; when none is set, nothing is read and every value keeps its
        // null or false default.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is the first name bit 0x1, the view-model bit 0x80 and the initial bit
            // 0x100. Example: if only firstnameText changed, dirtyFlags is 0x1, so this block runs
            // while the last name block sees 0x1 & 0x182 = 0 and skips.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.firstnameText
                        registerViewModelFirstnameText = registerViewModel.getFirstnameText();
                    }
                    // Called even when the LiveData is null: the slot then stops watching whatever
                    // it observed before, so a discarded model's data no longer triggers rebinds.
                    updateLiveDataRegistration(0, registerViewModelFirstnameText);


                    if (registerViewModelFirstnameText != null) {
                        // read RegisterViewModel.firstnameText.getValue()
                        registerViewModelFirstnameTextGetValue = registerViewModelFirstnameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.lastnameText
                        registerViewModelLastnameText = registerViewModel.getLastnameText();
                    }
                    updateLiveDataRegistration(1, registerViewModelLastnameText);


                    if (registerViewModelLastnameText != null) {
                        // read RegisterViewModel.lastnameText.getValue()
                        registerViewModelLastnameTextGetValue = registerViewModelLastnameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.passwordText
                        registerViewModelPasswordText = registerViewModel.getPasswordText();
                    }
                    updateLiveDataRegistration(2, registerViewModelPasswordText);


                    if (registerViewModelPasswordText != null) {
                        // read RegisterViewModel.passwordText.getValue()
                        registerViewModelPasswordTextGetValue = registerViewModelPasswordText.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.nicknameText
                        registerViewModelNicknameText = registerViewModel.getNicknameText();
                    }
                    updateLiveDataRegistration(3, registerViewModelNicknameText);


                    if (registerViewModelNicknameText != null) {
                        // read RegisterViewModel.nicknameText.getValue()
                        registerViewModelNicknameTextGetValue = registerViewModelNicknameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.passwordCheckboxChecked
                        registerViewModelPasswordCheckboxChecked = registerViewModel.getPasswordCheckboxChecked();
                    }
                    updateLiveDataRegistration(4, registerViewModelPasswordCheckboxChecked);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData shows an
                    // unchecked box instead of throwing on unboxing.
                    if (registerViewModelPasswordCheckboxChecked != null) {
                        // read RegisterViewModel.passwordCheckboxChecked.getValue()
                        registerViewModelPasswordCheckboxCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(registerViewModelPasswordCheckboxChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.emailText
                        registerViewModelEmailText = registerViewModel.getEmailText();
                    }
                    updateLiveDataRegistration(5, registerViewModelEmailText);


                    if (registerViewModelEmailText != null) {
                        // read RegisterViewModel.emailText.getValue()
                        registerViewModelEmailTextGetValue = registerViewModelEmailText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (registerViewModel != null) {
                        // read RegisterViewModel.regionText
                        registerViewModelRegionText = registerViewModel.getRegionText();
                    }
                    updateLiveDataRegistration(6, registerViewModelRegionText);


                    if (registerViewModelRegionText != null) {
                        // read RegisterViewModel.regionText.getValue()
                        registerViewModelRegionTextGetValue = registerViewModelRegionText.getValue();
                    }
            }
        }
        // The checkbox is written only when its own bit, the model bit or the initial bit is set.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRegisterPassword, registerViewModelPasswordCheckboxCheckedGetValue);
        }
        // Only the initial bit attaches the listeners, so this happens once per invalidateAll and
        // not on every change; the listeners read mRegisterViewModel when they fire, so a later
        // model swap needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRegisterPassword, null, cbRegisterPasswordandroidCheckedAttrChanged);
            // Only the after-change listener is given; TextViewBindingAdapter.setTextWatcher
            // removes a watcher it installed earlier on the same view, so repeated invalidateAll
            // calls do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterAbroadEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterAbroadEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterAbroadFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterAbroadFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterAbroadLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterAbroadLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterAbroadPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterAbroadPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterInternalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterInternalNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterInternalPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterInternalPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterInternalVerification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterInternalVerificationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterRegionandroidTextAttrChanged);
        }
        // Runs for bit 0x20, 0x80 or 0x100; the value is null when the model or its LiveData is
        // null, and setText with null leaves the field empty.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterAbroadEmail, registerViewModelEmailTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterInternalName, registerViewModelEmailTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterInternalPhone, registerViewModelEmailTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterInternalVerification, registerViewModelEmailTextGetValue);
        }
        // The remaining text blocks each pair one bit with its one view, so a single edit rewrites
        // a single field.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterAbroadFirstName, registerViewModelFirstnameTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterAbroadLastName, registerViewModelLastnameTextGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterAbroadPassword, registerViewModelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterNickname, registerViewModelNicknameTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterRegion, registerViewModelRegionTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel.firstnameText
        flag 1 (0x2L): registerViewModel.lastnameText
        flag 2 (0x4L): registerViewModel.passwordText
        flag 3 (0x8L): registerViewModel.nicknameText
        flag 4 (0x10L): registerViewModel.passwordCheckboxChecked
        flag 5 (0x20L): registerViewModel.emailText
        flag 6 (0x40L): registerViewModel.regionText
        flag 7 (0x80L): registerViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
