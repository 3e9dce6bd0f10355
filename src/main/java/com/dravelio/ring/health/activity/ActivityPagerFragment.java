/*
 * Shared base for the activity pagers: it picks the first page date from today's stored activity
 * and reports the shown page date to the app-wide event view model.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.Date;
import java.util.List;

import app.repository.ActivityRepository;

public abstract class ActivityPagerFragment extends PagerFragment {
    @Override
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);

    }

    @Override
    protected Date getStartDate() {
        // Uses the date of the first of today's entries, or the current time when none are stored.
        List<ActivityEntity> entities = ActivityRepository.getInstance().loadToday();
        if (entities.isEmpty()){
            return new Date();
        }

        ActivityEntity entity = entities.get(0);

        return entity.getDate();
    }
}
