/*
 * Base for HRV pagers such as the month pager. It picks the first date of the paging range and
 * publishes page dates on the application-wide monthChanged event that HrvStatisticsActivity
 * observes.
 */
package com.dravelio.ring.health.hrv;

import app.repository.TimingHrvRepository;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.Date;
import java.util.List;

public abstract class HrvPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        List<TimingHrvEntity> timingHrvEntities = TimingHrvRepository.getInstance().listUpcoming();
        // With no upcoming records the range starts at the current date; otherwise it starts at
        // the date of the first record the repository returns.
        if (timingHrvEntities.isEmpty()) {
            return new Date();
        }
        return timingHrvEntities.get(0).getDate();
    }

    @Override
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.monthChanged.setValue(date);
    }
}
