/*
 * About screen. It shows the app version together with the BLE SDK version, and links to the
 * privacy policy and, in the China region, the software license, both opened in WebActivity. When
 * the band state allows it, a beta firmware row asks RingBleManager for a beta version check. The
 * reply arrives later through the application-wide firmwareVersionEvent, which loadData observes,
 * and betaCheckPending ties that reply to a tap on this screen before FirmwareUpgradeActivity
 * opens.
 */
package com.dravelio.ring.user.about;

import android.text.TextUtils;
import android.view.View;

import app.ble.service.RingBleManager;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.type.CRPFirmwareCheckType;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.ble.config.BleConfig;
import com.dravelio.ring.databinding.ActivityAboutUsBinding;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareModelMapper;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;
import com.nova.ring.R;

import util.ChinaRegionHelper;
import util.FastClickChecker;

import app.device.settings.BandInfo;

import app.track.util.AppUtils;

public class AboutActivity extends BaseDbActivity<ActivityAboutUsBinding> {

    /**
     * Drops taps that come too soon after the previous one, so a burst of taps starts only one
     * check.
     */
    private final FastClickChecker clickFilter = new FastClickChecker();
    /**
     * Set by checkBetaFirmware and cleared on the next firmware event, so events not started from
     * this screen are ignored.
     */
    private boolean betaCheckPending = false;

    /**
     * Acts on a firmware event only while a beta check is pending. A reply of type 1 is mapped to
     * a FirmwareModel; a null reply or any other type opens the upgrade screen with null. The flag
     * is cleared first, so a second event for the same check does nothing.
     */
    private void onFirmwareInfo(CRPFirmwareVersionInfo firmwareVersionInfo) {
        if (betaCheckPending) {
            betaCheckPending = false;
            FirmwareModel firmwareModel = null;
            if (firmwareVersionInfo != null && firmwareVersionInfo.getType() == 1) {
                firmwareModel = FirmwareModelMapper.map(firmwareVersionInfo);
            }
            openFirmwareUpgrade(firmwareModel);
        }
    }

    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.about_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.arrow_left);
    }

    private void showAppVersion() {
        String appVersionName = AppUtils.getVersionName(this);
        int sdkVersion = BleConfig.getSdkVersion();
        if (!TextUtils.isEmpty(appVersionName)) {
            // Example: version name 1.4.2 and SDK version 7 give v1.4.2-7. An empty name leaves
            // the view as laid out.
            binding.tvAppVerison.setText("v" + appVersionName + '-' + sdkVersion);
        }
    }

    /**
     * The privacy policy row is always shown; the software license row is shown only in the China
     * region.
     */
    private void updateLinkVisibility() {
        binding.rlPrivacyPolicy.setVisibility(View.VISIBLE);
        if (ChinaRegionHelper.isChinaRegion()) {
            binding.rlSoftwareLicense.setVisibility(View.VISIBLE);
        } else {
            binding.rlSoftwareLicense.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        binding.rlSoftwareLicense.setOnClickListener(view -> openSoftwareLicense());
        binding.rlPrivacyPolicy.setOnClickListener(view -> openPrivacyPolicy());
        binding.rlBetaFirmwareUpdate.setOnClickListener(view -> onBetaUpdateClick());

        showAppVersion();
        updateLinkVisibility();
        // The beta row uses the same band-state check as the firmware row in the settings list.
        if (BandInfo.getState()) {
            binding.rlBetaFirmwareUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.rlBetaFirmwareUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void loadData() {
        // The observer is bound to this activity's lifecycle, so events stop arriving once it is
        // destroyed.
        RingApplication.eventViewModel.firmwareVersionEvent.observe(this,this::onFirmwareInfo);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onTitleBackClick);
    }

    /**
     * Passes true so WebActivity shows the region picker button. The page opened first is the same
     * one WebActivity uses for region 0.
     */
    public void openPrivacyPolicy() {
        openWebPage(getString(R.string.about_privacy_policy),
                "https://cdn.vendor.example/HTML/app_privacy_policy_us.html", true);
    }

    /**
     * Picks the Chinese or English terms page by device language rather than by region, and opens
     * it without the region picker.
     */
    public void openSoftwareLicense() {
        String url = ChinaRegionHelper.isChineseLanguage()
                ? "https://cdn.vendor.example/HTML/app_terms_of_Service_zh.html"
                : "https://cdn.vendor.example/HTML/app_terms_of_Service_en.html";
        openWebPage(getString(R.string.software_license), url, false);
    }

    private void openWebPage(String title, String url, boolean isPrivacyPolicy) {
        startActivity(WebActivity.createIntent(this, title, url, isPrivacyPolicy));
    }

    public void openFirmwareUpgrade(FirmwareModel firmwareModel) {
        startActivity(FirmwareUpgradeActivity.createIntent(this, firmwareModel, false));
    }

    /**
     * The flag is set before the request goes out, so onFirmwareInfo accepts the reply this
     * request produces.
     */
    public void checkBetaFirmware() {
        betaCheckPending = true;
        String bandVersion = BandInfo.getVersion();
        RingBleManager.getInstance().checkFirmwareVersion(bandVersion, CRPFirmwareCheckType.BETA);
    }

    public void onBetaUpdateClick() {
        if (clickFilter.isFastClick()) return;
        checkBetaFirmware();
    }
}
