/*
 * Builds the chart data for a one-week steps page. It loads the week's activity rows, puts each
 * row's step count into one of seven day slots, and asks the base class to compute averages. It
 * then publishes the values, a padded Y-axis maximum and a scale through the inherited LiveData
 * fields.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.ActivityRepository;

import app.util2.DateUtils;

public class ActivityWeekTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {

    /**
     * Subtracts one so the day-of-week number from DateUtils becomes a slot in the seven-element
     * steps array.
     */
    private int getDayIndex(Date date) {
        return DateUtils.getDayOfWeek(date) - 1;
    }

    @Override
    public void loadStatistics(Date date) {
        // Days with no row keep 0, so the chart always gets exactly seven values.
        float[] stepsOfDays = new float[7];
        List<ActivityEntity> entityList = ActivityRepository.getInstance().loadByWeek(date);
        if (entityList != null && !entityList.isEmpty()) {
            for (ActivityEntity entity : entityList) {
                int dayIndex = getDayIndex(entity.getDate());
                // A slot of 7 or more stops the loop, and any rows after it are not placed.
                if (7 <= dayIndex) {
                    break;
                }
                int steps = entity.getSteps();
                // If two rows fall on the same day, the later one overwrites the earlier one.
                stepsOfDays[dayIndex] = steps;
            }
            // Averages are computed only when rows exist, so an empty week leaves the previous
            // averages untouched.
            calculateAverage(entityList);
        }

        List<Float> values = toFloatList(stepsOfDays);
        // 找出最大值，作为Y轴的最大值
        float max = 1000.0f;
        // Starting from 1000 sets a floor for the axis. A week peaking at 8000 steps gives 8000,
        // then 8800 after the 10% headroom below. A week under 1000 gives 1100.
        for (float value : values) {
            if (max < value) {
                max = value;
            }
        }
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            values.set(i, value);
        }
        chartMax.setValue(max + max * 0.1f);
        chartValues.setValue(values);
        chartScale.setValue(0.25f);
    }

    protected List<Float> toFloatList(float[] source) {
        List<Float> values = new ArrayList<>();
        for (float value : source) {
            values.add(value);
        }
        return values;
    }

}
