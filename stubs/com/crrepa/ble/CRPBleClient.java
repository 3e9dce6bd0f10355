/*
 * Stand-in for the ring vendor's BLE SDK (com.crrepa.ble, not served here): entry point: adapter state, devices by address, bonded devices and LE scanning.
 * Only the members the app calls, written from its callers.
 */
package com.crrepa.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.callback.CRPScanCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CRPBleClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CRPScanDevice> scanResults = new ArrayList<>();
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private CRPScanCallback scanCallback;
    private final Runnable scanTimeout = this::finishScan;

    private CRPBleClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public CRPBleDevice getBleDevice(String address) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return new CRPBleDevice(context, adapter.getRemoteDevice(address));
    }

    @SuppressLint("MissingPermission")
    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null ? adapter.getBondedDevices() : null;
    }

    /**
     * Scans for timeoutMillis, reporting each new device once, then reports the whole list.
     * Returns false when Bluetooth is off or the scan cannot start.
     */
    @SuppressLint("MissingPermission")
    public synchronized boolean scanDevice(CRPScanCallback callback, long timeoutMillis) {
        BluetoothAdapter adapter = getAdapter();
        if (callback == null || adapter == null || !adapter.isEnabled()) {
            return false;
        }
        cancelScan();
        scanResults.clear();
        scanCallback = callback;
        leScanCallback = (device, rssi, scanRecord) -> handler.post(() -> onScanResult(device, rssi, scanRecord));
        if (!adapter.startLeScan(leScanCallback)) {
            leScanCallback = null;
            scanCallback = null;
            return false;
        }
        handler.postDelayed(scanTimeout, timeoutMillis);
        return true;
    }

    private synchronized void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (scanCallback == null) {
            return;
        }
        for (CRPScanDevice found : scanResults) {
            if (found.getDevice().equals(device)) {
                return;
            }
        }
        CRPScanDevice scanDevice = new CRPScanDevice(device, rssi, scanRecord);
        scanResults.add(scanDevice);
        scanCallback.onScanning(scanDevice);
    }

    private synchronized void finishScan() {
        CRPScanCallback callback = scanCallback;
        stopLeScan();
        if (callback != null) {
            callback.onScanComplete(new ArrayList<>(scanResults));
        }
    }

    public synchronized void cancelScan() {
        stopLeScan();
    }

    @SuppressLint("MissingPermission")
    private void stopLeScan() {
        handler.removeCallbacks(scanTimeout);
        BluetoothAdapter adapter = getAdapter();
        if (leScanCallback != null && adapter != null) {
            adapter.stopLeScan(leScanCallback);
        }
        leScanCallback = null;
        scanCallback = null;
    }
}
