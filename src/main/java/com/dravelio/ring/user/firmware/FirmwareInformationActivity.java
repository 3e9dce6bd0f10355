/*
 * Displays details of the connected band: name, firmware version, MAC address, optional color and
 * size, and a code hash. loadData fills the fields from the values cached in BandInfo. Missing
 * text is replaced by a blank placeholder, and color or size rows that fail validation are hidden.
 * initBinding also asks RingBleManager for a fresh hash. When it arrives, loadCodeHash moves it to
 * the main thread, shows it in upper case and writes it back to BandInfo, so later visits show it
 * at once.
 */
package com.dravelio.ring.user.firmware;

import android.text.TextUtils;
import android.view.View;

import app.ble.service.RingBleManager;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBinding;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.device.settings.BandInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FirmwareInformationActivity extends BaseDbActivity<ActivityFirmwareInformationBinding> {

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // No thread is assumed for this callback; loadCodeHash switches to the main thread before
        // it touches views.
        RingBleManager.getInstance().requestFirmwareHash(this::loadCodeHash);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_information;
    }

    @Override
    protected void loadData() {
        bindDeviceInfo();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void bindDeviceInfo() {
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the data_blank
        // string. Each getter is called twice.
        String deviceName = TextUtils.isEmpty(BandInfo.getDeviceName()) ? getString(R.string.data_blank) : BandInfo.getDeviceName();
        String systemVersion = TextUtils.isEmpty(BandInfo.getVersion()) ? getString(R.string.data_blank) : BandInfo.getVersion();
        String macAddress = TextUtils.isEmpty(BandInfo.getMacAddress()) ? getString(R.string.data_blank) : BandInfo.getMacAddress();
        binding.tvDeviceName.setText(deviceName);
        binding.tvFirmwareVersion.setText(systemVersion);
        binding.tvMacAddress.setText(macAddress);

        int deviceColor = BandInfo.getDeviceColor();
        // An invalid color hides the whole row instead of showing a placeholder.
        if (BandInfo.isValidColor(deviceColor)) {
            binding.tvDeviceColor.setText(BandInfo.getDeviceColorName(this, deviceColor));
        } else {
            binding.rlDeviceColor.setVisibility(View.GONE);
        }

        int deviceSize = BandInfo.getDeviceSize();
        if (BandInfo.isValidSize(deviceSize)) {
            // The size is shown as a plain number; a size of 9 shows "9".
            binding.tvDeviceSize.setText(String.valueOf(deviceSize));
        } else {
            binding.rlDeviceSize.setVisibility(View.GONE);
        }

        // The cached hash is shown first. loadCodeHash replaces it if the fresh request answers.
        binding.tvCodeHash.setText(BandInfo.getHashToMd5());
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.firmware_information_title);
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
    }

    private void loadCodeHash(String hash) {
        // just() emits one value and then completes, so no Disposable is kept, and errors are
        // dropped by the empty onError.
        Observable.just(hash)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String hash) {
                        // If the views are gone, the update is skipped. Otherwise the upper-cased
                        // value is both shown and cached, so "ab12" appears and is saved as
                        // "AB12".
                        if (binding != null) {
                            binding.tvCodeHash.setText(hash.toUpperCase());
                            BandInfo.setHashToMd5(hash.toUpperCase());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
