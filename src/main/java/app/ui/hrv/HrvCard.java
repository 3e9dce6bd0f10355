/*
 * Drives the HRV card in a health measure list, which holds a latest-value field, a measure button
 * and a line chart of one day's HRV in 48 slots. The constructor sets fixed labels and subscribes,
 * for the activity's lifetime, to three events. A measured-HRV event shows the value and starts
 * measure type 9, a latest-HRV update shows the value, and a timing-HRV event redraws the chart
 * for its date. bindViewHolder calls refreshData, which loads the newest stored HRV and today's
 * chart. refreshMeasureState sets the button from the MeasureState flags.
 */
package app.ui.hrv;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.ColorsLineChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.store.HrvUtils;
import app.device.settings.MeasureState;
import app.repository.HrvRepository;

import chartdata.ChartBarData;

import chartdata.ChartEntry;

public class HrvCard extends MeasureViewHolder {
    private ColorsLineChart chart;

    public HrvCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setText(R.id.tv_type_name, R.string.hrv_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.icon_item_hrv);
        // The inhibited background is chosen only at construction, from the measuring and charging
        // flags at that moment.
        if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.shape_item_inhibit_measure_bg_p);
        } else {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.selector_item_measure_bg);
        }

        this.holder.setVisible(R.id.tv_recommend_data, true);

        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, false);

        this.holder.setText(R.id.tv_data_part_one_unit, R.string.unit_hrv);
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));

        // The context must be an AppCompatActivity, since it is cast to own the observers'
        // lifecycle.
        RingApplication.eventViewModel.hrv.observeInActivity((AppCompatActivity)context, hrvEntity -> {
            onHrvChanged(hrvEntity);
        });
        RingApplication.eventViewModel.latestHrv.observeInActivity((AppCompatActivity)context, hrvEntity -> {
            onHrvUpdated(hrvEntity);
        });
        RingApplication.eventViewModel.timingHrvEvent.observeInActivity((AppCompatActivity)context, timingHrvEntity -> {
            onTimingHrvChanged(timingHrvEntity);
        });
    }

    private List<String> getTimeLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("00");
        labels.add("06");
        labels.add("12");
        labels.add("18");
        labels.add("24");
        return labels;
    }

    /**
     * Returns top, middle and bottom axis labels. With maxValue 85 and offset 0 they read 85, 42
     * and 0, the middle value cast down from 42.5.
     */
    private List<String> getValueLabels(float maxValue, float offset) {
        List<String> labels = new ArrayList<>();
        labels.add(((int) maxValue) + "");
        labels.add(((int) ((maxValue - offset) / 2)) + "");
        labels.add(((int) offset) + "");
        return labels;
    }

    private void setupChart(float maxValue, float offset) {
        chart = holder.getView(R.id.clc_hrv_chart);
        chart.getXAxis().setAxisColor(R.color.assist_5_white_50);
        chart.getYAxis().setAxisColor(R.color.assist_5_white_50);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.getYAxis().setLineWidth(2.6f);
        chart.setCircleRadius(8f);
        chart.setInnerCircleRadius(3.5f);

        chart.setMaxValue(maxValue);
        chart.setMinValue(offset);

        List<String> timeLabels = getTimeLabels();
        List<String> valueLabels = getValueLabels(maxValue, offset);
        // Grid line counts follow the label counts, giving five vertical lines for the time marks
        // and three horizontal ones.
        chart.setXAxisLineCount(timeLabels.size());
        chart.setYAxisLineCount(valueLabels.size());
        chart.setNoDataStringId(R.string.page_no_data);
        chart.setAxisLabels(timeLabels, valueLabels);
    }

    private void onHrvChanged(HrvEntity hrvEntity) {
        if (hrvEntity != null) {
            if (hrvEntity.getHrv() != null) {
                showHrvValue(hrvEntity.getHrv());
                updateTime(hrvEntity.getDate());
                // 9 is the measure type that refreshMeasureState treats as this card's own
                // measurement.
                startMeasure(9);
            }
        }
    }

    private void onHrvUpdated(HrvEntity hrvEntity) {
        showHrvValue(hrvEntity.getHrv());

        updateTime(hrvEntity.getDate());
    }

    private void onTimingHrvChanged(TimingHrvEntity hrvEntity) {
        showHrvChart(hrvEntity.getDate());

        updateTime(hrvEntity.getDate());
    }

    public void showHrvValue(int hrv) {
        holder.setText(R.id.tv_data_part_one_value, String.valueOf(hrv));
    }

    protected void showHrvChart(Date date) {
        List<ChartBarData> barDataList = new ArrayList<>();
        float[] hrvArray = HrvUtils.getHrvArray(date);
        float maxValue = 0;
        float offsetValue = 0f;
        if (hrvArray != null) {
            // The loop reads indexes 0 to 47, so HrvUtils.getHrvArray must return at least 48
            // values whenever it returns an array.
            for (int i = 0; i < 48; i++) {
                List<ChartBarData.ChartPoint> points = new ArrayList<>();
                points.add(new ChartBarData.ChartPoint(hrvArray[i], R.color.heart_rate_main, R.color.hrv_main_h));
                // Each bar's int value is offsetValue, always 0 here, plus the reading, so a
                // reading of 63.7 yields 63.
                float offset = offsetValue;
                if (hrvArray[i] != 0) {
                    offset += hrvArray[i];
                }
                barDataList.add(new ChartBarData("" + i, points, (int) offset));
                if (maxValue < hrvArray[i]) {
                    maxValue = hrvArray[i];
                }
            }

            updateTime(new Date());
        } else {
            // A missing array still gets a ceiling of 220, but the check below shows the no-data
            // panel.
            maxValue = 220;
        }

        // A day of all-zero readings also counts as no data. This branch sets the time that is
        // finally shown, null or the requested date, replacing the one set in the loop branch.
        if (hrvArray == null || maxValue == 0) {
            ((TextView) holder.getView(R.id.tv_no_data)).setText(R.string.hrv_no_information);
            holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
            updateTime(null);
        } else {
            updateTime(date);
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        }

        List<ChartEntry> chartEntries = HrvUtils.toChartEntries(barDataList);
        // setupChart also assigns the chart field, so the chart is set up and filled only when
        // entries exist.
        if (chartEntries != null) {
            setupChart(maxValue, offsetValue);
            chart.setData(chartEntries, true);
        }
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    /**
     * refreshMeasureState shows the start label while a type 9 measurement runs, so this label
     * uses the end-button text.
     */
    @Override
    protected int getStartLabelRes() {
        return R.string.hrv_tap_measure_end_btn_title;
    }

    @Override
    protected int getStopLabelRes() {
        return R.string.hrv_tap_measure_btn_title;
    }

    @Override
    protected int getMeasureColorRes() {
        return R.color.assist_1_white;
    }

    @Override
    protected void refreshData() {
        // Reading straight from HrvRepository lets a rebind show stored data without waiting for
        // an event; the chart always shows the current day.
        HrvEntity hrvEntity = new HrvRepository().getLatest();
        if (hrvEntity != null) {
            showHrvValue(hrvEntity.getHrv());
            updateTime(hrvEntity.getDate());
        } else {
            holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
        }
        showHrvChart(new Date());
    }

    @Override
    protected void refreshMeasureState() {
        int measureType = MeasureState.getMeasureType();
        boolean isMeasuring = MeasureState.isMeasuring();
        boolean isTraining = MeasureState.isTraining();
        boolean isCharging = MeasureState.isCharging();

        // Training or charging disables the button whatever the measure type.
        if (isTraining || isCharging) {
            showStopLabel();
            updateMeasureButton(false);
            resetMeasuringPoints();
            return;
        }
        if (measureType == 9) {
            updateMeasureButton(true);
            if (isMeasuring) {
                showStartLabel();
                startMeasuringAnimation();
            } else {
                showStopLabel();
                resetMeasuringPoints();
            }
        } else {
            // While another type's measurement runs, this button stays disabled; when nothing is
            // measuring it is enabled.
            showStopLabel();
            updateMeasureButton(!isMeasuring);
            resetMeasuringPoints();
        }
    }

    @Override
    public void destroy() {
    }
}
