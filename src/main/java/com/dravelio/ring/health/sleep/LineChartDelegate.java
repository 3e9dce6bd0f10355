/*
 * Styles a gap-aware line chart and feeds it segmented float data. The constructor applies fixed
 * styling to the chart. showData scales the Y axis to the minimum and maximum of the data.
 * showBoData first removes non-positive readings and empty segments, then uses a fixed 90–100
 * range. axisMax and axisMin hold the last range applied and are also used to build the labels.
 */
package com.dravelio.ring.health.sleep;

import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.GapSimpleLineChart;
import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import chartdata.EntryGroup;

/**
 * 绘制睡眠心率线
 */
public class LineChartDelegate {

    public static final float Y_AXIS_GRID_LINE_WIDTH = 1F;
    public static final float X_AXIS_GRID_LINE_WIDTH = 0.8F;
    public static final float LINE_WIDTH = 1.5F;

    /**
     * Three Y labels, matching the three strings produced by getYAxisLabelList.
     */
    public static final int Y_AXIS_LABEL_COUNT = 3;
    public static final int X_AXIS_LABEL_COUNT = 6;

    private final GapSimpleLineChart lineChart;
    private int lineColor;

    /**
     * A default 50–150 range, overwritten by updateYAxis or showBoData once data arrives.
     */
    private float axisMax = 150f;
    private float axisMin = 50f;


    public LineChartDelegate(GapSimpleLineChart gapSimpleLineChart) {
        this.lineChart = gapSimpleLineChart;
        lineColor = R.color.heart_1_main;
        initLineChart();
        initXAxis();
        initYAxis();
        gapSimpleLineChart.setGapLabelTxtColorRes(R.color.assist_5_white_50);
    }

    private void initLineChart() {
        lineChart.setNoDataStringId(R.string.page_no_data);
        lineChart.setXAxisLineTxtInterval(20);
        lineChart.setBezier(SimpleLineChart.BezierType.CUBIC, 10);
        lineChart.setPointStartPosition(GapSimpleLineChart.PointStartPosition.START_OF_GRID);
        lineChart.setLineColor(lineColor);
        lineChart.setLineStrokeWidth(LINE_WIDTH);
    }

    private void initXAxis() {
        lineChart.setXAxisLineCount(X_AXIS_LABEL_COUNT);
        lineChart.getXAxis().setTextColorRes(R.color.assist_5_white_50);
    }

    private void initYAxis() {
        lineChart.setLineStrokeWidth(LINE_WIDTH);
        lineChart.setYAxisLineCount(Y_AXIS_LABEL_COUNT);
        lineChart.getYAxis().setAxisLineWidth(2.6F);
        lineChart.getYAxis().setTextColorRes(R.color.assist_5_white_50);
    }


    /**
     * Flattens every segment's values into one list in segment order; empty segments add nothing.
     */
    private List<Float> getValueListByGapList(List<EntryGroup<Float>> entityGapList) {
        List<Float> valList = new ArrayList<>();
        for (EntryGroup<Float> gap : entityGapList) {
            List<Float> sparseVal = gap.getEntryList();
            valList.addAll(sparseVal);
        }
        return valList;
    }

    /**
     * Does nothing when there are no values, so the previous range stays. For values 58, 72 and
     * 95, max is 95, min is 58, and the labels are "95", "76", "58".
     */
    private void updateYAxis(List<EntryGroup<Float>> entityGapList) {
        List<Float> valList = getValueListByGapList(entityGapList);
        if (valList.isEmpty()) {
            return;
        }
        axisMax = Collections.max(valList);
        axisMin = Collections.min(valList);
        lineChart.setMaxValue(axisMax);
        lineChart.setMinValue(axisMin);
        lineChart.setYAxisLabel(getYAxisLabelList(axisMin, axisMax));
    }

    /**
     * 动态设置Y轴表格数值
     */
    private List<String> getYAxisLabelList(float min, float max) {
        List<String> list = new ArrayList<>();
        //顺序：最大值、平均值、最小值
        list.add("" + (int) max);
        list.add("" + (int) ((max + min) / 2f));
        list.add("" + (int) min);
        return list;
    }

    public void setLineColor(int lineColorRes) {
        // Keeps the resolved color int in lineColor, while the chart itself receives the resource
        // id.
        lineColor = ContextCompat.getColor(lineChart.getContext(),lineColorRes);
        lineChart.setLineColor(lineColorRes);
    }

    /**
     * Mutates the caller's list: readings ≤ 0 are removed, then segments left empty are removed.
     * Returns false without touching the chart when nothing remains; otherwise it draws on a fixed
     * 90–100 axis.
     */
    public boolean showBoData(List<EntryGroup<Float>> entityGapList) {
        for (EntryGroup<Float> entityGap : entityGapList) {
            // Removing through the iterator avoids a ConcurrentModificationException while
            // looping.
            Iterator<Float> iterator = entityGap.getEntryList().iterator();
            while (iterator.hasNext()) {
                Float item = iterator.next();
                if (item <= 0f) {
                    iterator.remove();
                }
            }
        }

        Iterator<EntryGroup<Float>> it = entityGapList.listIterator();
        while (it.hasNext()) {
            List<Float> item = it.next().getEntryList();
            if (item.isEmpty()) {
                it.remove();
            }
        }

        List<Float> valList = getValueListByGapList(entityGapList);
        if (valList.isEmpty() || entityGapList.isEmpty()) {
            return false;
        }
        axisMax = 100f;
        axisMin = 90f;
        lineChart.setMaxValue(axisMax);
        // Rounds the minimum down to a multiple of ten: (int)(90 / 10) * 10 = 90.
        lineChart.setMinValue((int) (axisMin / 10) * 10);
        lineChart.setYAxisLabel(getYAxisLabelList(axisMin, axisMax));
        lineChart.setGapRectColorRes(R.color.assist_2_white_7);
        lineChart.setSegments(entityGapList);
        return true;
    }

    //更新视图
    public void showData(List<EntryGroup<Float>> entityGapList) {
        // Null or empty input leaves the chart as it was.
        if (entityGapList == null || entityGapList.size() <= 0) {
            return;
        }
        updateYAxis(entityGapList);
        lineChart.setGapRectColorRes(R.color.assist_2_white_7);
        lineChart.setSegments(entityGapList);
    }
}
