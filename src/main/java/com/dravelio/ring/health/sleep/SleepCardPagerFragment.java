/*
 * Pages through the dates held by the parent class, with one SleepDetailFragment per entry, and
 * keeps the app-wide selected date in step with the visible page. setCurrentPager moves to a date
 * and is also called once after binding, with getDate.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class SleepCardPagerFragment extends SleepPagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDetailFragment fragment = new SleepDetailFragment();
            fragment.setArguments(totalDateList.get(i));
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setCurrentPager(getDate());
    }

    /**
     * Publishes the visible page's date to the shared selectedDate, which HomeSleepDetailFragment
     * observes to update its title.
     */
    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Binding is null before the view exists; in that case only the parent's handling runs.
        if (binding == null) {
            return;
        }
        // Jumps without animation to the first entry on the same day; if no entry matches, the
        // current page stays.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }
}
