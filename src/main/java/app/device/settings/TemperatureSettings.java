/*
 * Holds the Celsius or Fahrenheit choice, sets unit labels from it, and computes padding for a
 * temperature chart's Y axis. computeChartRange works in hundredths of a degree: it rounds the
 * extremes outward to tens, rounds the span up to a multiple of 40, and splits each 40-unit block
 * between the positive and negative sides as 30/10, 10/30 or 20/20.
 */
package app.device.settings;

import android.widget.TextView;

import app.data.store.PrefsHelper;
import com.nova.ring.R;

import java.util.List;

public class TemperatureSettings {

    /**
     * 摄氏温差转换成华氏温差
     *
     * @param cel 摄氏温差
     * @return 华氏温差
     */
    public static float toFahrenheit(float cel) {
        // No 32 offset is added because the input is a difference: 0.5 becomes 0.9.
        return cel * 1.8f;
    }

    /**
     * Returns {offsetMax, offsetMin} as axis padding in degrees. Both are 0 when no nonzero value
     * lies in -10..10, which includes an empty or all-zero list. Readings within the defaults give
     * {0.3, -0.1} in Celsius and {0.6, -0.2} in Fahrenheit; larger readings widen the range.
     */
    public static float[] computeChartRange(List<Float> values) {
        // The Fahrenheit defaults are the Celsius ones times 1.8: 0.3 becomes 0.54 and -0.1
        // becomes -0.18.
        float defMax = isFahrenheit() ? 0.54f : 0.3f;//初始最大值
        float defMin = isFahrenheit() ? -0.18f : -0.1f;//初始最小值
        float max = defMax;
        float min = defMin;
        int maxYAxis = 30;
        int minYAxis = -10;
        boolean hasNonZero = false;//是否存在非0值
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            // NaN also fails this range test and is skipped.
            if (!(value >= -10f && value <= 10f)) {
                continue;
            }
            if (0f != value) {
                hasNonZero = true;
            }
            if (value > max) {
                max = value;
            }
            if (value < min) {
                min = value;
            }
        }

        float offsetMax = 0f;//最大Y轴需要求的偏移值
        float offsetMin = 0f;//最小Y轴需要求的偏移值

        if (hasNonZero) {
            // Converts to hundredths of a degree: 0.55 becomes 55.
            maxYAxis = Math.round(max * 100);
            minYAxis = Math.round(min * 100);

            int tempInt = 0;

            if (minYAxis > tempInt) {
                minYAxis = tempInt;
            }
            if (maxYAxis < tempInt) {
                maxYAxis = tempInt;
            }

            if (maxYAxis == tempInt && minYAxis == tempInt) {
                minYAxis = -10;
                maxYAxis = 30;
            }

            //个位按10归位
            int tempMax = maxYAxis % 10;
            int tempMin = minYAxis % 10;
            if (0 != tempMax) {
                tempMax = 10;
            }
            if (0 != tempMin) {
                tempMin = 10;
            }

            // Each end moves away from zero to the next ten; Java's remainder keeps the sign, so
            // 55 becomes 60 and -15 becomes -20, while exact tens stay.
            maxYAxis = maxYAxis - (maxYAxis % 10) + tempMax;
            minYAxis = minYAxis - (minYAxis % 10) - tempMin;
            //总刻度
            int total = maxYAxis - minYAxis;

            //将总刻度归位到40的倍数
            int scaleTotal = total;
            // Rounds the span up to a multiple of 40: 70 becomes 80.
            if (0 != scaleTotal % 40) {
                tempInt = scaleTotal % 40;
                scaleTotal = (scaleTotal - (tempInt)) + 40;
            }

            int minAxis1 = 3 * scaleTotal / 4;//   3/4 标记
            int minAxis2 = 1 * scaleTotal / 4;//   1/4 标记
            int minAxis3 = scaleTotal / 2;//       总刻度/2
            // When the negative side is larger, the quarter marks swap so the larger side is
            // checked against three quarters.
            if (Math.abs(maxYAxis) < Math.abs(minYAxis)) {
                minAxis1 = 1 * scaleTotal / 4;//1/4  正轴标记位
                minAxis2 = 3 * scaleTotal / 4;//3/4  负轴标记位
            }

            int maxDiff = Math.abs(minAxis1 - Math.abs(maxYAxis));
            int maxHalfDiff = Math.abs(minAxis3 - Math.abs(maxYAxis));
            int minDiff = Math.abs(minAxis2 - Math.abs(minYAxis));
            int minHalfDiff = Math.abs(minAxis3 - Math.abs(minYAxis));

            //正轴或负轴超出标记位且更靠近标记位时，总刻度加40
            if (Math.abs(maxYAxis) > minAxis1 && maxDiff <= maxHalfDiff) {
                scaleTotal += 40;
            } else if (Math.abs(minYAxis) > minAxis2 && minDiff <= minHalfDiff) {
                scaleTotal += 40;
            }

            int total2 = scaleTotal / 40;

            // Sign of each end, with 1 and -1 as the defaults at zero.
            int maxInt = 1;
            if (maxYAxis != 0) {
                maxInt = maxYAxis / Math.abs(maxYAxis);
            }

            int minInt = -1;
            if (minYAxis != 0) {
                minInt = minYAxis / Math.abs(minYAxis);
            }

            int maxScale = 20 * maxInt;
            int minScale = 20 * minInt;

            // The larger side gets 30 of each 40 units when it is near its mark; equal sides get
            // 30/10 when the span is at most 20; otherwise the split stays 20/20.
            if (Math.abs(maxYAxis) > Math.abs(minYAxis) && maxDiff <= maxHalfDiff) {
                maxScale = 30 * maxInt;
                minScale = 10 * minInt;
            } else {
                if (Math.abs(minYAxis) > Math.abs(maxYAxis) && minDiff <= minHalfDiff) {
                    maxScale = 10 * maxInt;
                    minScale = 30 * minInt;
                } else {
                    if (Math.abs(maxYAxis) == Math.abs(minYAxis)) {
                        if (total <= 20) {
                            maxScale = 30 * maxInt;
                            minScale = 10 * minInt;
                        } else {//总刻度>20时，各1/2
                            maxScale = 20 * maxInt;
                            minScale = 20 * minInt;
                        }
                    }
                }
            }

            // Celsius with one reading 0.55: ends 60 and -10, span 70 rounded to 80, two blocks, a
            // 30/10 split, giving 0.6 and -0.2.
            offsetMax = (float) (total2 * maxScale / 100.0);
            offsetMin = (float) (total2 * minScale / 100.0);
        }
        return new float[]{offsetMax, offsetMin};
    }

    public static int getTemperatureSystem() {
        return PrefsHelper.getInstance().getInt("weather_temp_system", 0);
    }

    public static boolean isFahrenheit() {
        // Any stored value other than 1, including unset, counts as Celsius.
        return getTemperatureSystem() == 1;
    }

    public static void setTemperatureSystem(int temperatureSystem) {
        PrefsHelper.getInstance().putInt("weather_temp_system", temperatureSystem);
    }

    public static void resetTemperatureSystem() {
        setTemperatureSystem(0);
    }

    public static void setUnitLabel(TextView tvUnit) {
        if (isFahrenheit()) {
            tvUnit.setText(R.string.fahrenheit_unit);
        } else {
            tvUnit.setText(R.string.celsius_unit);
        }
    }
}
