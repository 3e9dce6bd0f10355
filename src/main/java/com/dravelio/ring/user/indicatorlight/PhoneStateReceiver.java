/*
 * Tracks phone call state through process-wide static fields. register adds a singleton receiver
 * for the PHONE_STATE broadcast, and each delivery of that broadcast disconnects the band service.
 * It also starts a call-state listener: a TelephonyCallback on Android 12 and later, a
 * PhoneStateListener before that. Both listeners feed handleCallState, which drops repeated or
 * too-quick states, sends byte 0 to the ring when a call starts ringing with phone push enabled,
 * and records the state read by isInCall. unregister removes the receiver and the listener.
 */
package com.dravelio.ring.user.indicatorlight;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.ble.service.BandServiceController;
import app.ble.service.RingBleManager;

import app.repository.MessagePushRepository;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import logger.Logger;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * One shared instance, so unregister removes exactly the receiver that register added.
     */
    private static PhoneStateReceiver instance = new PhoneStateReceiver();

    private static boolean listening = false;
    /**
     * 0 equals CALL_STATE_IDLE, so isInCall is false until a non-idle state is accepted.
     */
    private static int lastCallState = 0;
    private static long lastChangeTime = 0L;
    /**
     * Only one of the two listeners is built, chosen by SDK level, and startListening and
     * stopListening branch on the same test, so the null one is never passed to the system.
     */
    private static CallStateCallback callStateCallback =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new CallStateCallback() {
                @Override
                public void onCallStateChanged(int state) {
                    PhoneStateReceiver.handleCallState(state);
                }
            } : null;
    private static PhoneStateListener legacyCallStateListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            ? new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    super.onCallStateChanged(state, phoneNumber);
                    PhoneStateReceiver.handleCallState(state);
                }
            }
            : null;


    public static boolean isInCall() {
        return lastCallState != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * Read from storage on every accepted state change; a missing record or a null flag counts as
     * disabled.
     */
    private static boolean isPhonePushEnabled() {
        MessagePushEntity current = new MessagePushRepository().loadCurrent();
        if (current == null || current.getPhoneEnable() == null) return false;
        return current.getPhoneEnable();
    }

    public static void register(Context context) {
        Logger.debug("PhoneStateReceiver register");
        // Resetting to idle means a first idle report after registering is dropped as a repeat,
        // and only a change away from idle is acted on.
        lastCallState = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        context.registerReceiver(instance, intentFilter);

        startListening(context);
    }

    private static void startListening(Context context) {
        // Prevents a second register from adding a second listener. On Android 12 and later the
        // flag stays false without READ_PHONE_STATE, so a later register tries again.
        if (listening) return;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED ) {
                telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(context), callStateCallback);
                listening = true;
            }
        } else {
            telephonyManager.listen(legacyCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            listening =  true;
        }
    }

    private static void handleCallState(int state) {
        Logger.debug("onCallStateChanged state: " + state);
        // ignore repeated states and changes arriving within one second
        if (state == lastCallState || (System.currentTimeMillis() - lastChangeTime < 1000)) {
            // Dropped states are not recorded: if RINGING is accepted at 0 ms and OFFHOOK arrives
            // at 600 ms, it returns here and lastCallState stays RINGING.
            Logger.warn("the same callState");
            return;
        }

        if (isPhonePushEnabled() && state == TelephonyManager.CALL_STATE_RINGING) {
            // Sent only on the change into RINGING; OFFHOOK and IDLE only update the recorded
            // state.
            RingBleManager.getInstance().setMessage((byte) 0);
        }

        // Both fields change only for accepted states, so the one-second window counts from the
        // last accepted change, not the last report.
        lastCallState = state;
        lastChangeTime = System.currentTimeMillis();

        Logger.debug("previousState: " + lastCallState);
    }

    public static void unregister(Context context) {
        // unregisterReceiver throws if the receiver is not registered, so this must follow a
        // matching register.
        context.unregisterReceiver(instance);
        stopListening(context);
    }

    public static void stopListening(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager.unregisterTelephonyCallback(callStateCallback);
        } else {
            telephonyManager.listen(legacyCallStateListener, PhoneStateListener.LISTEN_NONE);
        }
        listening = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("PhoneStateReceiver onReceive");
        // Acts on every PHONE_STATE broadcast whatever call state it carries; the ringing logic
        // runs through the listeners instead.
        BandServiceController.disconnect();
    }


    /**
     * Joins TelephonyCallback with its CallStateListener interface, so one anonymous object can be
     * passed to registerTelephonyCallback on Android 12 and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private static abstract class CallStateCallback extends TelephonyCallback
            implements TelephonyCallback.CallStateListener {
    }
}
