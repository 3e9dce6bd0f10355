/*
 * Concrete binding for the to-verify layout. It maps the layout's views into the base-class fields
 * and does little else, because it has no variables and updates no views. The single dirty bit is
 * set by invalidateAll, reported by hasPendingBindings, and cleared by executeBindings.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityEmailVerificationToVerifyBindingImpl extends ActivityEmailVerificationToVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots in the bindings array; slot 0 is the root, so the four ids fill slots 1
        // to 4.
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.tv_email_verification_title, 2);
        sViewsWithIds.put(R.id.tv_email_verification_hint, 3);
        sViewsWithIds.put(R.id.btn_to_verify, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailVerificationToVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEmailVerificationToVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the base constructor's order (app bar,
        // button, hint, title), so the slot numbers appear as 1, 4, 3, 2 rather than in sequence.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[1]) : null
            , (Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Once invalidateAll sets bit 0x1, hasPendingBindings reports true until the first
        // executeBindings clears it.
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
            // This returns true for any id and ignores the value, so every variable counts as
            // accepted even though none is stored.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever asks for a rebind.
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
        flag 0 (0x1L): null
    flag mapping end*/
}
