/*
 * Data-binding adapter that feeds sleep ratio values and their colours to a CrpPieChart; if either
 * array is null, the chart keeps its current data.
 */
package app.track.util;

import androidx.databinding.BindingAdapter;

import com.dravelio.ring.common.component.chart.CrpPieChart;

public class PieChartBindings {


    @BindingAdapter({"sleepRatio", "colors"})
    public static void bindSleepRatio(CrpPieChart pieChart, int[] sleepRatio, int[] colors) {
        if (sleepRatio == null || colors == null) {
            return;
        }
        pieChart.setData(sleepRatio, colors);
    }
}
