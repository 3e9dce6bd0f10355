/*
 * Concrete binding for the verify-code layout. It maps eight view slots into the base-class fields
 * and accepts a VerifyCodeViewModel under variable id 12. No view is updated from the view model:
 * the setter only stores the reference, and executeBindings just clears the dirty mask. Nothing is
 * observed, so onFieldChange never asks for a rebind.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityEmailVerificationVerifyCodeBindingImpl extends ActivityEmailVerificationVerifyCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots in the bindings array filled by mapBindings; slot 0 is the root, so
        // these ids fill slots 1 to 7.
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.tv_email_verification_code_title, 2);
        sViewsWithIds.put(R.id.tv_email_verification_code_hint, 3);
        sViewsWithIds.put(R.id.tv_email_verification_code_resend, 4);
        sViewsWithIds.put(R.id.input_code, 5);
        sViewsWithIds.put(R.id.tv_verify_error_hint, 6);
        sViewsWithIds.put(R.id.btn_to_verify, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailVerificationVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEmailVerificationVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the base constructor's order, so the slots
        // appear as 1, 7, 5, 3, 4, 2, 6.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[1]) : null
            , (Button) bindings[7]
            , (com.wynsbin.vciv.VerificationCodeInputView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use is 0x2, and it is set here and cleared in executeBindings.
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
        // Only id 12 is accepted; any other id returns false, meaning the variable is not part of
        // this layout.
        boolean variableSet = true;
        // variable id of verifyCodeViewModel
        if (12 == variableId) {
            setVerifyCodeViewModel((com.dravelio.ring.user.account.emailVerification.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyCodeViewModel(@Nullable com.dravelio.ring.user.account.emailVerification.VerifyCodeViewModel VerifyCodeViewModel) {
        // This only stores the reference. It sets no dirty bit, sends no property notification and
        // schedules no rebind, so a new view model leaves the views unchanged.
        this.mVerifyCodeViewModel = VerifyCodeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every change.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all this pass does, and it is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
