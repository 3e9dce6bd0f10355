/*
 * Renders today's sleep card: total sleep time, fall-asleep and wake-up times, a ribbon chart of
 * sleep stages with one segment per session, and a list of naps. Sleep data reaches
 * renderSleepChart in one of two ways: bindViewHolder queries SleepDao for today, or the shared
 * event model pushes a sleep list while the hosting activity is active. renderSleepChart
 * configures the chart axes each time, then either fills the views from the sessions or blanks
 * them. Naps are always queried separately for the current day inside initNap.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.GapColorsRibbonChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.DateViewHolder;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import chartdata.EntryGroup;
import app.track.util.JsonUtils;
import app.repository.SleepDao;
import util.NumberFormatter;

public class SleepViewHolder extends DateViewHolder {

    public SleepViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        // The context must be an AppCompatActivity because it is cast for observeInActivity. A
        // pushed sleep list is rendered as given, without a new database query.
        RingApplication.eventViewModel.sleepListEvent.observeInActivity((AppCompatActivity) context,
                (Observer<List<SleepEntity>>) sleepEntities -> {
                    renderSleepChart(sleepEntities);
                });
        // The emitted integer is not used; any change only triggers setRecommendSleepTime.
        RingApplication.eventViewModel.recommendSleepTimeLiveData.observeInActivity((AppCompatActivity) context, integer -> {
            setRecommendSleepTime();
        });
    }


    @Override
    public void bindViewHolder() {
        setRecommendSleepTime();
        // Sessions are looked up for the current date, so this card always shows today regardless
        // of any selected date.
        List<SleepEntity> data = SleepDao.getInstance().getSleepByDate(new Date());
        renderSleepChart(data);
    }

    @Override
    protected void updateTime(Date date) {

    }

    private void setRecommendSleepTime() {

    }

    /**
     * Axis setup runs before the branch so the chart is configured whether or not there is data. A
     * null or empty list hides both time labels, shows placeholder text, clears the chart segments
     * and hides the nap section.
     */
    private void renderSleepChart(List<SleepEntity> sleepEntities) {
        initColorsRibbonChart();
        if (sleepEntities != null && sleepEntities.size() != 0) {
            showSleepDetail(sleepEntities);
            // Only deep, light and REM minutes are added, so awake time is excluded; for example,
            // sessions of 120+200+60 and 30+40+10 give 460 minutes.
            int totalSleepTime = 0;
            for (SleepEntity s : sleepEntities) {
                totalSleepTime += s.getDeep() + s.getLight() + s.getRem();
            }
            showTotalSleepTime(totalSleepTime);
            updateTime(new Date());
            // Nap data comes from its own query, not from the list passed in.
            initNap();
        } else {
            holder.setGone(R.id.tv_fall_asleep_time, true);
            holder.setGone(R.id.tv_wake_up_time, true);
            holder.setText(R.id.tv_value_hour, R.string.data_blank);
            holder.setText(R.id.tv_value_minute, R.string.data_blank);
            updateTime(null);
            GapColorsRibbonChart colorsRibbonChart = holder.getView(R.id.colorsRibbonChart);
            // An empty segment list removes segments drawn by an earlier render with data.
            colorsRibbonChart.setSegments(new ArrayList<>());
            holder.setGone(R.id.home_nap, true);
        }
    }

    @Override
    public void destroy() {

    }

    private void showEndSleepTime(Date date, String endSleepTime) {
        // The time string is combined with the session date by SleepViewBinder; a null result
        // leaves the wake-up label unchanged.
        Date endSleepDate = SleepViewBinder.getSleepDate(date, endSleepTime);
        if (endSleepDate == null) {
            return;
        }
        holder.setVisible(R.id.tv_wake_up_time, true);

        holder.setText(R.id.tv_wake_up_time, SleepViewBinder.getSleepEndTime(context, endSleepDate));
    }

    private void showStartSleepTime(Date date, String startSleepTime) {
        // As with the end time, a null combined date leaves the fall-asleep label unchanged.
        Date startSleepDate = SleepViewBinder.getSleepDate(date, startSleepTime);
        if (startSleepDate == null) {
            return;
        }
        holder.setVisible(R.id.tv_fall_asleep_time, true);
        holder.setText(R.id.tv_fall_asleep_time, SleepViewBinder.getSleepStartTime(context, startSleepDate));
    }

    /**
     * The minute total is split into an hour count and a two-digit minute string, so 460 shows "7"
     * and "40" and 65 shows "1" and "05". Both time labels are made visible here even if the start
     * or end time could not be parsed.
     */
    private void showTotalSleepTime(int totalTime) {
        holder.setVisible(R.id.tv_fall_asleep_time, true);
        holder.setVisible(R.id.tv_wake_up_time, true);
        int hour = (totalTime / 60);
        String minute = NumberFormatter.format(totalTime % 60, "00");
        holder.setText(R.id.tv_value_hour, String.valueOf(hour));
        holder.setText(R.id.tv_value_minute, minute);
    }

    private void initColorsRibbonChart() {
        GapColorsRibbonChart colorsRibbonChart = holder.getView(R.id.colorsRibbonChart);

        // The label list holds four stage names plus a blank, so the y-axis gets five lines; the
        // x-axis gets no labels.
        List<String> yAxisLabels = getYAxisLabelList();
        colorsRibbonChart.getXAxis().setTextColorRes(R.color.assist_5_white_50);
        colorsRibbonChart.getYAxis().setTextColorRes(R.color.assist_5_white_50);
        colorsRibbonChart.setGapLabelTxtColorRes(R.color.assist_5_white_50);
        colorsRibbonChart.getXAxis().setLineColor(ContextCompat.getColor(context, R.color.assist_4_white_15));
        colorsRibbonChart.getYAxis().setLineColor(ContextCompat.getColor(context, R.color.assist_4_white_15));
        colorsRibbonChart.setXAxisLineTxtInterval(20);
        colorsRibbonChart.setXAxisLineCount(5);
        colorsRibbonChart.setYAxisLineCount(yAxisLabels.size());
        colorsRibbonChart.setYLabelPosition(YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE);
        colorsRibbonChart.setNoDataStringId(R.string.page_no_data);
        colorsRibbonChart.setAxisLabels(new ArrayList<>(), yAxisLabels);
    }

    /**
     * Each session's detail JSON is parsed into a SleepTimeDistributionModel. A session whose JSON
     * does not parse, or whose detail list is null, is skipped and adds no segment. Every other
     * session becomes one EntryGroup tagged with its formatted fall-asleep and wake-up times, and
     * the gap colour set below fills the space between groups.
     */
    private void showSleepDetail(List<SleepEntity> sleepList) {
        List entryGroups = new ArrayList<>();
        if (sleepList != null) {
            for (int index = 0; index < sleepList.size(); index++) {
                SleepEntity sleepEntity = sleepList.get(index);
                String sleepDetailStr = sleepEntity.getDetail();

                SleepTimeDistributionModel sleepTimeDistributionModel;
                sleepTimeDistributionModel = JsonUtils.fromJson(sleepDetailStr, SleepTimeDistributionModel.class);
                if (sleepTimeDistributionModel == null) {
                    continue;
                }
                List<SleepTimeDistributionModel.DetailBean> detailBeans = sleepTimeDistributionModel.getDetail();
                if (detailBeans == null) {
                    continue;
                }
                List ribbonEntries =
                        SleepViewBinder.getColorsRibbonEntryList(detailBeans);
                if(ribbonEntries != null){
                    entryGroups.add(new EntryGroup(ribbonEntries,
                            sleepEntity.getFallAsleepTimeFormat(), sleepEntity.getWakeUpTimeFormat()));
                }

                // The fall-asleep time comes from the first stage of the first session, and the
                // wake-up time from the last stage of the last session; a single session supplies
                // both. If the first or last session was skipped above, the matching label is not
                // set from this list.
                if (index == 0 && !detailBeans.isEmpty()) {
                    String startSleepTime = detailBeans.get(0).getStart();
                    showStartSleepTime(sleepEntity.getDate(), startSleepTime);
                }

                if (index == sleepList.size() - 1 && !detailBeans.isEmpty()) {
                    String endSleepTime = detailBeans.get(detailBeans.size() - 1).getEnd();
                    showEndSleepTime(sleepEntity.getDate(), endSleepTime);
                }
            }
        }
        GapColorsRibbonChart colorsRibbonChart = holder.getView(R.id.colorsRibbonChart);
        colorsRibbonChart.setGapRectColorRes(R.color.assist_2_white_7);
        colorsRibbonChart.setSegments(entryGroups);
    }

    protected void initNap() {
        // Total nap minutes are split like the sleep total, but the minutes are not zero-padded:
        // 95 shows "1" and "35". A new layout manager and adapter are attached on every call.
        List<SleepEntity> sleepEntities = SleepDao.getInstance().getNapByDate(new Date());
        if (sleepEntities != null && sleepEntities.size() > 0) {
            int totalNapTime = 0;
            for (SleepEntity s : sleepEntities) {
                totalNapTime += s.getNapTime();
            }
            int napHour = totalNapTime / 60;
            int napMinute = totalNapTime % 60;

            holder.setVisible(R.id.home_nap, true);
            holder.setVisible(R.id.today_sleep_nap, true);

            holder.setText(R.id.home_nap_hour, napHour + "");
            holder.setText(R.id.home_nap_minutes, napMinute + "");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            BaseQuickAdapter<SleepEntity, BaseViewHolder> adapter = new SleepTodayNapAdapter();
            RecyclerView recyclerView = holder.getView(R.id.today_sleep_nap);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setList(sleepEntities);

        } else {
            holder.setGone(R.id.home_nap, true);
            holder.setGone(R.id.today_sleep_nap, true);
        }
    }

    @NonNull
    private List<String> getYAxisLabelList() {
        int[] textNames = new int[]{
                R.string.sleep_awake, R.string.sleep_eye_movement, R.string.sleep_light, R.string.sleep_restful};
        List<String> yAxisLabels = new ArrayList<>();
        for (int textName : textNames) {
            yAxisLabels.add(context.getString(textName));
        }
        // The trailing empty label makes the list, and therefore the y-axis line count set from
        // its size, one longer than the four stage names.
        yAxisLabels.add("");
        return yAxisLabels;
    }
}
