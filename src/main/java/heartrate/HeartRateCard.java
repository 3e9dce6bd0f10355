/*
 * Drives the heart-rate card in the measure list: it fills static labels, shows the latest reading
 * with its time, and draws one day's history in a ColorsLineChart. The constructor subscribes to
 * three eventViewModel streams, and these feed showHeartRate, updateTime and showHistory.
 * refreshData, reached through bindViewHolder, reads the latest value from HeartRateRepository and
 * redraws today's history. refreshMeasureState maps MeasureState onto the measure button, label
 * and animation inherited from MeasureViewHolder.
 */
package heartrate;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.ColorsLineChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.data.store.HeartRateUtils;
import app.device.settings.MeasureState;
import app.repository.HeartRateRepository;
import logger.Logger;
import chartdata.ChartEntry;

/**
 * 心率viewholder 整体
 *
 */

public class HeartRateCard extends MeasureViewHolder {

    /**
     * Assigned from the holder in setupChart each time history is drawn; it stays null until the
     * first showHistory call.
     */
    ColorsLineChart chart;

    public HeartRateCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        // The normal selector background is used only when the device is neither measuring nor
        // charging; otherwise the inhibited background is used.
        if (!MeasureState.isMeasuring() && !MeasureState.isCharging()) {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.selector_item_measure_bg);
        } else {
            this.holder.setBackgroundResource(R.id.fl_measure, R.drawable.shape_item_inhibit_measure_bg_p);
        }
        this.holder.setText(R.id.tv_type_name, R.string.heart_rate_title);
        this.holder.setImageResource(R.id.iv_type_img, R.mipmap.icon_heart_rate_m);
        this.holder.setText(R.id.tv_recommend_data, R.string.heart_rate_last_time);
        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, false);
        this.holder.setText(R.id.tv_data_part_one_unit, R.string.heart_rate_unit);
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));

        // observeInActivity ties each observer to the activity's lifecycle. Because of the cast,
        // the context must be an AppCompatActivity, or construction throws ClassCastException.
        RingApplication.eventViewModel.measuredHeartRate.observeInActivity((AppCompatActivity) context, heartRateEntity -> {
            onHeartRateEntity(heartRateEntity);
        });
        RingApplication.eventViewModel.latestHeartRate.observeInActivity((AppCompatActivity) context, heartRateEntity -> {
            onHeartRateUpdated(heartRateEntity);
        });

        RingApplication.eventViewModel.timingHeartRateEvent.observeInActivity((AppCompatActivity) context, timingHeartRateEntity -> {
            onTimingHeartRateUpdated(timingHeartRateEntity);
        });

    }

    /**
     * Five labels cover 24 hours in six-hour steps; setupChart uses the count as the number of X
     * grid lines.
     */
    private List<String> buildXLabels() {
        List<String> labels = new ArrayList<>();

        labels.add("00");
        labels.add("06");
        labels.add("12");
        labels.add("18");
        labels.add("24");
        return labels;
    }

    /**
     * Labels the top, middle and bottom Y grid lines, with the middle value truncated; for
     * example, max 150 and min 61 give "150", "105", "61".
     */
    private List<String> buildYLabels(float max10, float min10) {
        List<String> result = new ArrayList<>();
        result.add("" + (int) (max10));
        result.add("" + (int) ((max10 + min10) / 2));
        result.add("" + (int) (min10));
        return result;
    }

    /**
     * Reapplies axis styling, value range and labels on each call, so the chart follows the min
     * and max passed in.
     */
    private void setupChart(float max, float min) {
        chart = holder.getView(R.id.clc_heart_rate_chart);

        chart.getXAxis().setColorRes(R.color.assist_5_white_50);
        chart.getYAxis().setColorRes(R.color.assist_5_white_50);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);


        chart.getYAxis().setLineWidth(2.6f);
        chart.setCircleRadius(8.0f);
        chart.setInnerCircleRadius(3.5f);
        chart.setMaxValue(max);
        chart.setMinValue(min);

        List<String> xLabels = buildXLabels();
        List<String> yLabels = buildYLabels(max, min);
        chart.setXAxisLineCount(xLabels.size());
        chart.setYAxisLineCount(yLabels.size());
        chart.setNoDataStringId(R.string.page_no_data);
        chart.setAxisLabels(xLabels, yLabels);

    }

    private static int compareByValue(ChartEntry t1, ChartEntry t2) {
        return Float.compare(t1.getValue(), t2.getValue());
    }

    /**
     * Handles a new measurement result. A null entity or value is ignored; otherwise the card
     * shows the value and time, then calls startMeasure with 8, the type code that
     * refreshMeasureState treats as this card's measurement.
     */
    private void onHeartRateEntity(HeartRateEntity heartRateEntity) {
        if (heartRateEntity == null || heartRateEntity.getHeartRate() == null) {
            //没有时不显示
            return;
        }

        Logger.log("hrEntityChangeEvent:" + heartRateEntity);
        showHeartRate(heartRateEntity.getHeartRate());
        updateTime(heartRateEntity.getDate());
        this.startMeasure(8);
    }

    /**
     * Refreshes only the displayed value and time; no measurement is started.
     */
    private void onHeartRateUpdated(HeartRateEntity heartRateEntity) {
        showHeartRate(heartRateEntity.getHeartRate());
        updateTime(heartRateEntity.getDate());
    }

    /**
     * Redraws the history for the event's date and shows that date as the last time.
     */
    private void onTimingHeartRateUpdated(TimingHeartRateEntity timingHeartRateEntity) {
        showHistory(timingHeartRateEntity.getDate());
        updateTime(timingHeartRateEntity.getDate());
    }

    /**
     * A null list falls back to a 0 to 220 range and clears the time. Otherwise the range runs
     * from the lowest to the highest entry value; for example, values 58, 72 and 130 give 58 to
     * 130.
     */
    protected void showHistory(Date date) {

        float maxValue;
        float minValue;
        List<ChartEntry> chartEntries = HeartRateUtils.getHeartRateChartData(date);
        if (chartEntries == null) {
            updateTime(null);
            maxValue = 220f;
            minValue = 0f;
        } else {
            updateTime(date);
            Comparator<ChartEntry> comparator = (t1, t2) -> {
                return HeartRateCard.compareByValue(t1, t2);
            };
            maxValue = Collections.max(chartEntries, comparator).getValue();
            minValue = Collections.min(chartEntries, comparator).getValue();
        }


        setupChart(maxValue, minValue);
        chart.setData(chartEntries, true);

    }

    public void showHeartRate(int heartRate) {
        holder.setText(R.id.tv_data_part_one_value, String.valueOf(heartRate));
    }

    @Override
    public void bindViewHolder() {
        // Binding reloads from storage instead of reusing earlier state.
        refreshData();
    }

    @Override
    public void destroy() {
    }


    /**
     * The start label shows while a measurement runs, so it offers to end the measurement; the
     * stop label offers to begin one.
     */
    @Override
    protected int getStartLabelRes() {
        return R.string.heart_rate_tap_to_end_heart_rate;
    }

    @Override
    protected int getStopLabelRes() {
        return R.string.heart_rate_tap_to_measure_heart_rate;
    }

    @Override
    protected int getMeasureColorRes() {
        return R.color.assist_1_white;
    }

    @Override
    protected void refreshData() {
        HeartRateRepository repository = new HeartRateRepository();
        HeartRateEntity latest = repository.getLatest();
        if (latest != null) {
            showHeartRate(latest.getHeartRate());
            updateTime(latest.getDate());
        } else {
            holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
        }

        // Runs after the latest-value update, so its updateTime call decides the time shown:
        // today's date if history exists, null if not.
        showHistory(new Date());


    }

    @Override
    protected void refreshMeasureState() {
        int measureType = MeasureState.getMeasureType();
        boolean isMeasuring = MeasureState.isMeasuring();
        boolean isTraining = MeasureState.isTraining();
        boolean isCharging = MeasureState.isCharging();
        // Training or charging takes priority over the measure type: the button is disabled, the
        // idle label shows and the points reset.
        if (isTraining || isCharging) {
            showStopLabel();
            updateMeasureButton(false);
            resetMeasuringPoints();
            return;
        }

        // For this card's own measurement the button stays enabled so the user can stop it, and
        // the label and animation follow isMeasuring.
        if (measureType == 8) {
            updateMeasureButton(true);
            if (isMeasuring) {
                showStartLabel();
                startMeasuringAnimation();
            } else {
                showStopLabel();
                resetMeasuringPoints();
            }
            return;
        }

        // other measure state change
        showStopLabel();
        updateMeasureButton(!isMeasuring);
        resetMeasuringPoints();
    }
}
