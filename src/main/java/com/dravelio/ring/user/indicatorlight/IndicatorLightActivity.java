package com.dravelio.ring.user.indicatorlight;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityIndicatorLightBinding;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

import access.NotificationAccessChecker;
import app.device.settings.BandInfo;
import app.notify.IndicatorLightPresenter;
import app.notify.NotificationItem;
import app.notify.NotificationServiceStarter;
import app.notify.SmsObserver;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Indicator-light settings: which calls, texts and app notifications make the ring light up.
 * Turning on calls or texts asks for the phone or SMS permissions; turning on an app asks for
 * notification access. A refused permission turns the row off again.
 */
public class IndicatorLightActivity extends BaseVbActivity<ActivityIndicatorLightBinding> {
    private final IndicatorLightPresenter presenter = new IndicatorLightPresenter();
    private final BandNotificationAdapter adapter = new BandNotificationAdapter();
    private ActivityResultLauncher<Intent> notificationAccessLauncher;

    @Override
    protected void initBinding() {
        binding.bar.tvTitle.setText(R.string.touch_control_indicator_light);
        binding.bar.ivTitleBack.setOnClickListener(v -> finish());
        binding.rcvMessageList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvMessageList.setAdapter(adapter);
        presenter.attach(this);
        presenter.getItems().observe(this, adapter::setList);
        adapter.setOnItemCheckedChangeListener(this::onItemCheckedChanged);
        notificationAccessLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onNotificationAccessResult());
        updateAccessHint();
    }

    @Override
    protected void loadData() {
        presenter.loadItems();
    }

    private void onItemCheckedChanged(int pos, int type, boolean checked) {
        presenter.saveItems(adapter.getData());
        RingApplication.eventViewModel.notificationChanged.postValue(true);
        if (checked) {
            presenter.onModeSelected(type);
        }
    }

    private void updateAccessHint() {
        binding.tvAccessibilityHint.setVisibility(NotificationAccessChecker.isEnabled(this) ? View.GONE : View.VISIBLE);
    }

    /** Calls: the ring lights up for incoming calls. */
    public void onFirstModeSelected() {
        IndicatorLightPermissions.requestCallLogPermission(this);
    }

    /** Texts: the ring lights up for new SMS. */
    public void onSecondModeSelected() {
        IndicatorLightPermissions.requestSmsContactPermission(this);
    }

    public void onCallLogPermissionGranted() {
        PhoneStateReceiver.register(this);
        String mac = BandInfo.getMacAddress();
        if (mac != null && !mac.isEmpty()) {
            presenter.pairDevice(mac);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IndicatorLightPermissions.requestAnswerCallPermission(this);
        }
    }

    public void onAnswerCallPermissionGranted() {
        // Nothing more to set up: answering from the ring only needs the permission.
    }

    public void onSmsContactPermissionGranted() {
        SmsObserver.register(this);
    }

    public void requestNotificationAccess() {
        notificationAccessLauncher.launch(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    private void onNotificationAccessResult() {
        updateAccessHint();
        if (NotificationAccessChecker.isEnabled(this)) {
            new NotificationServiceStarter().startServiceIfEnabled(this);
        } else {
            presenter.reapplyMode();
        }
    }

    /**
     * Shows a row as on or off and saves the choice. Rows of apps follow notification access;
     * the call row is type 0 and the SMS row type 1.
     */
    public void setLightMode(int mode, boolean on) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NotificationItem item = adapter.getData().get(i);
            if (item.getType() == mode) {
                item.setEnabled(on);
                adapter.notifyItemChanged(i);
            }
        }
        presenter.saveItems(adapter.getData());
    }

    private void showRationale(int contentRes, PermissionRequest request, int mode) {
        BaseCustomConfirmDialog dialog = new BaseCustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.touch_control_indicator_light);
        dialog.setContentTxt(contentRes);
        dialog.setOkTxt(R.string.dialog_ok);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOnOkClick(request::proceed);
        dialog.setOnCancelClick(() -> setLightMode(mode, false));
        dialog.show();
    }

    public void showAnswerCallRationale(PermissionRequest request) {
        showRationale(R.string.indicator_light_answer_call_rationale, request, 0);
    }

    public void showCallLogRationale(PermissionRequest request) {
        showRationale(R.string.indicator_light_call_rationale, request, 0);
    }

    public void showSmsContactRationale(PermissionRequest request) {
        showRationale(R.string.indicator_light_sms_rationale, request, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = PermissionUtils.verifyPermissions(grantResults);
        // Request codes as IndicatorLightPermissions uses them: 5 answer calls, 6 call log,
        // 7 SMS and contacts.
        switch (requestCode) {
            case 5:
                if (granted) {
                    onAnswerCallPermissionGranted();
                }
                break;
            case 6:
                if (granted) {
                    onCallLogPermissionGranted();
                } else {
                    setLightMode(0, false);
                }
                break;
            case 7:
                if (granted) {
                    onSmsContactPermissionGranted();
                } else {
                    setLightMode(1, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return false;
    }
}
