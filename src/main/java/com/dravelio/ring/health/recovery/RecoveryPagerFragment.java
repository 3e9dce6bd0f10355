/*
 * Builds a day-by-day pager of recovery detail pages, one for each date in the inherited
 * totalDateList. The first date comes from the earliest entry returned by the recovery store. Both
 * page swipes and explicit jumps publish the date through the shared selectedDate event, so other
 * views follow the pager.
 */
package com.dravelio.ring.health.recovery;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.RecoveryDao;

import app.util2.DateUtils;

public class RecoveryPagerFragment extends PagerFragment {

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets its own date as its argument, so page index and list index always match.
        for (int index = 0; index < totalDateList.size(); index++) {
            RecoveryDetailFragment fragment = new RecoveryDetailFragment();
            Date date = totalDateList.get(index);
            fragment.setArguments(date);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected Date getStartDate() {
        List<RecoveryEntity> recoveryEntities = new RecoveryDao().queryAll();
        Date startDate = new Date();
        // The date of the first record returned starts the range. With no records, the range
        // starts at the current time.
        if (!recoveryEntities.isEmpty()) {
            startDate = recoveryEntities.get(0).getDate();
        }
        return startDate;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Jumps to the date from getDate() only after the superclass has set up the binding.
        setCurrentPager(getDate());
    }

    @Override
    protected void onFragmentPageSelected(int position) {
        Date date = totalDateList.get(position);
        this.selectDate = date;
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }

    @Override
    protected void setCurrentPager(Date date) {
        // The date is published before the binding check, so listeners update even while the view
        // is unbound. The pager then moves without animation to the first same-day entry, and a
        // date with no match leaves the page unchanged.
        RingApplication.eventViewModel.selectedDate.setValue(date);
        if (binding == null) {
            return;
        }
        for (int index = 0; index < totalDateList.size(); index++) {
            if (DateUtils.isSameDay(date, totalDateList.get(index))) {
                binding.vpStatisticsContent.setCurrentItem(index, false);
                break;
            }
        }
    }
}
