/*
 * Holds static helpers for workout screens. It sums elevation gain from altitude samples. It
 * converts goal values between the stored integer form and the displayed number, following the
 * metric or imperial setting. It also formats start and end times, durations and training names
 * for display. toDisplayValue and toStoredValue are paired through the same goal type, with pace
 * using the encoding built by encodePace and read back by toPaceValue.
 */
package app.workout;

import android.content.Context;
import android.widget.TextView;

import app.device.settings.MeasurementSystem;
import app.device.settings.TimeFormatSettings;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.nova.ring.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;
import util.DistanceConverter;
import util.NumberFormatter;

public class WorkoutFormatter {

    /**
     * Adds only rises between consecutive samples that fall within 0.2 to 4 and ignores descents.
     * For example, [10, 10.5, 20, 19, 19.3] counts 0.5 and 0.3, skips the 9.5 jump, and returns
     * 0.8. Fewer than two samples return 0. The min and max values are only printed.
     */
    public static float elevationGain(List<Double> altitudeList) {
        if (altitudeList.size() < 2) {
            return 0;
        }
        double total = 0;
        double min = altitudeList.get(0);
        double max = 0;
        for (int i = 1; i < altitudeList.size(); i++) {
            double temp = altitudeList.get(i - 1);
            if (max < altitudeList.get(i)) {
                max = altitudeList.get(i);
            }

            if (min > altitudeList.get(i)) {
                min = altitudeList.get(i);
            }

            if (temp < altitudeList.get(i)) {
                double elevation = altitudeList.get(i) - temp;
                if (elevation < 0.2 || elevation > 4) {
                    continue;
                }
                System.out.println("elevation temp: " + elevation);
                total += elevation;
            }
        }
        System.out.println("elevation total2: " + total);

        System.out.println("elevation max: " + max);
        System.out.println("elevation min: " + min);
        return (float) total;
    }


    /**
     * Goal types other than distance, time and pace are returned unchanged.
     */
    public static float toDisplayValue(CRPGoalsType goalsType, int defaultValue) {
        float value = defaultValue;
        if (goalsType == CRPGoalsType.DISTANCE) {
            value = (float) (MeasurementSystem.isImperial() ? DistanceConverter.toImperial(defaultValue) : DistanceConverter.toMetric(defaultValue));
        } else if (goalsType == CRPGoalsType.TIME) {
            // This is integer division before the result is widened to float, so 150 seconds shows
            // as 2, not 2.5.
            value = defaultValue / 60;
        } else if (goalsType == CRPGoalsType.PACE) {
            value = toPaceValue(defaultValue);
        }
        return value;
    }

    /**
     * Values of 10000 or more are read as encodePace output. In 10518, digits 1–2 give 5 and
     * digits 3 onward give 18, which is taken as hundredths, making 5.18. A value above 20000 is
     * converted with /1.6 for metric display, and a value at or below 20000 with ×1.6 for imperial
     * display. For example, 10518 shown as imperial is 5.18 × 1.6 ≈ 8.29. Below 10000, a value
     * over 100 is reduced by 100 and divided by 1.6 for metric display, so 400 gives 187.5.
     */
    private static float toPaceValue(int value) {
        int sec;
        float result;
        if (value < 10000) {
            if (value > 100) {
                sec = value - 100;
                if (!MeasurementSystem.isImperial()) {
                    result = sec / 1.6f;
                } else {
                    result = 0.0f;
                }
            } else {
                if (MeasurementSystem.isImperial()) {
                    result = value * 1.6f;
                } else {
                    result = 0.0f;
                }
            }
        } else {
            // 10518/20518
            String data = String.valueOf(value);
            String spNumber = data.substring(1, 3);
            String scNumber = data.substring(3);
            int SecondsSP = Integer.parseInt(spNumber);
            int SecondsSC = Integer.parseInt(scNumber);
            result = SecondsSP + SecondsSC / 100f;
            if (value > 20000) {
                if (!MeasurementSystem.isImperial()) {
                    result /= 1.6f;
                }
            } else {
                if (MeasurementSystem.isImperial()) {
                    result *= 1.6f;
                }
            }
        }
        return result;
    }

    /**
     * This is the reverse direction of toDisplayValue. Metric distance is multiplied by 1000, so
     * 2.5 gives 2500, and time is multiplied by 60. The final cast truncates any fraction.
     */
    public static int toStoredValue(CRPGoalsType goalsType, float defaultValue) {
        float value = defaultValue;
        if (goalsType == CRPGoalsType.DISTANCE) {
            value = !MeasurementSystem.isImperial() ? (float) (defaultValue * 1000.0) : DistanceConverter.fromImperial(defaultValue);
        } else if (goalsType == CRPGoalsType.TIME) {
            value =  defaultValue * 60;
        } else if (goalsType == CRPGoalsType.PACE) {
            value = encodePace(defaultValue);
        }
        return (int) value;
    }

    /**
     * The base 10000 marks metric and 20000 marks imperial, and whole units and hundredths are
     * packed after it. For example, metric 5.18 gives 10000 + 500 + 18 = 10518, subject to float
     * rounding before the cast truncates.
     */
    private static int encodePace(float value) {
        int sign = MeasurementSystem.isImperial() ? 20000 : 10000;
        BigDecimal numberBigDecimal = new BigDecimal(value);
        int intPart = numberBigDecimal.intValue();
        BigDecimal decimalPart = numberBigDecimal.subtract(new BigDecimal(intPart));

        return (int) (sign + intPart * 100 + decimalPart.floatValue() * 100);
    }

    //开始时间
    public static String formatStartTime(Context context, Date startTime) {
        // A time system of 0 selects the 12-hour format string, and any other value selects the
        // 24-hour format.
        int timeSystem = TimeFormatSettings.getTimeSystem(context);
        String timeFormat = context.getString(R.string.sleep_wake_up_time_format_24);
        return DateUtils.format(startTime, timeSystem == 0 ?
                context.getString(R.string.sleep_wake_up_time_format_12) :
                timeFormat) +
                " " + context.getString(R.string.gps_training_start);
    }

    //结束时间
    public static String formatEndTime(Context context, Date stopTime) {
        // This uses the same format choice as formatStartTime, followed by the end label.
        int timeSystem = TimeFormatSettings.getTimeSystem(context);
        String timeFormat = context.getString(R.string.sleep_wake_up_time_format_24);
        return DateUtils.format(stopTime, timeSystem == 0 ?
                context.getString(R.string.sleep_wake_up_time_format_12) :
                timeFormat) +
                " " + context.getString(R.string.gps_training_end);
    }

    /**
     * Relies on the string array being in the same order as WorkOutTrainingType's declared
     * constants. The index of the first constant whose value equals id picks the name, and no
     * match returns null.
     */
    public static String getTrainingName(Context context, int id) {
        String[] names = context.getResources().getStringArray(R.array.training_names128);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();
        for (int index = 0; index < trainingTypes.length; index++) {
            if (id == trainingTypes[index].getValue()) {
                return names[index];
            }
        }
        return null;
    }

    /**
     * Null, zero and negative values all show the blank placeholder.
     */
    public static void setValueOrBlank(TextView textView, Integer value) {
        if (value == null || value <= 0) {
            textView.setText(R.string.data_blank);
        } else {
            textView.setText(String.valueOf(value));
        }
    }
    /**
     * Takes seconds. For example, 3725 gives hour 1, minute 2 and second 5, padded to "01", "02"
     * and "05". Hours do not wrap, so 100 hours stays 100.
     */
    public static String formatDuration(Context context, int duration) {
        int min = (duration / 60) % 60;
        int hour = (duration / 60) / 60;
        int sec = duration % 60;

        return context.getString(R.string.time_format,
                NumberFormatter.pad(hour, "00"),
                NumberFormatter.pad(min, "00"),
                NumberFormatter.pad(sec, "00"));
    }


}
