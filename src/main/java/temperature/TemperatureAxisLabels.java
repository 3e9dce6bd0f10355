package temperature;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Axis labels of the sleep skin-temperature chart: the seven days up to a date (day of month)
 * and the deviation scale from its top to its bottom, with "±0" on the zero line.
 */
public class TemperatureAxisLabels {

    public static List<String> getXAxisLabels(Date date) {
        List<String> labels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -7);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            labels.add(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }
        return labels;
    }

    public static List<String> getXLabels(Date date) {
        return getXAxisLabels(date);
    }

    /**
     * Five labels for the four quarters of the scale from max down to min; the range from
     * TemperatureSettings.computeChartRange puts zero on a quarter line, labelled "±0". For
     * example 0.3 and -0.1 give "+0.3", "+0.2", "+0.1", "±0", "-0.1". An empty range (no data)
     * shows the scale from +0.3 to -0.1.
     */
    public static List<String> getYAxisLabels(float max, float min) {
        if (max <= min) {
            max = 0.3f;
            min = -0.1f;
        }
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        float step = (max - min) / 4f;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            float value = max - step * i;
            if (Math.abs(value) < step / 100f) {
                labels.add("±0");
            } else if (value > 0) {
                labels.add("+" + format.format(value));
            } else {
                labels.add(format.format(value));
            }
        }
        return labels;
    }

    public static List<String> getYLabels(float max, float min) {
        return getYAxisLabels(max, min);
    }
}
