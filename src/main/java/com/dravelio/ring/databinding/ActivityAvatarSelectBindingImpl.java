/*
 * Supplies the concrete binding for activity_avatar_select. Its static table tells mapBindings
 * which array slot each view with an id goes into, and the constructor unpacks those slots into
 * the base class's fields. With no variables or expressions, the rebind cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a dirty flag.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

public class ActivityAvatarSelectBindingImpl extends ActivityAvatarSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 8 come from this table and slot 0 is the tagged root, which is why
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.rl_avatar_camera, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.tv_camera_item, 5);
        sViewsWithIds.put(R.id.rl_avatar_photo, 6);
        sViewsWithIds.put(R.id.iv_photo, 7);
        sViewsWithIds.put(R.id.tv_photo_item, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAvatarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included app bar arrives as a plain view in slot 1 and is wrapped by
        // LayoutUserAppbarBinding.bind; if that slot is empty the field is left null.
        super(bindingComponent, root, 0
            , (com.dravelio.ring.databinding.LayoutUserAppbarBinding) ((bindings[1] != null) ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[1]) : null)
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker mapBindings used to find the root, and
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks the whole binding stale until
                // executeBindings runs.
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
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
