package com.dravelio.ring.user.sos;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivitySosBinding;
import com.nova.ring.R;

import app.ble.service.RingBleManager;
import app.device.settings.SosSettings;

/**
 * The SOS switch: when on, the ring's SOS gesture sends an emergency alert. The choice is kept
 * in SosSettings and sent to the ring.
 */
public class SOSActivity extends BaseVbActivity<ActivitySosBinding> {

    @Override
    protected void initBinding() {
        binding.bar.tvTitle.setText(R.string.sos_title);
        binding.bar.ivTitleBack.setOnClickListener(v -> finish());
        binding.sbtnSos.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SosSettings.setSosEnabled(isChecked);
            RingBleManager.getInstance().setSosEnabled(isChecked);
        });
    }

    @Override
    protected void loadData() {
        binding.sbtnSos.setCheckedNoEvent(SosSettings.isSosEnabled());
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return false;
    }
}
