/*
 * Day-tab pager with one SleepDayStatisticsFragment per entry of the inherited totalDateList. It
 * publishes the visible page's date to the shared selectedDate and can jump straight to a
 * requested day.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class SleepDayPagerFragment extends SleepPagerFragment {

    /**
     * Reassigned for each page in getFragments, so it ends up holding only the last page created.
     */
    SleepDayStatisticsFragment dayStatisticsFragment;

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            dayStatisticsFragment = new SleepDayStatisticsFragment();
            dayStatisticsFragment.setArguments(totalDateList.get(i));
            fragmentList.add(dayStatisticsFragment);
        }
        return fragmentList;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Before the view exists, only the parent's handling runs.
        if (binding == null) {
            return;
        }
        // Jumps without animation to the first same-day entry; if no entry matches, the current
        // page stays.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }
}
