/*
 * Base for sleep pager fragments. It sets the earliest pageable date from stored sleep records and
 * publishes the current page's date to the shared event model.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.PagerFragment;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import java.util.Date;
import java.util.List;

import app.repository.SleepDao;

public abstract class SleepPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        // After filtering, the first record in the DAO's order gives the start date. If nothing
        // remains, paging starts at the current date and time.
        List<SleepEntity> sleepList = SleepDao.getInstance().getAllSleep();
        sleepList = SleepDataUtil.filterUselessSleep(sleepList);
        if (sleepList.isEmpty()) {
            return new Date();
        } else {
            SleepEntity sleepEntity = sleepList.get(0);
            return sleepEntity.getDate();
        }
    }

    @Override
    protected void setCurrentPager(Date date) {
        // LiveData.setValue must run on the main thread, and every observer of selectedDate
        // receives the new page date.
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }

}
