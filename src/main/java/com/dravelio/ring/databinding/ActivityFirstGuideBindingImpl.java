/*
 * Fills ActivityFirstGuideBinding from an inflated first-guide layout. mapBindings walks the root
 * once and places the root ConstraintLayout in slot 0 and twenty id-tagged views in slots 1 to 20.
 * The private constructor casts each slot into the parent field of the same role. setVariable
 * routes the viewModel id to setViewModel, which keeps the reference in mViewModel. The dirty-flag
 * cycle works as in the other bindings: invalidateAll sets a bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports any set bit.
 */
package com.dravelio.ring.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nova.ring.R;

public class ActivityFirstGuideBindingImpl extends ActivityFirstGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the views' order in the layout. Twenty ids plus the root slot give
        // the 21 slots requested below.
        sViewsWithIds.put(R.id.img_guide_type_icon, 1);
        sViewsWithIds.put(R.id.tv_guide_type_title, 2);
        sViewsWithIds.put(R.id.tv_guide_type_info, 3);
        sViewsWithIds.put(R.id.rl_guide_type_content_commom, 4);
        sViewsWithIds.put(R.id.rl_date, 5);
        sViewsWithIds.put(R.id.wp_date, 6);
        sViewsWithIds.put(R.id.rl_user_info, 7);
        sViewsWithIds.put(R.id.wp_user_info, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        sViewsWithIds.put(R.id.rl_guide_content_gender_1, 10);
        sViewsWithIds.put(R.id.img_gender_male, 11);
        sViewsWithIds.put(R.id.tv_gender_male_title, 12);
        sViewsWithIds.put(R.id.img_gender_male_check, 13);
        sViewsWithIds.put(R.id.rl_guide_content_gender_2, 14);
        sViewsWithIds.put(R.id.img_gender_female, 15);
        sViewsWithIds.put(R.id.tv_gender_female_title, 16);
        sViewsWithIds.put(R.id.img_gender_female_check, 17);
        sViewsWithIds.put(R.id.rl_back, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
        sViewsWithIds.put(R.id.pb_guide, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFirstGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFirstGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not the slot order. For example,
        // imgGenderFemale is the first argument but comes from slot 15, and imgGuideTypeIcon is
        // fifth but comes from slot 1. None of the casts check for null, so a view missing from
        // the layout becomes a null field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker) bindings[6]
            , (com.dravelio.ring.common.component.wheelpicker.WheelPicker) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the views are mapped, the root's layout tag is cleared, and setRootTag records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the bit is 0x2 rather than 0x1. hasPendingBindings only tests for non-zero,
                // so any set bit counts as pending.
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
        // 13 is the variable id of viewModel
        if (13 == variableId) {
            // The cast throws ClassCastException if the value is not a FirstGuideViewModel; null
            // passes through and clears the model.
            setViewModel((com.dravelio.ring.user.firstguide.FirstGuideViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this binding did not take
            // the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravelio.ring.user.firstguide.FirstGuideViewModel ViewModel) {
        // Only the reference is stored. No dirty bit is set, no rebind is requested, and
        // executeBindings reads no fields, so the views do not change as a result of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no local field change ever arrives to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; nothing in it writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
