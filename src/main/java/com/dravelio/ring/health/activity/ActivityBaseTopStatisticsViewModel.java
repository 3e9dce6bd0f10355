/*
 * Holds the chart data and summary for the top statistics panel of the activity screens as event
 * live data. Subclasses override loadStatistics to fill chartValues, chartMax, chartScale and
 * summary for their date range. calculateAverage condenses a list of daily records into one
 * averaged record and publishes it as the summary.
 */
package com.dravelio.ring.health.activity;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.event.EventLiveData;

import java.util.Date;
import java.util.List;

public class ActivityBaseTopStatisticsViewModel extends ViewModel {

    protected final EventLiveData<List<Float>> chartValues = new EventLiveData<>();

    protected final EventLiveData<Float> chartMax = new EventLiveData<>();

    protected final EventLiveData<ActivityEntity> summary = new EventLiveData<>();

    protected final EventLiveData<Float> chartScale = new EventLiveData<>();

    public EventLiveData<ActivityEntity> getSummary() {
        return summary;
    }

    protected void loadStatistics(Date date) {
    }
    /**
     * Only records with positive steps count, so empty days don't lower the mean. For example,
     * steps of 1000, 0 and 3000 give validCount 2 and an average of 2000.
     */
    protected void calculateAverage(List<ActivityEntity> record) {
        int validCount = 0;
        int totalSteps = 0;
        float totalCalories = 0;
        int totalTime = 0;
        float totalDistance = 0;
        for (ActivityEntity activity : record) {
            if (activity.getSteps() > 0) {
                totalSteps += activity.getSteps();
                totalCalories += activity.getCalories();
                totalTime += activity.getTime();
                totalDistance += activity.getDistance();
                validCount++;
            }
        }
        // With no qualifying record, the summary keeps its earlier value instead of being cleared.
        if (validCount == 0) {
            return;
        }
        ActivityEntity average = new ActivityEntity();
        // Integer division truncates steps and time (3001 / 2 gives 1500), while calories and
        // distance stay fractional.
        average.setSteps(totalSteps / validCount);
        average.setCalories(totalCalories / validCount);
        average.setTime(totalTime / validCount);
        average.setDistance(totalDistance / validCount);
        summary.setValue(average);
    }

}
