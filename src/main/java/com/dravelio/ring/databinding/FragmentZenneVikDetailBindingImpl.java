/*
 * Implements the binding for fragment_daily_tag_detail, whose binding pass writes nothing into the
 * views. The public constructor maps the inflated tree into a 14-slot array, and the private one
 * casts those slots into the base fields. A dirty-flag word, guarded by synchronized(this),
 * records whether a pass is pending.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.litao.slider.NiftySlider;
import com.dravelio.ring.common.component.ZenneVikFlowLayout;
import com.nova.ring.R;

public class FragmentZenneVikDetailBindingImpl extends FragmentZenneVikDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these run
        // from 1 to 13 and the array needs 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_daily_mood, 1);
        sViewsWithIds.put(R.id.tv_daily_tag_info, 2);
        sViewsWithIds.put(R.id.tv_mood_title, 3);
        sViewsWithIds.put(R.id.mood_slider, 4);
        sViewsWithIds.put(R.id.ll_mood_grade, 5);
        sViewsWithIds.put(R.id.tv_daily_mood, 6);
        sViewsWithIds.put(R.id.daily_tags_type_feelings, 7);
        sViewsWithIds.put(R.id.daily_tags_type_eat, 8);
        sViewsWithIds.put(R.id.daily_tags_type_entertainment, 9);
        sViewsWithIds.put(R.id.daily_tags_type_exercise, 10);
        sViewsWithIds.put(R.id.daily_tags_type_symptoms, 11);
        sViewsWithIds.put(R.id.et_daily_user_dairy, 12);
        sViewsWithIds.put(R.id.daily_tag_add_done, 13);
    }

    public FragmentZenneVikDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array using sViewsWithIds; 14 must match the slot
        // count that the casts below index into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentZenneVikDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not slot order. For example,
        // bindings[13], from daily_tag_add_done, becomes zenneVikAddDone, and bindings[7], the
        // feelings layout, goes fifth. The 0 is the local field count, because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.dravelio.ring.common.component.ZenneVikFlowLayout) bindings[8]
            , (com.dravelio.ring.common.component.ZenneVikFlowLayout) bindings[9]
            , (com.dravelio.ring.common.component.ZenneVikFlowLayout) bindings[10]
            , (com.dravelio.ring.common.component.ZenneVikFlowLayout) bindings[7]
            , (com.dravelio.ring.common.component.ZenneVikFlowLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.litao.slider.NiftySlider) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root in its place.
        this.nsvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; requestRebind then asks the base
                // class to schedule one.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before the
     * instance is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
