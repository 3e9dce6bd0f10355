package app.track.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Phone vibration for taps on settings, workout starts and breathing-phase changes.
 */
public class VibrationHelper {
    private static final VibrationHelper INSTANCE = new VibrationHelper();
    private static final long TAP_MILLIS = 50;
    /** Two longer pulses when a workout starts. */
    private static final long[] START_PATTERN = {0, 300, 200, 300};

    private VibrationHelper() {
    }

    public static VibrationHelper getInstance() {
        return INSTANCE;
    }

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** A short tick. */
    public void vibrate(Context context) {
        Vibrator vibrator = vibrator(context);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(TAP_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(TAP_MILLIS);
        }
    }

    /** Pattern of off/on times in milliseconds; repeat loops it until cancelled. */
    public void vibrate(Context context, long[] pattern, boolean repeat) {
        Vibrator vibrator = vibrator(context);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        int repeatIndex = repeat ? 0 : -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeatIndex));
        } else {
            vibrator.vibrate(pattern, repeatIndex);
        }
    }

    /** The workout-start signal. */
    public void start(Context context) {
        vibrate(context, START_PATTERN, false);
    }
}
