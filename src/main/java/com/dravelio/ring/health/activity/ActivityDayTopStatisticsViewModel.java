/*
 * Loads one day's activity summary and its timing step series for the day chart. When no series is
 * stored, it falls back to 48 zero values, then derives the chart maximum from the largest value.
 */
package com.dravelio.ring.health.activity;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.track.util.JsonUtils;
import app.repository.ActivityRepository;
import app.repository.TimingStepsRepository;

public class ActivityDayTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    /**
     * Returns null for a null or empty string so the caller can fall back to its defaults.
     */
    public List<Float> parseSteps(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return JsonUtils.fromJsonList(s ,Float[].class);
    }

    @Override
    public void loadStatistics(Date date) {
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        ActivityEntity activity = activityRepository.findByDate(date);
        TimingStepsRepository timingStepsRepository = new TimingStepsRepository();
        TimingStepsEntity timingSteps = timingStepsRepository.findByDate(date);
        // The default of 48 zeros keeps the chart drawable when nothing is stored for the day.
        List<Float> oneDayStepValues = new ArrayList<>();
        for (int i = 0;i < 48;i++){
            oneDayStepValues.add(0f);
        }
        // The summary is published only when a record exists, so a missing day keeps the previous
        // summary.
        if (activity != null) {
            summary.setValue(activity);
        }
        if (timingSteps != null) {
            oneDayStepValues = parseSteps(timingSteps.getSteps());
            // A stored series that parses to nothing also falls back to 48 zeros.
            if (oneDayStepValues == null || oneDayStepValues.isEmpty()) {
                oneDayStepValues = new ArrayList<>();
                for (int i = 0; i < 48; i++){
                    oneDayStepValues.add(0f);
                }
            }
        }
        // The floor of 100 keeps a quiet day from producing a tiny scale.
        float stepMax = 100;
        for (Float step : oneDayStepValues) {
            if (stepMax < step) {
                stepMax = step;
            }
        }
        for (int i =0; i < oneDayStepValues.size(); i++) {
            float values = oneDayStepValues.get(i);
            oneDayStepValues.set(i, values);
        }

        // Adds 10% headroom over the peak: a peak of 500 gives 550, and a day where every value is
        // under 100 gives 110.
        chartMax.setValue(stepMax + stepMax * 0.1f);

        chartValues.setValue(oneDayStepValues);
        chartScale.setValue(0.5f);
    }

}
