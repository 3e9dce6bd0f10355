/*
 * Shows a firmware menu with three rows: device information, upgrade and factory reset. A caller
 * builds the launching intent with createIntent, which stores a firmware model and a
 * forced-upgrade flag as extras. loadData reads the model back to decide whether the badge shows,
 * and onClick reads both extras again and forwards them unchanged to the upgrade screen. The reset
 * row checks the BLE connection when it is clicked, then either asks for confirmation before
 * opening the reset screen or shows a powered-off notice.
 */
package com.dravelio.ring.user.firmware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.databinding.ActivityFirmwareBinding;
import com.nova.ring.R;

import dialog.AppDialogBuilder;

import device.BleConnectionManager;

public class FirmwareActivity extends BaseGrayStatusBarDbActivity<ActivityFirmwareBinding> implements View.OnClickListener {

    /**
     * The extra keys must match the ones read in loadData and onClick below, and the ones
     * FirmwareUpgradeActivity reads. The model comes back through getParcelableExtra.
     */
    public static Intent createIntent(Context context, FirmwareModel model, boolean forcedUpgrade) {
        Intent intent = new Intent(context, FirmwareActivity.class);
        intent.putExtra("firmware_version", model);
        intent.putExtra("forced_upgrade", forcedUpgrade);
        return intent;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware;
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A null intent or a missing model returns early, so the badge keeps the visibility set in
        // the layout.
        FirmwareModel model = intent.getParcelableExtra("firmware_version");
        if (model == null) {
            return;
        }

        // Type 0 is the only value that shows the badge. For example, a model of type 1 calls
        // updateBadgeVisibility(false) and hides it.
        boolean codeHashVersion = model.getType() == 0;
        updateBadgeVisibility(codeHashVersion);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.rl_firmware_info:
                startActivity(new Intent(this, FirmwareInformationActivity.class));
                break;
            case R.id.rl_firmware_upgrade:
                // The extras are read again at click time and not cached. A null model is passed
                // on as is, and the upgrade screen then hides its button. A missing forced flag
                // becomes false.
                FirmwareModel firmwareModel = getIntent().getParcelableExtra("firmware_version");
                boolean forcedUpgrade = getIntent().getBooleanExtra("forced_upgrade", false);
                startActivity(FirmwareUpgradeActivity.createIntent(this, firmwareModel, forcedUpgrade));
                break;
            case R.id.rl_firmware_reset:
                // The connection is checked on every click, so the dialog shown follows the state
                // at that moment.
                if (BleConnectionManager.getInstance().isDeviceConnected()) {
                    showFactoryResetDialog();
                } else {
                    showPoweredOffDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    private void bindClickListeners() {
        binding.rlFirmwareInfo.setOnClickListener(this);
        binding.rlFirmwareUpgrade.setOnClickListener(this);
        binding.rlFirmwareReset.setOnClickListener(this);
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.firmware_title);
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
    }

    /**
     * cancelable(false) blocks dismissal by back or an outside tap. Only OK leads on to
     * ResetActivity, and Cancel only closes the dialog.
     */
    private void showFactoryResetDialog() {
        new AppDialogBuilder(this)
                .title(R.string.other_settings_factory_reset_dialog_title)
                .content(R.string.other_settings_factory_reset_dialog_content)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .cancelable(false)
                .onPositive((dialog, which) -> onResetConfirm(dialog, which ))
                .onNegative((dialog, which) -> dismissCancelDialog(dialog, which))
                .show();
    }

    private static void dismissCancelDialog(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * OK only closes this notice, so the user stays on the menu.
     */
    private void showPoweredOffDialog() {
        new AppDialogBuilder(this)
                .content(R.string.dialog_firmware_reset_ble_powered_off_patiently)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> dismissDialog(dialog, which))
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Closes the dialog and then opens the reset screen, which sends the reset request itself in
     * its loadData.
     */
    private void onResetConfirm(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        startActivity(new Intent(this, ResetActivity.class));
    }

    private static void dismissDialog(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
     */
    private void updateBadgeVisibility(boolean codeHashVersion) {
        int visibility = codeHashVersion ? View.VISIBLE : View.GONE;
        binding.ivItemBadge.setVisibility(visibility);
    }
}
