/*
 * Keeps the views of the other-settings screen in step with an OtherSettingViewModel. The
 * constructor maps the layout into an array of 39 view slots. setViewModel and the two LiveData
 * observers then mark bits in mDirtyFlags, and executeBindings later reads and clears those bits
 * to choose which views to refresh. Bit 0x1 means the heart-rate alert data changed, 0x2 the unit
 * format data, 0x8 a new view model and 0x10 a full refresh from invalidateAll. The alert decides
 * the maximum heart rate row's visibility and value text, the unit format's presence decides the
 * unit row's visibility, and a full refresh also rewrites the reminder message.
 */
package com.dravelio.ring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nova.ring.R;

import app.track.util.HeartRateCalculator;

public class ActivityOtherBindingImpl extends ActivityOtherBinding  {

    /**
     * No included layouts are declared through this table; the app bar in slot 6 is instead bound
     * by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array handed to the constructor. Slots 6
        // to 38 come from here, while slots 0 to 5 are the root and the views that carry binding
        // expressions, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_title, 6);
        sViewsWithIds.put(R.id.nsv_content, 7);
        sViewsWithIds.put(R.id.tv_unit_format_title, 8);
        sViewsWithIds.put(R.id.iv_unit_format, 9);
        sViewsWithIds.put(R.id.tv_unit_format, 10);
        sViewsWithIds.put(R.id.rl_temp_unit_format, 11);
        sViewsWithIds.put(R.id.temp_title, 12);
        sViewsWithIds.put(R.id.iv_temp_continue, 13);
        sViewsWithIds.put(R.id.tv_temp_unit_format, 14);
        sViewsWithIds.put(R.id.rl_heart_rate_intervals, 15);
        sViewsWithIds.put(R.id.heart_rate_intervals_title, 16);
        sViewsWithIds.put(R.id.iv_heart_rate_intervals_continue, 17);
        sViewsWithIds.put(R.id.tv_heart_rate_intervals, 18);
        sViewsWithIds.put(R.id.rl_reminder_to_move, 19);
        sViewsWithIds.put(R.id.sbtn_reminder_to_move, 20);
        sViewsWithIds.put(R.id.tv_reminder_to_move, 21);
        sViewsWithIds.put(R.id.sbtn_low_battery_remider, 22);
        sViewsWithIds.put(R.id.tv_low_battery_remider, 23);
        sViewsWithIds.put(R.id.rl_sos, 24);
        sViewsWithIds.put(R.id.sos_title, 25);
        sViewsWithIds.put(R.id.iv_sos_continue, 26);
        sViewsWithIds.put(R.id.ll_hr_alert, 27);
        sViewsWithIds.put(R.id.rl_heart_rate_alert, 28);
        sViewsWithIds.put(R.id.sbtn_heart_rate_alert, 29);
        sViewsWithIds.put(R.id.tv_heart_rate_alert, 30);
        sViewsWithIds.put(R.id.tv_maximum_heart_rate, 31);
        sViewsWithIds.put(R.id.iv_continue, 32);
        sViewsWithIds.put(R.id.rl_blood_oxygen_sleep, 33);
        sViewsWithIds.put(R.id.sbtn_blood_oxygen_sleep, 34);
        sViewsWithIds.put(R.id.tv_blood_oxygen_sleep, 35);
        sViewsWithIds.put(R.id.rl_menstrual_cycle, 36);
        sViewsWithIds.put(R.id.sbtn_menstrual_cycle, 37);
        sViewsWithIds.put(R.id.tv_menstrual_cycle, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the heart-rate reminder message, which is written only when the full-refresh bit 0x10
     * is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Its visibility follows the alert's enable flag, together with llMaximumHeartRate.
     */
    @NonNull
    private final android.view.View mboundView3;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the 39 slots, using sViewsWithIds for the ID-only
     * views, before delegating to the private constructor.
     */
    public ActivityOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Slot 6 becomes the app bar's own binding
        // when that view exists, and null otherwise.
        super(bindingComponent, root, 2
            , (bindings[6] != null) ? com.dravelio.ring.databinding.LayoutUserAppbarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[34]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[29]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[22]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[37]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the binding tags once the views are captured leaves the tags free for other
        // use.
        this.llMaximumHeartRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.rlUnitFormat.setTag(null);
        this.tvMaximumHeartRateValue.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then schedules the first
        // pass, so that every branch of executeBindings runs once.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10, which drops other pending bits. This loses nothing, because
     * 0x10 is inside every mask executeBindings tests (0x19, 0x1a and 0x10), so all views are
     * refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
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
     * Returns false for any other id, so a caller can tell the variable is not used by this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCalculate((HeartRateCalculator) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.dravelio.ring.user.setting.OtherSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the calculator: no dirty bit is set and no rebind is requested. The reminder
     * text reads the static HeartRateCalculator.getMaxHeartRate() instead.
     */
    @Override
    public void setCalculate(@Nullable HeartRateCalculator Calculate) {
        this.mCalculate = Calculate;
    }
    /**
     * Bit 0x8 lies in both masks 0x19 and 0x1a, so the next pass re-reads both LiveData objects
     * from the new model and moves the observers onto them.
     */
    @Override
    public void setViewModel(@Nullable com.dravelio.ring.user.setting.OtherSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 for the heart-rate alert, 1
     * for the unit format. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartRateAlertData((com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitFormatData((com.dravelio.ring.common.event.EventLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData reports. It sets 0x1 so that only the
     * heart-rate branch reruns; any other fieldId is ignored.
     */
    private boolean onChangeViewModelHeartRateAlertData(com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> ViewModelHeartRateAlertData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the alert handler, but sets 0x2 so that only the unit-format branch reruns.
     */
    private boolean onChangeViewModelUnitFormatData(com.dravelio.ring.common.event.EventLiveData<java.lang.String> ViewModelUnitFormatData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHeartRateAlertDataHr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataEnable = false;
        int viewModelHeartRateAlertDataEnableViewVISIBLEViewGONE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataHr = null;
        java.lang.Boolean viewModelHeartRateAlertDataEnable = null;
        com.dravelio.ring.user.setting.OtherSettingViewModel viewModel = mViewModel;
        boolean viewModelUnitFormatDataEmptyVALUE1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUnitFormatDataEmptyVALUEVISIBLEViewGONE = 0;
        com.dravelio.ring.common.event.EventLiveData<com.dravelio.ring.common.db.entity.HeartRateAlertEntity> viewModelHeartRateAlertData = null;
        com.dravelio.ring.common.event.EventLiveData<java.lang.String> viewModelUnitFormatData = null;

        // 0x1b is 0x1|0x2|0x8|0x10, so the view model is left unread when only unrelated bits are
        // set.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x1|0x8|0x10: the alert is re-read when its data changed, when the view
            // model was replaced, or on a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.heartRateAlert
                    viewModelHeartRateAlertData = null;
                    if (viewModel != null) {
                        // read viewModel.heartRateAlert
                        viewModelHeartRateAlertData = viewModel.getHeartRateAlert();
                    }
                    // Moves observer slot 0 onto the current LiveData, or drops it when null, so
                    // later changes arrive through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelHeartRateAlertData);


                    if (viewModelHeartRateAlertData != null) {
                        // read  viewModel.heartRateAlert.getValue()
                        com.dravelio.ring.common.db.entity.HeartRateAlertEntity viewModelHeartRateAlertDataValue = viewModelHeartRateAlertData.getValue();


                        if (viewModelHeartRateAlertDataValue != null) {
                            // read viewModel.heartRateAlert.getValue().hr
                            viewModelHeartRateAlertDataHr = viewModelHeartRateAlertDataValue.getHr();
                            // read viewModel.heartRateAlert.getValue().enable
                            viewModelHeartRateAlertDataEnable = viewModelHeartRateAlertDataValue.getEnable();
                        }
                    }


                    // safeUnbox turns a null hr into 0. A missing view model, LiveData or entity
                    // therefore shows "0"; an hr of 150 becomes "150".
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataHr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeartRateAlertDataHr));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heartRateAlert.getValue().enable)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeartRateAlertDataEnable);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataEnable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Appends the unit string to the number, so 150 shows as "150" followed by the
                    // heart_rate_unit resource text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataHr = (androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataHr) + (String.valueOf(tvMaximumHeartRateValue.getResources().getString(R.string.heart_rate_unit)));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.heartRateAlert.getValue().enable) ? View.VISIBLE : View.GONE
                    viewModelHeartRateAlertDataEnableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x1a is 0x2|0x8|0x10, the unit-format counterpart of the 0x19 test.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.unitFormat
                    viewModelUnitFormatData = null;
                    if (viewModel != null) {
                        // read viewModel.unitFormat
                        viewModelUnitFormatData = viewModel.getUnitFormat();
                    }
                    // Observer slot 1 follows the unit-format LiveData, matching case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelUnitFormatData);


                    // read  viewModel.unitFormat.getValue()
                    java.lang.String viewModelUnitFormatDataValue = null;
                    if (viewModelUnitFormatData != null) {
                        viewModelUnitFormatDataValue = viewModelUnitFormatData.getValue();
                    }


                    // Only null counts as absent here; an empty string still leaves the row
                    // visible.
                    viewModelUnitFormatDataEmptyVALUE1 = (viewModelUnitFormatDataValue) == null;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUnitFormatDataEmptyVALUE1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.unitFormat.getValue() == null ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUnitFormatDataEmptyVALUEVISIBLEViewGONE = ((viewModelUnitFormatDataEmptyVALUE1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // A null enable unboxes to false, so both the maximum-rate row and its companion view
        // become GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.llMaximumHeartRate.setVisibility(viewModelHeartRateAlertDataEnableViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHeartRateAlertDataEnableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaximumHeartRateValue, androidxDatabindingViewDataBindingSafeUnboxViewModelHeartRateAlertDataHr);
        }
        // Runs only on a full refresh, because this text depends on no observed data.
        if ((dirtyFlags & 0x10L) != 0) {

            // The message resource is formatted with the current maximum heart rate as its
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.device_heart_rate_remind_message, HeartRateCalculator.getMaxHeartRate()));
        }
        // Hides the unit row whenever the unit-format value is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rlUnitFormat.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUnitFormatDataEmptyVALUEVISIBLEViewGONE);
        }
    }
}
