/*
 * Turns system Bluetooth on/off broadcasts into values on the app-wide bleEnabled live data. One
 * receiver instance is kept statically, so repeated register calls add no second registration, and
 * unregister must run before a new one can be registered.
 */
package com.dravelio.ring.common.ble.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravelio.ring.RingApplication;

/**
 * Tells the app when Bluetooth is switched on or off (EventViewModel.bleEnabled).
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    /**
     * Non-null exactly while registered; both static methods are synchronized so concurrent
     * register and unregister calls cannot register twice or unregister twice.
     */
    private static BluetoothStateReceiver receiver;

    public static synchronized void register(Context context) {
        if (receiver == null) {
            receiver = new BluetoothStateReceiver();
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    /**
     * Call with the same context used for register, as the receiver was registered on that
     * context.
     */
    public static synchronized void unregister(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intermediate turning-on and turning-off states, and a missing extra (read as ERROR),
        // fall through both branches and post nothing.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            // postValue allows the broadcast thread to publish, and observers get the value on the
            // main thread.
            RingApplication.eventViewModel.bleEnabled.postValue(true);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            RingApplication.eventViewModel.bleEnabled.postValue(false);
        }
    }
}
