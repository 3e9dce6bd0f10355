package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Labels each bar of the recent blood-oxygen chart with its reading in percent. A bar without a
 * reading (0, or past the end of the list) gets no label.
 */
public class DateAxisValueFormatter extends ValueFormatter {
    private final List<Float> values;

    public DateAxisValueFormatter(List<Float> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (values == null || index < 0 || index >= values.size()) return "";
        Float reading = values.get(index);
        if (reading == null || reading <= 0) return "";
        return Math.round(reading) + "%";
    }
}
