/*
 * Binds the bind-email layout to a BindEmailViewModel and keeps the view model's email LiveData
 * and the email EditText in sync in both directions. Setting the view model, or a change in the
 * observed email value, sets a bit in a dirty mask under a lock and asks for a rebind.
 * executeBindings copies and clears that mask, registers an observer on the current email
 * LiveData, and writes its value into the EditText. Text the user types goes back through the
 * inverse listener into email.setValue. The constructor maps the views first and then calls
 * invalidateAll, so the first pass runs with the 0x4 bit set.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityEmailVerificationBindEmailBindingImpl extends ActivityEmailVerificationBindEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array that mapBindings fills: 0 is the root and 1
        // is the email field, which is found by its binding tag rather than listed here, so slots
        // run 0 to 6.
        sViewsWithIds.put(R.id.bar_title, 2);
        sViewsWithIds.put(R.id.tv_bind_email_title, 3);
        sViewsWithIds.put(R.id.tv_bind_email_hint, 4);
        sViewsWithIds.put(R.id.tv_binding_email_error_hint, 5);
        sViewsWithIds.put(R.id.btn_send_code, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBindEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It writes the text to viewModel.email only if
        // both the view model and its LiveData are non-null; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBindEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.dravelio.ring.user.account.emailVerification.BindEmailViewModel viewModel = mBindEmailViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // The binding observes this LiveData, so this write comes back through
                    // onChangeBindEmailViewModelEmail as dirty bit 0x1 and schedules a rebind.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEmailVerificationBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, the email field and the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEmailVerificationBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the email LiveData at local id 0, which
        // matches onFieldChange and updateLiveDataRegistration(0, ...). The app bar in slot 2 is
        // an included layout, so it is wrapped in its own binding, or left null if absent.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[2]) : null
            , (Button) bindings[6]
            , (EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the binding tags keeps these views from being matched again when the layout is
        // mapped.
        this.etBindEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x4, but executeBindings tests 0x7, so this one bit is
        // enough to read the email and install the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it; nothing is lost because bit 0x4 on
                // its own already makes every step of executeBindings run.
                mDirtyFlags = 0x4L;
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
        // Any id other than 1 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // variable id of bindEmailViewModel
        if (1 == variableId) {
            setBindEmailViewModel((com.dravelio.ring.user.account.emailVerification.BindEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindEmailViewModel(@Nullable com.dravelio.ring.user.account.emailVerification.BindEmailViewModel ViewModel) {
        // The field is written outside the lock, and bit 0x2 is set inside it. Since 0x2 falls
        // within 0x7, the next pass reads the email LiveData from the new view model.
        this.mBindEmailViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the same id that setVariable accepts for bindEmailViewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, the email LiveData; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindEmailViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindEmailViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> BindEmailViewModelEmail, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a new bit and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBindEmailViewModelEmailGet = null;
        com.dravelio.ring.user.account.emailVerification.BindEmailViewModel bindEmailViewModel = mBindEmailViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindEmailViewModelEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bindEmailViewModel != null) {
                    // read bindEmailViewModel.email
                    bindEmailViewModelEmail = bindEmailViewModel.getEmail();
                }
                // This is called even when the LiveData is null, so swapping in a different or
                // null view model stops observing the old email LiveData.
                updateLiveDataRegistration(0, bindEmailViewModelEmail);


                if (bindEmailViewModelEmail != null) {
                    // read bindEmailViewModel.email.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxBindEmailViewModelEmailGet = bindEmailViewModelEmail.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // If the view model or its email is null, the value is still null here, so the field
            // is set to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBindEmail, androidxDatabindingViewDataBindingSafeUnboxBindEmailViewModelEmailGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is installed, and only on passes that carry
            // bit 0x4 from invalidateAll, not on every email change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBindEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBindEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindEmailViewModel.email
        flag 1 (0x2L): bindEmailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
