/*
 * Finds nearby BLE bands and lists them; when one is tapped, it saves that band as the session and
 * starts the band service. onStart begins a permission chain through ScanPermissions: location
 * first, then Bluetooth scan and connect on Android 12 and later. That chain ends in startScan,
 * which checks BLE support, Bluetooth and location, then lists bonded devices and starts a scan.
 * Scan results arrive through WeakScanCallback; each is deduplicated, parsed from its advertising
 * record into a BandDevice and posted to the adapter on the main thread. Lifecycle methods stop
 * the scan on pause and restart it on resume.
 */
package com.dravelio.ring.user.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import app.repository.DeviceScanRepository;
import app.repository.SleepDao;
import app.ring.session.SessionController;
import app.ble.service.BandServiceController;
import app.track.util.JsonUtils;
import app.track.util.LocationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.crrepa.ble.scan.CRPScanRecordParser;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.crrepa.ble.scan.callback.CRPScanCallback;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.ble.broadcast.BluetoothStateReceiver;
import com.dravelio.ring.databinding.ActivityDeviceScanBinding;
import com.nova.ring.R;

import device.BandDevice;
import device.BandFactory;
import device.BleClientProvider;

import io.reactivex.Observable;

import dialog.AppDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import logger.Logger;

public class DeviceScanActivity extends BaseVbActivity<ActivityDeviceScanBinding> implements OnItemClickListener {

    private final BandScanAdapter scanAdapter = new BandScanAdapter();
    /**
     * Holds the activity only weakly, so a reference kept by the BLE client after scanDevice does
     * not keep a finished activity reachable.
     */
    private final WeakScanCallback scanCallback = new WeakScanCallback(this);
    /**
     * Stops startScan from starting a second scan; becomes true only when scanDevice accepts the
     * request, and is cleared by stopScan and showEmptyView.
     */
    private boolean scanning = false;
    private final BandFactory bleScanner = new BandFactory();
    /**
     * Reused scratch flag for the duplicate check in onDeviceScanned; it is set only inside the
     * synchronized block.
     */
    private final AtomicBoolean deviceFound = new AtomicBoolean(false);
    /**
     * Every device that got past the name check, for the life of the activity; a retry does not
     * clear it, so devices already seen are not added again.
     */
    private final List<BluetoothDevice> foundDevices = new ArrayList<>();
    /**
     * True between onPause and onResume; while it is set, onScanFinished ignores the completion.
     */
    private boolean paused = false;
    /**
     * Remembers whether onPause interrupted a running scan, so onResume restarts the scan only in
     * that case.
     */
    private boolean scanStoppedOnPause = false;
    /**
     * Lets the location dialog show once; the next time location is found off, the activity
     * finishes.
     */
    private boolean locationDialogShown = false;
    private ActivityResultLauncher<Intent> scanResultLauncher;
    /**
     * Stores scan records by address so addBondedDevices can build a bonded device from a record
     * saved by an earlier live scan.
     */
    private DeviceScanRepository scanRecordCache = new DeviceScanRepository();

    private void onRetryClick(View view) {
        // Hides the empty view before scanning again; showEmptyView has already set scanning to
        // false, which lets startScan run.
        scanAdapter.setUseEmpty(false);
        scanAdapter.notifyDataSetChanged();
        startScan();
    }

    private void onHelpClick(View view) {
        Intent intent = new Intent(DeviceScanActivity.this, ScanHelpActivity.class);
        startActivity(intent);
    }

    private void onLocationSettingsClick(MaterialDialog dialog, DialogAction action) {
        LocationUtils.openLocationSettings(this, 17);
    }

    private void onLocationCancelClick(MaterialDialog dialog, DialogAction action) {
        finish();
    }

    private void handleScanCompleteUi(Integer i) throws Exception {
        // The emitted value is ignored; the call exists to run showEmptyView on the main thread.
        showEmptyView();
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void showEmptyView() {
        scanning = false;
        scanAdapter.setUseEmpty(true);
        scanAdapter.notifyDataSetChanged();
    }

    private void addBondedDevices() {
        Set<BluetoothDevice> deviceList = BleClientProvider.getBleClient().getBondedDevices();
        Logger.log("" + deviceList);
        if (deviceList != null) {
            for (BluetoothDevice bluetoothDevice : deviceList) {
                String deviceAddress = bluetoothDevice.getAddress();
                String deviceName = bluetoothDevice.getName();
                Logger.log("bonded device: " + deviceName + "(" + deviceAddress + ")");
                // Bonded devices without a name or an address are skipped; the rest go through
                // onDeviceScanned with bonded set, so live and bonded results share the duplicate
                // check and the BandDevice building.
                if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress)) {
                    byte[] scanRecordBytes = scanRecordCache.getScanRecord(deviceAddress);
                    Logger.log("Scan Record Bytes: " +JsonUtils.toJson(scanRecordBytes));
                    // Every bonded device gets a fixed RSSI of -50; with the adapter ordering, a
                    // later live result at -70 lands after it and one at -40 lands ahead of it.
                    CRPScanDevice device = new CRPScanDevice(bluetoothDevice, -50, scanRecordBytes);
                    onDeviceScanned(device, true);
                }
            }
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DeviceScanActivity.class);
    }

    private void addScannedDevice(BandDevice device) {
        scanAdapter.addData(device);
    }

    private boolean isBluetoothEnabled() {
        return BleClientProvider.getBleClient().isBluetoothEnable();
    }

    private boolean isLocationEnabled(Context context) {
        return LocationUtils.isLocationModeOn(context);
    }

    private boolean hasBluetoothLe(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private void onDeviceScanned(CRPScanDevice scanDevice, boolean bonded) {
        if (scanDevice == null || bleScanner == null) {
            return;
        }
        BluetoothDevice device = scanDevice.getDevice();
        if (device == null) {
            return;
        }
        String deviceName = device.getName();
        // Returns before the device is recorded, so a device that later reports a name can still
        // be added.
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }

        Logger.log("onScanning name: " + deviceName);

        // Scan callbacks and the bonded path may call in on different threads; the lock makes the
        // duplicate check and the add to foundDevices one step.
        synchronized (this) {
            deviceFound.set(false);
            for (BluetoothDevice bleDevice : foundDevices) {
                // BluetoothDevice.equals compares hardware addresses, so a band seen both in the
                // bond list and in the scan is listed once.
                if (bleDevice.equals(device)) {
                    deviceFound.set(true);
                }
            }

            if(!deviceFound.get()) {
                foundDevices.add(device);

                String address = device.getAddress();
                Logger.log("onScanning address:" + address);
                byte[] scanRecordBytes = scanDevice.getScanRecord();
                CRPScanRecordInfo crpScanRecordInfo = CRPScanRecordParser.parseScanRecord(scanRecordBytes);
                // Defaults used when the record can't be parsed: no firmware type, PLATFORM_NONE,
                // type 0, size 9 and not charging.
                String firmwareVersion = null;
                CRPScanRecordInfo.McuPlatform mcuPlatform = CRPScanRecordInfo.McuPlatform.PLATFORM_NONE;
                int deviceType = 0;
                int deviceSize = 9;
                boolean isCharging = false;
                if (crpScanRecordInfo != null) {
                    firmwareVersion = crpScanRecordInfo.getFirmwareType();
                    mcuPlatform = crpScanRecordInfo.getPlatform();
                    deviceType = crpScanRecordInfo.getColor();
                    deviceSize = crpScanRecordInfo.getSize();
                    isCharging = crpScanRecordInfo.isVisable();
                    Logger.log("deviceName: " + deviceName + " address:" + address + " mcuPlatform: " + mcuPlatform + " size: " + deviceSize + " color: " + deviceType + " firmwareType: " + firmwareVersion + " isCharging: " + isCharging);
                }
                BandDevice bleDevice = bleScanner.createBand(deviceName, address, firmwareVersion, deviceType);
                // The device is already in foundDevices at this point, so a band that BandFactory
                // rejects is not tried again in this activity.
                if (bleDevice == null) {
                    return;
                }
                // bonded devices are built from the cached record, so only live scan results are stored
                if (!bonded) {
                    scanRecordCache.saveScanRecord(deviceName, address, scanRecordBytes);
                }
                bleDevice.setFirmwareType(firmwareVersion);
                bleDevice.setSize(deviceSize);
                bleDevice.setPlatform(mcuPlatform);
                // Bonded devices carry the fixed -50 set in addBondedDevices; live results carry
                // the measured RSSI.
                bleDevice.setRssi(scanDevice.getRssi());
                bleDevice.setCharging(isCharging);
                // The adapter is changed only on the main thread, through postScannedDevice.
                postScannedDevice(bleDevice);
            }
        }
    }

    private boolean hasScanPermission(String[] permissions) {
        // Only the Bluetooth request includes BLUETOOTH_SCAN, so this separates its result from
        // that of the location request.
        for (String permission : permissions) {
            if (TextUtils.equals(permission, Manifest.permission.BLUETOOTH_SCAN)) {
                return true;
            }
        }
        return false;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvScanDevices.setLayoutManager(layoutManager);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_scan_device, null);
        scanAdapter.setEmptyView(emptyView);
        // The empty view stays off until showEmptyView turns it on after a scan that listed
        // nothing.
        scanAdapter.setUseEmpty(false);
        View btnRetry = emptyView.findViewById(R.id.btn_retry);
        // The retry and help buttons sit inside the empty view, so they can be used only while it
        // is shown.
        btnRetry.setOnClickListener(this::onRetryClick);
        View tvHelp = emptyView.findViewById(R.id.tv_look_help);
        tvHelp.setOnClickListener(this::onHelpClick);
        View footerView = getLayoutInflater().inflate(R.layout.footer_device_scan, null);
        scanAdapter.addFooterView(footerView);
        binding.rcvScanDevices.setAdapter(scanAdapter);
        scanAdapter.setOnItemClickListener(this);
    }

    private void onEnableBluetoothResult(ActivityResult result) {
        // Any result code other than OK and CANCELED leaves the screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            startScan();
        } else if (result.getResultCode() == RESULT_CANCELED) {
            finish();
        }
    }

    @SuppressLint("InlinedApi")
    void onPermissionGranted() {
        startScan();
    }

    void onLocationPermissionGranted() {
        // Below Android 12 (API 31) BLUETOOTH_SCAN and BLUETOOTH_CONNECT are not runtime
        // permissions, so location alone is enough to scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startScan();
            return;
        }
        // If the permissions are already held, this leads straight to onPermissionGranted and
        // startScan; otherwise the result comes back through onRequestPermissionsResult.
        ScanPermissions.requestBluetoothPermissions(this);
    }

    public void registerBluetoothReceiver(Context context) {
        BluetoothStateReceiver.register(context);
    }

    public void requestBluetoothEnable() {
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            // From Android 12 the enable-Bluetooth request needs BLUETOOTH_CONNECT. When it is
            // missing, the permission request runs instead; its grant calls startScan, which
            // reaches this method again if Bluetooth is still off.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ScanPermissions.requestBluetoothPermissions(this);
                return;
            }
        }
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result arrives in onEnableBluetoothResult through the launcher set up in
        // initBinding.
        scanResultLauncher.launch(enableIntent);
    }

    public void showLocationDisabledDialog() {
        // Example: the user taps the settings button and returns with location still off; onStart
        // runs the permission chain into startScan again, and this second call finishes the
        // activity.
        if (locationDialogShown) {
            finish();
            return;
        }
        locationDialogShown = true;
        new AppDialogBuilder(this)
                .title(R.string.dialog_gps_training_not_turn_on_location_title)
                .positiveText(R.string.dialog_gps_training_not_turn_on_location_go_setting)
                .negativeText(R.string.dialog_gps_training_not_turn_on_location_cancel)
                .onPositive(this::onLocationSettingsClick)
                .onNegative(this::onLocationCancelClick)
                .build()
                .show();
    }

    public void exitNoBluetoothLe() {
        finish();
    }

    @SuppressLint("CheckResult")
    public void onScanFinished() {
        // While paused, the completion is ignored; onResume restarts the scan if onPause stopped
        // one.
        if (paused) {
            return;
        }
        List<BandDevice> scanCache = scanAdapter.getData();
        // The empty view is shown only when the scan listed no devices.
        if(scanCache.isEmpty()) {
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleScanCompleteUi);
        }
    }

    public void onScanFailed() {

    }

    public void postScannedDevice(BandDevice bleDevice) {
        Observable.just(bleDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addScannedDevice);
    }

    void finishOnPermissionDenied() {
        finish();
    }

    void finishOnRationaleDenied() {
        finish();
    }

    void onPermissionDenied() {

    }

    void showPermissionRationale(PermissionRequest callback) {
        // The rationale step shows nothing and asks again at once.
        callback.proceed();
    }

    public void startScan() {
        // Each failed check starts an action that either finishes the activity or leads back into
        // startScan: the enable-Bluetooth request returns through onEnableBluetoothResult, and a
        // return from the location settings runs onStart's permission chain.
        if (!hasBluetoothLe(this)) {
            exitNoBluetoothLe();
        } else if (!isBluetoothEnabled()) {
            requestBluetoothEnable();
        } else if (!isLocationEnabled(this)) {
            showLocationDisabledDialog();
        } else if (!scanning) {
            // Bonded devices are listed before the live scan begins, each time a scan starts.
            addBondedDevices();
            boolean result = BleClientProvider.getBleClient().scanDevice(scanCallback, 20000);
            if (result) {
                scanning = true;
            } else {
                onScanFailed();
            }
        }
    }

    public void stopScan() {
        // Cleared first so that startScan can run again, even when Bluetooth is off and no cancel
        // is sent.
        scanning = false;
        if (BleClientProvider.getBleClient().isBluetoothEnable()) {
            BleClientProvider.getBleClient().cancelScan();
        }
    }

    public void unregisterBluetoothReceiver(Context context) {
        BluetoothStateReceiver.unregister(context);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Scanning is stopped before the chosen band is stored as the session and the band service
        // is started.
        stopScan();
        BandDevice bandDevice = (BandDevice) adapter.getItem(position);
        SessionController.saveSession(bandDevice);
        BandServiceController.startService();
        SleepDao.getInstance().reset();
        finish();
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setupRecyclerView();
        // Paired with unregisterBluetoothReceiver in onDestroy.
        registerBluetoothReceiver(this);
        // requestBluetoothEnable launches through this launcher, so it has to be set before
        // onStart's permission chain can reach that method.
        scanResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onEnableBluetoothResult(result));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        Logger.log("zw onDestroy");
        // The scan is stopped and the receiver removed before the base class tears down.
        stopScan();
        unregisterBluetoothReceiver(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Captured before stopScan clears scanning.
        scanStoppedOnPause = scanning;
        stopScan();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log("onRequestPermissionsResult: " + requestCode);
        Logger.log("onRequestPermissionsResult: " + Arrays.toString(permissions));
        Logger.log("onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Results whose permissions include BLUETOOTH_SCAN are handled here; every other result
        // goes to ScanPermissions.onPermissionsResult.
        if (hasScanPermission(permissions)) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                onPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                finishOnPermissionDenied();
            }
        } else {
            ScanPermissions.onPermissionsResult(this, requestCode, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A scan stopped in onPause is started again here; onStart also runs the permission chain,
        // and that ends in startScan.
        paused = false;
        if (scanStoppedOnPause) {
            scanStoppedOnPause = false;
            startScan();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the location settings screen, so a change
        // made there leads back into startScan.
        ScanPermissions.requestLocationPermissions(this);
    }

    /**
     * Forwards scan events to the activity while it is still reachable, and drops them once it has
     * been collected.
     */
    static class WeakScanCallback implements CRPScanCallback {

        private final WeakReference<DeviceScanActivity> activityRef;

        public WeakScanCallback(DeviceScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onScanComplete(List<CRPScanDevice> deviceList) {
            DeviceScanActivity activity = activityRef.get();
            if (activity != null) {
                activity.onScanFinished();
            }
        }

        @Override
        public void onScanning(CRPScanDevice scanDevice) {
            DeviceScanActivity activity = activityRef.get();
            if (activity != null) {
                // Live results pass bonded=false, so their scan records are saved to the cache.
                activity.onDeviceScanned(scanDevice, false);
            }
        }
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.tvTitle.setText(R.string.device_add_btn_title);
        binding.bar.ivTitleBack.setOnClickListener(this::onNavigateBack);
    }
}
