package com.dravelio.ring.common.ble;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dravelio.ring.RingApplication;

import app.device.settings.ScreenState;
import device.BleConnectionManager;

/**
 * Keeps the link to the bound ring in the background: each start asks BleConnectionManager to
 * connect (it refuses while a link is up or being made, and retries a lost link after 3 s);
 * stopping the service closes the link. While it runs, the screen going on, off or unlocked is kept
 * in ScreenState (the ring's goal and heart-rate prompts read it) and posted to the workouts.
 */
public class BandConnectService extends Service {
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScreenState.setScreenState(intent.getAction());
            RingApplication.eventViewModel.screenActionLiveData.postValue(intent.getAction());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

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
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
