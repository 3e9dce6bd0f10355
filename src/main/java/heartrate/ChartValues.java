/*
 * Static helpers for the heart-rate chart: a default 0 to 1 range, five zone colors read from
 * resources in a fixed order, and axis boundaries built from HeartRateCalculator's zone
 * thresholds.
 */
package heartrate;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nova.ring.R;

import app.track.util.HeartRateCalculator;

/**
 * Static helper methods for HeartRate chart values.
 *
 */
public class ChartValues {

    /**
     * Default range for chart values.
     */
    public static float[] getDefaultRange() {
        return new float[]{0f, 1f};
    }

    public static int[] getChartColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.function_heart_2_assist_light),
                ContextCompat.getColor(context, R.color.function_heart_3_assist_weight),
                ContextCompat.getColor(context, R.color.function_heart_4_assist_aerobic),
                ContextCompat.getColor(context, R.color.function_heart_5_assist_anaerobic),
                ContextCompat.getColor(context, R.color.function_heart_6_assist_vo2max)
        };
    }

    /**
     * Puts 0 in front of the zone thresholds, so an n-entry zones array gives n+1 boundaries; for
     * example, zones {a, b, c} yields {0, a, b, c}.
     */
    public static float[] getAxisValues() {
        float[] zones = HeartRateCalculator.getHeartRateZones();
        float[] values = new float[zones.length + 1];
        values[0] = 0;
        System.arraycopy(zones, 0, values, 1, zones.length);
        return values;
    }

}
