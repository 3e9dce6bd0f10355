/*
 * Rounds a peak value up to a chart ceiling: 150 or less gives 150, and above that the next
 * hundred, so 200 gives 300.
 */
package app.ui.hrv;

public class ChartScale {
    public static int roundUpChartMax(int maxHrValue) {
        if (maxHrValue <= 150) {
            return 150;
        }
        return (maxHrValue / 100 + 1) * 100;
    }
}
