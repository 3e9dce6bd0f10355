package com.dravelio.ring.common.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import device.BleConnectionManager;

/**
 * Keeps the link to the bound ring in the background: each start asks BleConnectionManager to
 * connect (it refuses while a link is up or being made, and retries a lost link after 3 s);
 * stopping the service closes the link.
 */
public class BandConnectService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, BandConnectService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, BandConnectService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BleConnectionManager.getInstance().establishConnection();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        BleConnectionManager.getInstance().closeGatt();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
