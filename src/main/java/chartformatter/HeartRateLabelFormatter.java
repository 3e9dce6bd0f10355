package chartformatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Labels each bar of a "last seven readings" chart with its own reading, as a whole number. A bar
 * without a reading (0, or past the end of the list) gets no label.
 */
public class HeartRateLabelFormatter extends ValueFormatter {
    private final List<Float> values;

    public HeartRateLabelFormatter(List<Float> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (values == null || index < 0 || index >= values.size()) return "";
        Float reading = values.get(index);
        if (reading == null || reading <= 0) return "";
        return String.valueOf(Math.round(reading));
    }
}
