/*
 * Stand-in for the ring itself: joins a RingDevice to Robolectric's Bluetooth. When the app opens
 * a GATT link to the ring's address, the ring publishes its services, sees every chunk the app
 * writes, answers through notifications, serves reads, and can drop the link. Robolectric's
 * shadows are reached by name, since this folder is compiled with the app, without the test
 * libraries.
 */
package standin.ring;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Wires a simulated ring into a Robolectric test. `install` turns the adapter on, names the
 * device, and registers a proxy interceptor, so each GATT connection the app opens lands in
 * `onNewGatt`. `onNewGatt` records that GATT and the app's callback, then rebuilds the four
 * services and the characteristic map, allowing notifications on each notify characteristic. It
 * then swaps in `RingSide` and posts either `connect()` or a failed state change, depending on
 * `inRange` and whether the ring is shut down. The ring's outgoing values go through `deliver`,
 * and its restarts go through `dropLink`. Work is posted to the main looper and skipped once a
 * newer GATT has replaced the one it was posted for. The reflection helpers search up the class
 * chain and rethrow failures as `IllegalStateException`.
 */
public class RingGattLink {
    private static final String SHADOW = "org.robolectric.shadow.api.Shadow";
    private static final String INTERCEPTOR =
            "org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor";

    private final RingDevice ring;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private boolean linkUp;
    private boolean inRange = true;

    private RingGattLink(RingDevice ring, BluetoothDevice device) {
        this.ring = ring;
        this.device = device;
    }

    /**
     * Puts a ring with this state at this address (Bluetooth on), named as given.
     */
    public static RingGattLink install(Context context, String address, String name, RingState state) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        call(shadow(adapter), "setEnabled", new Class<?>[]{boolean.class}, true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        call(shadow(device), "setName", new Class<?>[]{String.class}, name);
        RingGattLink link = new RingGattLink(new RingDevice(state), device);
        link.listen();
        return link;
    }

    public RingDevice getRing() {
        return ring;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isLinkUp() {
        return linkUp;
    }

    /**
     * Out of range, new links fail; in range again, they come up.
     */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    /**
     * The link is lost, as when the ring leaves range or its battery runs out.
     */
    public void dropLink() {
        BluetoothGatt current = gatt;
        if (current == null || !linkUp) {
            return;
        }
        linkUp = false;
        handler.post(current::disconnect);
    }

    /**
     * Sends the ring's advertisement to every running LE scan.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public void advertise(Context context, int rssi) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        Object callbacks = call(shadow(manager.getAdapter()), "getLeScanCallbacks", new Class<?>[0]);
        byte[] record = scanRecord(ring.state);
        for (BluetoothAdapter.LeScanCallback callback : (Set<BluetoothAdapter.LeScanCallback>) callbacks) {
            callback.onLeScan(device, rssi, record);
        }
    }

    /**
     * Manufacturer data: company id, colour, size, MCU platform, flags (bit 0 charging), firmware
     * type.
     */
    public static byte[] scanRecord(RingState state) {
        byte[] type = state.firmwareType.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[2 + 6 + type.length];
        record[0] = (byte) (1 + 6 + type.length);
        record[1] = (byte) 0xFF;
        record[2] = (byte) 0xF8;
        record[3] = (byte) 0x0F;
        record[4] = (byte) state.color;
        record[5] = (byte) state.size;
        record[6] = (byte) state.platform;
        record[7] = (byte) (state.charging ? 1 : 0);
        System.arraycopy(type, 0, record, 8, type.length);
        return record;
    }

    private void listen() {
        Class<?> interceptorType = type(INTERCEPTOR);
        Object interceptor = Proxy.newProxyInstance(interceptorType.getClassLoader(), new Class<?>[]{interceptorType},
                (proxy, method, args) -> {
                    if ("onNewGattConnection".equals(method.getName())) {
                        onNewGatt((BluetoothGatt) args[0]);
                        return null;
                    }
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return "RingGattLink";
                });
        call(shadow(device), "setGattConnectionInterceptor", new Class<?>[]{interceptorType}, interceptor);
        ring.setTransport(this::deliver);
        ring.setOnRestart(this::dropLink);
    }

    private void onNewGatt(BluetoothGatt newGatt) {
        Object shadowGatt = shadow(newGatt);
        BluetoothGattCallback callback = (BluetoothGattCallback) call(shadowGatt, "getGattCallback", new Class<?>[0]);
        gatt = newGatt;
        appCallback = callback;
        linkUp = false;
        characteristics.clear();
        BluetoothGattService main = service(RingDevice.SERVICE);
        main.addCharacteristic(characteristic(RingDevice.WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
        main.addCharacteristic(characteristic(RingDevice.NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        BluetoothGattService steps = service(RingDevice.STEPS_SERVICE);
        steps.addCharacteristic(characteristic(RingDevice.STEPS, BluetoothGattCharacteristic.PROPERTY_READ
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        BluetoothGattService battery = service(RingDevice.BATTERY_SERVICE);
        battery.addCharacteristic(characteristic(RingDevice.BATTERY, BluetoothGattCharacteristic.PROPERTY_READ
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        BluetoothGattService heartRate = service(RingDevice.HEART_RATE_SERVICE);
        heartRate.addCharacteristic(characteristic(RingDevice.HEART_RATE, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        for (BluetoothGattService service : new BluetoothGattService[]{main, steps, battery, heartRate}) {
            call(shadowGatt, "addDiscoverableService", new Class<?>[]{BluetoothGattService.class}, service);
        }
        for (BluetoothGattCharacteristic characteristic : characteristics.values()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                call(shadowGatt, "allowCharacteristicNotification",
                        new Class<?>[]{BluetoothGattCharacteristic.class}, characteristic);
            }
        }
        call(shadowGatt, "setGattCallback", new Class<?>[]{BluetoothGattCallback.class}, new RingSide(callback));
        boolean reachable = inRange && !ring.state.shutDown;
        handler.post(() -> {
            if (gatt != newGatt) {
                return;
            }
            linkUp = reachable;
            if (reachable) {
                // Robolectric's connect() marks the link up and tells the callback.
                newGatt.connect();
            } else {
                callback.onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    private BluetoothGattService service(UUID uuid) {
        return new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(RingDevice.CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            // Robolectric answers a read only when the characteristic holds a value; the ring
            // side puts the current one in on each read.
            characteristic.setValue(ring.read(uuid));
        }
        characteristics.put(uuid, characteristic);
        return characteristic;
    }

    @SuppressWarnings("deprecation")
    private void deliver(UUID uuid, byte[] value) {
        BluetoothGatt current = gatt;
        handler.post(() -> {
            BluetoothGattCharacteristic characteristic = characteristics.get(uuid);
            if (current != gatt || !linkUp || characteristic == null) {
                return;
            }
            characteristic.setValue(value);
            appCallback.onCharacteristicChanged(current, characteristic);
        });
    }

    /**
     * The callback Robolectric calls: hands everything to the app, and the command chunks and
     * reads to the ring as well.
     */
    private class RingSide extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        RingSide(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                linkUp = false;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] chunk = characteristic.getValue();
            // the ring has the chunk before the app hears it was written
            if (linkUp && RingDevice.WRITE.equals(characteristic.getUuid()) && chunk != null) {
                handler.post(() -> ring.onWrite(chunk));
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            byte[] current = ring.read(characteristic.getUuid());
            characteristic.setValue(current);
            app.onCharacteristicRead(g, characteristic, current, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            characteristic.setValue(ring.read(characteristic.getUuid()));
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the ring stand-in needs Robolectric", e);
        }
    }

    private static Object shadow(Object instance) {
        return call(null, type(SHADOW), "extract", new Class<?>[]{Object.class}, instance);
    }

    private static Object call(Object target, String method, Class<?>[] types, Object... args) {
        return call(target, target.getClass(), method, types, args);
    }

    private static Object call(Object target, Class<?> owner, String method, Class<?>[] types, Object... args) {
        try {
            Method m = findMethod(owner, method, types);
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e);
        }
    }

    private static Method findMethod(Class<?> owner, String method, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(method, types);
            } catch (NoSuchMethodException ignored) {
                // look further up
            }
        }
        throw new NoSuchMethodException(method);
    }
}
