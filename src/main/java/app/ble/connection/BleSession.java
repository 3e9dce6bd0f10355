/*
 * Brings a GATT link to a ring from the connect request to a ready command channel. After the link
 * comes up, services are discovered, and notifications are enabled on the notify characteristic
 * and on any steps, battery and heart-rate characteristics present. Their client-config
 * descriptors are then written, one per acknowledgement. When none remain, the DeviceDataManager
 * and GattWriter are attached and the session is marked connected. The pending fields carry this
 * setup state from one callback to the next.
 */
package app.ble.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.ble.gatt.BluetoothGattHolder;
import app.ble.packet.DeviceDataManager;
import app.ble.packet.GattWriter;
import app.ble.packet.PacketDispatcher;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPDeviceRssiListener;
import com.crrepa.ble.util.BleLog;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * One GATT link to a ring. connect() opens it and hands back the CrpBleConnectionImpl attached to
 * this session. The link counts as connected once the services are found and notifications are
 * on; only then does the state listener hear STATE_CONNECTED. Notifications go to the
 * PacketDispatcher, write acknowledgements to the GattWriter, reads to the DeviceDataManager.
 */
public class BleSession {
    /**
     * This is the ring's own service: commands are written to fee2 and replies arrive as
     * notifications on fee3, and without both the session never reports connected.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000feea-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");
    /**
     * The steps, heart-rate and battery characteristics are optional: when one is absent, find
     * returns null and it is skipped.
     */
    public static final UUID STEPS_SERVICE_UUID = UUID.fromString("0000fdd0-0000-1000-8000-00805f9b34fb");
    public static final UUID STEPS_UUID = UUID.fromString("0000fdd1-0000-1000-8000-00805f9b34fb");
    public static final UUID HEART_RATE_SERVICE_UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    public static final UUID HEART_RATE_UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothDevice device;
    private final PacketDispatcher packetDispatcher = new PacketDispatcher();
    private final DeviceDataManager deviceDataManager = new DeviceDataManager();
    private CRPBleConnectionStateListener connectionStateListener;
    private CRPDeviceRssiListener deviceRssiListener;
    private BluetoothGatt gatt;
    /**
     * Set from the GATT callbacks and read by isConnected, possibly on another thread, hence
     * volatile.
     */
    private volatile boolean connected;
    /**
     * Holds the descriptors still to be written; they go out one at a time because the platform
     * GATT client runs only one operation at once.
     */
    private final ArrayDeque<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();
    /**
     * Non-null only while descriptor setup runs: onDescriptorWrite continues the chain only then,
     * and writeNextDescriptor clears it when setup ends.
     */
    private BluetoothGattCharacteristic pendingWrite;
    private BluetoothGattCharacteristic pendingBattery;
    private BluetoothGattCharacteristic pendingSteps;

    public BleSession(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public DeviceDataManager getDeviceDataManager() {
        return deviceDataManager;
    }

    public PacketDispatcher getPacketDispatcher() {
        return packetDispatcher;
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        this.connectionStateListener = listener;
    }

    public void setDeviceRssiListener(CRPDeviceRssiListener listener) {
        this.deviceRssiListener = listener;
    }

    @SuppressLint("MissingPermission")
    public CRPBleConnection connect() {
        // The returned connection exists before the link does; callers learn the link is ready
        // only from STATE_CONNECTED on the state listener.
        CrpBleConnectionImpl connection = new CrpBleConnectionImpl();
        connection.attach(this);
        gatt = device.connectGatt(context, false, gattCallback);
        BluetoothGattHolder.getInstance().setGatt(gatt);
        return connection;
    }

    @SuppressLint("MissingPermission")
    public void disconnect() {
        // Only requests the disconnect; the outcome comes back through onConnectionStateChange,
        // which detaches the writer.
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    private void notifyState(int state) {
        CRPBleConnectionStateListener listener = connectionStateListener;
        if (listener != null) {
            listener.onConnectionStateChange(state);
        }
    }

    @SuppressLint("MissingPermission")
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            pendingDescriptors.add(descriptor);
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private void writeNextDescriptor(BluetoothGatt gatt) {
        BluetoothGattDescriptor descriptor = pendingDescriptors.poll();
        if (descriptor == null) {
            BluetoothGattCharacteristic write = pendingWrite;
            // Cleared first, so a further onDescriptorWrite cannot run the finishing step twice.
            pendingWrite = null;
            // Attached before connected is set, so reads and writes already work when the listener
            // hears STATE_CONNECTED; the writer then sends any frames queued before the link was
            // ready.
            deviceDataManager.attach(gatt, pendingBattery, pendingSteps);
            GattWriter.getInstance().attach(gatt, write);
            connected = true;
            notifyState(BluetoothProfile.STATE_CONNECTED);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            writeNextDescriptor(gatt);
        }
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID service, UUID characteristic) {
        BluetoothGattService gattService = gatt.getService(service);
        return gattService != null ? gattService.getCharacteristic(characteristic) : null;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        @SuppressLint("MissingPermission")
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLog.d("onConnectionStateChange: " + status + ", " + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A failed discovery request is only logged; the link stays up, but
                // STATE_CONNECTED is never reported.
                if (!gatt.discoverServices()) {
                    BleLog.e("discoverServices failed");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect is reported when setup had finished, or when the status is not
                // success, as on a failed connection attempt; a clean disconnect during setup
                // stays silent. The writer is detached in every case, which drops its waiting
                // frames.
                boolean wasConnected = connected;
                connected = false;
                GattWriter.getInstance().detach(gatt);
                if (wasConnected || status != BluetoothGatt.GATT_SUCCESS) {
                    notifyState(BluetoothProfile.STATE_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic write = find(gatt, SERVICE_UUID, WRITE_UUID);
            BluetoothGattCharacteristic notify = find(gatt, SERVICE_UUID, NOTIFY_UUID);
            pendingDescriptors.clear();
            pendingWrite = null;
            // The ring counts as usable only when discovery succeeded, the write characteristic
            // exists and notifications on the notify characteristic could be set; otherwise the
            // listener hears STATE_DISCONNECTED.
            if (status != BluetoothGatt.GATT_SUCCESS || write == null || !enableNotification(gatt, notify)) {
                BleLog.e("ring service not found");
                notifyState(BluetoothProfile.STATE_DISCONNECTED);
                return;
            }
            BluetoothGattCharacteristic steps = find(gatt, STEPS_SERVICE_UUID, STEPS_UUID);
            BluetoothGattCharacteristic battery = find(gatt, BATTERY_SERVICE_UUID, BATTERY_UUID);
            // The results are ignored, so a missing or refused optional characteristic does not
            // stop setup.
            enableNotification(gatt, steps);
            enableNotification(gatt, battery);
            enableNotification(gatt, find(gatt, HEART_RATE_SERVICE_UUID, HEART_RATE_UUID));
            pendingBattery = battery;
            pendingSteps = steps;
            pendingWrite = write;
            writeNextDescriptor(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Acts only while setup is in progress; the status is not checked, so a failed
            // descriptor write still moves the chain on.
            if (pendingWrite != null) {
                writeNextDescriptor(gatt);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            packetDispatcher.handleCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Every write acknowledgement goes to the writer, which ignores acknowledgements for a
            // link it does not hold.
            GattWriter.getInstance().onWriteComplete(gatt);
        }

        // The platform calls either this overload, which carries the value, or the one below,
        // where the value is taken from the characteristic; both drop failed reads.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deviceDataManager.onCharacteristicRead(characteristic, value);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deviceDataManager.onCharacteristicRead(characteristic, characteristic.getValue());
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            CRPDeviceRssiListener listener = deviceRssiListener;
            if (listener != null && status == BluetoothGatt.GATT_SUCCESS) {
                listener.onDeviceRssi(rssi);
            }
        }
    };
}
