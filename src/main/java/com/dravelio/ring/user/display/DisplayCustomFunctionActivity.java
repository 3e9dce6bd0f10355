/*
 * Lets the user choose which of three functions (heart rate, steps or calories) the custom display
 * uses, through a drop-down popup anchored to a button. loadData reads the stored index, labels
 * the button from the display_settings_custom array, and then binds the listeners. Clicking the
 * button toggles the popup, and each item in it stores and applies index 0, 1 or 2. The click,
 * scroll and dismiss handlers share spinnerOpen and popupWindow to keep the button's look in step
 * with the popup. A full-height cover blocks the screen while the connection is down.
 */
package com.dravelio.ring.user.display;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBinding;
import com.nova.ring.R;

import util.ToastHelper;

import app.device.settings.CustomDisplaySettings;

import logger.Logger;

public class DisplayCustomFunctionActivity extends BaseGrayStatusBarDbActivity<ActivityDisplayCustomFunctionBinding> {
    /**
     * True from the moment showSpinnerPopup shows a popup until the second click, a scroll or
     * resetSpinner clears it; the handlers read it to decide between closing and opening.
     */
    private boolean spinnerOpen = false;

    /**
     * Null until the first open and replaced by a new window on every open, so each handler
     * null-checks it before dismissing.
     */
    private PopupWindow popupWindow;
    /**
     * Runs as the popup's dismiss listener; the early return means it does nothing if a handler
     * has already cleared spinnerOpen.
     */
    private void resetSpinner() {
        if(!spinnerOpen)
            return;

        spinnerOpen = false;
        binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
        // Restores the closed-state right-hand compound drawable; onSpinnerClicked swaps in the
        // open-state one when the popup opens.
        binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231476, 0);
    }

    private void bindListeners() {
        binding.btnDisplayCustomFunction.setOnClickListener(this::onSpinnerClicked);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // leaves the popup open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            binding.nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling the content closes an open popup and restores the closed
                    // background.
                    if(spinnerOpen) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            spinnerOpen = false;
                            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
                        }
                    }
                }
            });
        }

        // Every connect-state event shows or hides the cover through onConnectStateChanged.
        RingApplication.eventViewModel.connectStateEvent.observe(this, this::onConnectStateChanged);
    }

    /**
     * A new popup is built each time, as wide as the button and with a fully transparent
     * background; the dismiss listener routes every close, whatever its cause, through
     * resetSpinner.
     */
    private void showSpinnerPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_display_custom_selector, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);

        popupWindow.setWidth(binding.btnDisplayCustomFunction.getWidth());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.showAsDropDown(binding.btnDisplayCustomFunction);
        contentView.findViewById(R.id.tv_heart_rate_item).setOnClickListener(this::selectHeartRate);
        contentView.findViewById(R.id.tv_step_item).setOnClickListener(this::selectSteps);
        contentView.findViewById(R.id.tv_calories_item).setOnClickListener(this::selectCalories);
        popupWindow.setOnDismissListener(this::resetSpinner);
        // The flag is set only after the popup is shown and all its listeners are attached.
        spinnerOpen = true;
    }

    private void initView(){
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.display_settings_custom_function);
        binding.bar.ivTitleBack.setImageResource(2131231002);
    }

    /**
     * The first branch closes the popup only when it is both flagged open and really showing;
     * otherwise, even if the flag is stale, a new popup opens and the button takes the pressed
     * background and open drawable.
     */
    private void onSpinnerClicked(View view){
        if(spinnerOpen) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                spinnerOpen = false;
                binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
                binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231476, 0);
                return;
            }
        }

        showSpinnerPopup();
        binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner_p));
        binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231174, 0);
    }
    /**
     * Any state other than STATE_DISCONNECTED hides the cover, including intermediate states such
     * as connecting.
     */
    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);
        if (connectState == BluetoothProfile.STATE_DISCONNECTED){
            ViewGroup.LayoutParams params = binding.viewCover.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the cover stretches over the parent's
            // full height and blocks the controls beneath it.
            params.height = -1;
            binding.viewCover.setLayoutParams(params);
            binding.viewCover.setVisibility(View.VISIBLE);
            ToastHelper.show(this, R.string.display_settings_hint);
        }else {
            binding.viewCover.setVisibility(View.GONE);
        }
    }

    /**
     * Each item handler closes the popup, relabels the button, stores the index and then applies
     * it: heart rate is 0, steps 1 and calories 2.
     */
    private void selectHeartRate(View view){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.heart_rate_title));
        CustomDisplaySettings.setCustomFunction(0);
        CustomDisplaySettings.applyCustomFunction(0);
    }
    private void selectSteps(View view){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.activity_steps));
        CustomDisplaySettings.setCustomFunction(1);
        CustomDisplaySettings.applyCustomFunction(1);
    }
    private void selectCalories(View view){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.goal_setting_calories_title));
        CustomDisplaySettings.setCustomFunction(2);
        CustomDisplaySettings.applyCustomFunction(2);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DisplayCustomFunctionActivity.class);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initBinding() {
        setTitle();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_custom_function;
    }

    /**
     * The stored index picks the button label from display_settings_custom; a negative or
     * out-of-range value, such as -1, leaves the layout's default text.
     */
    @Override
    protected void loadData() {
        int index = CustomDisplaySettings.getCustomFunction();
        String[] dataList = getApplication().getResources().getStringArray(R.array.display_settings_custom);
        if (index >= 0 && index < dataList.length){
            binding.btnDisplayCustomFunction.setText(dataList[index]);
        }
        // Listeners are bound only after the label is set, so no selection or scroll can run
        // before the initial text is in place.
        bindListeners();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        // The toolbar back icon goes through onBackPressed, like the system back button.
        binding.bar.ivTitleBack.setOnClickListener(invView -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
