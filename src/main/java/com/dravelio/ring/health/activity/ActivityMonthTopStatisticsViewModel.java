/*
 * Builds the month steps bar chart: one bar per day of the month of the given date, filled from
 * the repository's activities for that month. The y-axis maximum comes from the tallest day.
 * Results go out through the inherited chartMax, chartValues and chartScale holders, with chartMax
 * set before chartValues.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.ActivityRepository;

import app.util2.DateUtils;

public class ActivityMonthTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {
    /**
     * Turns a 1-based day of month into a 0-based bar index, e.g. the 1st gives 0 and the 31st
     * gives 30.
     */
    private int getDayIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    @Override
    public void loadStatistics(Date date) {
        // The array length fixes the bar count, e.g. 30 bars for a 30-day month. Days with no
        // activity stay 0.
        int daysInMonth = DateUtils.getDaysInMonth(date);
        float[] stepsArray = new float[daysInMonth];
        List<ActivityEntity> activities = ActivityRepository.getInstance().loadByMonth(date);
        if (activities != null && !activities.isEmpty()) {
            for (ActivityEntity activity : activities) {
                Date activityDate = activity.getDate();
                int index = getDayIndex(activityDate);
                // Stops at the first activity whose day falls past the array, so later activities
                // are not read.
                if (daysInMonth <= index) {
                    break;
                }
                stepsArray[index] = activity.getSteps().intValue();
            }
            calculateAverage(activities);
        }

        List<Float> stepsValues = toFloatList(stepsArray);

        // Starting at 1000 keeps the scale at least that tall, so an empty month ends with a max
        // of 1100.
        float maxSteps = 1000;
        for (float value : stepsValues) {
            if (maxSteps < value) {
                maxSteps = value;
            }
        }

        for (int i = 0; i < stepsValues.size(); i++) {
            stepsValues.set(i, stepsValues.get(i));
        }
        // Adds 10% headroom above the tallest bar, e.g. 8000 steps gives 8800.
        maxSteps = maxSteps + 0.1f * maxSteps;
        chartMax.setValue(maxSteps);
        chartValues.setValue(stepsValues);
        chartScale.setValue(0.5f);
    }

    protected List<Float> toFloatList(float[] array) {
        List<Float> list = new ArrayList<>();
        for (float value : array) {
            list.add(value);
        }
        return list;
    }
}
