/*
 * Connects to the bound band's stored MAC address and reacts to the connection's state callbacks.
 * After a successful connect it starts time, battery, firmware and data syncs. When a link is lost
 * it can close the GATT connection and retry after three seconds. For bands flagged by
 * OtaStateManager, it asks the ring whether it is in boot loader mode before the connection counts
 * as ready. A boot-loader ring starts an OTA update instead. All state lives in one singleton,
 * whose flags are changed by the public calls and by the listener.
 */
package device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import app.ble.service.BandDataManager;
import app.ble.service.RingBleManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ota.OtaStarter;
import io.reactivex.schedulers.Schedulers;
import logger.Logger;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.dravelio.ring.RingApplication;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class BleConnectionManager {

    private CRPBleDevice bleDevice;
    private CRPBleConnection bleConnection;
    /**
     * The listener holds the manager only weakly, so the connection object does not keep the
     * manager reachable.
     */
    private final ConnectionStateListener connectionListener = new ConnectionStateListener(this);
    private boolean connecting = false;
    private boolean connected = false;
    /**
     * autoReconnect makes a lost link close the GATT connection. reconnectOnFail makes a lost link
     * schedule a new connect. connectTo sets both to true, and disconnect sets only
     * reconnectOnFail.
     */
    private boolean autoReconnect = true;
    private boolean reconnectOnFail = false;
    private boolean startingOta = false;
    private final CRPBleClient bleClient;

    private void handleConnectError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        reconnectIfNeeded();
    }

    public void setStartingOta(boolean isStartingOta) {
        this.startingOta = isStartingOta;
    }

    private BleConnectionManager() {
        this.bleClient = BleClientProvider.getBleClient();
    }

    public static BleConnectionManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final BleConnectionManager instance = new BleConnectionManager();
    }

    /**
     * On DISCONNECTED it resets state and may reconnect, then posts the raw state. On CONNECTED it
     * returns early without posting, because the CONNECTED event is posted by onConnectSuccess
     * once the boot loader check passes. Every other state is posted unchanged.
     */
    static class ConnectionStateListener implements CRPBleConnectionStateListener {
        private final WeakReference<BleConnectionManager> managerRef;

        public ConnectionStateListener(BleConnectionManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override // com.crrepa.ble.conn.listener.CRPBleConnectionStateListener
        public void onConnectionStateChange(int state) {
            Logger.debug("onConnectionStateChange: " + state);
            BleConnectionManager manager = managerRef.get();
            switch (state) {
                case BluetoothGatt.STATE_DISCONNECTED:
                    manager.onConnectionLost();
                    break;
                case BluetoothGatt.STATE_CONNECTED:
                    manager.onConnectedCheckOta();
                    return;

            }
            RingApplication.eventViewModel.connectStateEvent.postValue(state);
        }
    }

    /**
     * Flagged bands must pass the boot loader query before they count as connected; other bands
     * count as connected at once.
     */
    private void onConnectedCheckOta() {
        if (OtaStateManager.getInstance().isCurrentBandEnabled()) {
            queryBootLoaderState();
        } else {
            onConnectSuccess();
        }
    }

    private void onConnectionLost() {
        resetConnectionState();
        reconnectIfNeeded();
    }

    /**
     * The flags are set before the event is posted, so observers reading isConnecting see false.
     * The syncs then run in order: time, battery, firmware version, stored band data, and finally
     * a full ring sync.
     */
    private void onConnectSuccess() {
        setConnecting(false);
        setConnected(true);
        RingApplication.eventViewModel.connectStateEvent.postValue(BluetoothGatt.STATE_CONNECTED);
        RingBleManager.getInstance().requestSyncTime();
        RingBleManager.getInstance().requestBattery();
        RingBleManager.getInstance().requestFirmwareVersion();
        BandDataManager.getInstance().syncAllData();
        RingBleManager.getInstance().syncAll();
    }

    private boolean isBluetoothOn() {
        return bleClient.isBluetoothEnable();
    }

    /**
     * A connect attempt is refused when Bluetooth is off, a link is already up, or an attempt is
     * still pending.
     */
    private boolean canConnect() {
        if (!isBluetoothOn()) {
            Logger.error("蓝牙未打开");
            return false;
        } else if (isDeviceConnected()) {
            Logger.debug("已连接");
            return false;
        } else if (isConnecting()) {
            Logger.debug("正在连接中...");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closing the GATT connection clears bleDevice, so the next connectTo fetches a fresh device
     * from the client. The retry runs only while reconnectOnFail is true, so after
     * disconnect(false) the link just stays closed.
     */
    private void reconnectIfNeeded() {
        if (autoReconnect) {
            closeGatt();
        }
        Logger.debug("reconnection: " + reconnectOnFail);
        if (reconnectOnFail) {
            scheduleReconnect();
        }
    }

    private void resetConnectionState() {
        setConnecting(false);
        setConnected(false);
    }

    /**
     * Each accepted attempt turns both reconnect flags back on, so later losses retry until
     * disconnect(false) is called. The existing device object is reused only when it has the same
     * address.
     */
    private synchronized void connectTo(String macAddress) {
        if (!canConnect()) {
            return;
        }
        Logger.debug("connect: " + macAddress);
        this.reconnectOnFail = true;
        this.autoReconnect = true;
        setConnecting(true);
        if (bleDevice == null || !TextUtils.equals(macAddress,
                bleDevice.getAddress())) {
            this.bleDevice = this.bleClient.getBleDevice(macAddress);
        }
        if (this.bleDevice != null) {
            // The state listener is attached before the connection is handed to RingBleManager and
            // BandDataManager.
            this.bleConnection = bleDevice.connect();
            this.bleConnection.setConnectionStateListener(this.connectionListener);
            attachConnection(this.bleConnection);
        } else {
            Logger.error("bleDevice is null!");
            // Clearing the connecting flag lets a later establishConnection pass canConnect again.
            setConnecting(false);
        }
    }

    /**
     * No query is made while an OTA start is flagged, so the connect flow stops here without
     * marking the link connected.
     */
    private void queryBootLoaderState() {
        Logger.debug("queryBootLoaderState isStartOTA: " + isStartingOta());
        if (isStartingOta()) {
            return;
        }

        RingBleManager.getInstance().requestBootLoaderState(this::handleBootLoaderState);
    }

    /**
     * In boot loader mode an OTA update is started and onConnectSuccess is not called, so the
     * connected flag stays false.
     */
    private void handleBootLoaderState(boolean inBootLoaderMode) {
        Logger.debug("onBootLoaderState：" + inBootLoaderMode);
        if (inBootLoaderMode) {
            OtaStarter otaStarter = new OtaStarter();
            otaStarter.start();
        } else {
            onConnectSuccess();
        }
    }

    private void disconnectDevice(CRPBleDevice device) throws Exception {
        device.disconnect();
        resetConnectionState();
    }

    private void reconnectAfterDelay(Long aLong) throws Exception {
        establishConnection();
    }

    /**
     * Waits three seconds on the io scheduler, then calls establishConnection on the main thread.
     * That call rereads the stored address, so a band unbound in the meantime is not reconnected.
     */
    private void scheduleReconnect() {
        Observable.timer(3L,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reconnectAfterDelay);
    }

    public void closeGatt() {
        if (this.bleConnection != null) {
            Logger.debug("closeGatt");
            this.bleConnection.close();
            this.bleDevice = null;
            this.bleConnection = null;
        }
    }

    /**
     * Does nothing when no device is held. The chosen reconnect flag is stored before the
     * disconnect runs on the main thread. When the DISCONNECTED callback reaches onConnectionLost,
     * it reads that flag and decides whether to retry.
     */
    public synchronized void disconnect(boolean reconnect) {
        if (bleDevice == null) {
            return;
        }
        Logger.debug("disconnect: " + reconnect);
        this.reconnectOnFail = reconnect;
        Observable.just(
                bleDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disconnectDevice, Throwable::printStackTrace);
    }

    /**
     * Emits the address only when it is non-empty and the stored band state is true; otherwise
     * nothing is emitted and connectTo never runs. The emitter completes in both cases.
     */
    private static void resolveBandAddress(io.reactivex.ObservableEmitter emitter) throws Exception {
        boolean bandActive = app.device.settings.BandInfo.getState();
        String macAddress = app.device.settings.BandInfo.getMacAddress();
        if (TextUtils.isEmpty(macAddress) || !bandActive) {
            Logger.error("address is null!");
        } else {
            emitter.onNext(macAddress);
        }
        emitter.onComplete();
    }

    /**
     * Reads the address on the calling thread and connects on the main thread. An error closes the
     * connection and may schedule another attempt.
     */
    @SuppressLint("CheckResult")
    public void establishConnection() {
        Logger.debug("establishConnection");
        Observable.<String>create(
                BleConnectionManager::resolveBandAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::connectTo, this::handleConnectError);
    }

    private void attachConnection(CRPBleConnection conn) {
        RingBleManager.getInstance().setConnection(conn);
        BandDataManager.getInstance().bindConnection(conn);
    }

    public boolean isStartingOta() {
        return this.startingOta;
    }

    /**
     * True only when a device and a connection are held, the device reports connected, and
     * onConnectSuccess has set the flag. A ring still being checked for boot loader mode therefore
     * reads as not connected.
     */
    public boolean isDeviceConnected() {
        if (bleDevice == null) {
            return false;
        }
        if (bleConnection == null) {
            return false;
        }
        if (!bleDevice.isConnected()) {
            return false;
        }
        return connected;
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
    }

    private void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
