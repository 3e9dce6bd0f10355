/*
 * Builds a month-by-month pager of sleep statistics from the inherited totalDateList, with one
 * page per month-end date plus a page for today when today is not a month end. monthEntities
 * records each page's date in the same order as the fragments, so a page index maps straight to a
 * date. Selecting a page publishes that date to the app-wide selectedDate, and setCurrentPager
 * jumps to the page in the target's month; both depend on getFragments having filled
 * monthEntities.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class SleepMonthPagerFragment extends SleepPagerFragment {

    List<Date> monthEntities = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date lastDate = DateUtils.getMonthEnd(date).getTime();
            if (DateUtils.isSameDay(date, lastDate)) {//每个月份的最后一天日期
                BaseSleepStatisticsFragment fragment = new SleepMonthStatisticsFragment();
                fragment.setArguments(date);
                fragments.add(fragment);

                monthEntities.add(date);
            }

            // Today gets its own page for the unfinished current month, but only when it is not
            // also a month end, which the first check has already covered.
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, lastDate)) {//每个月份的当月日期
                BaseSleepStatisticsFragment fragment = new SleepMonthStatisticsFragment();
                fragment.setArguments(date);
                fragments.add(fragment);
                monthEntities.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int index) {
        if (monthEntities.isEmpty()) {
            return;
        }
        // The index is used directly, so it must lie within the pages getFragments produced.
        selectDate = monthEntities.get(index);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date targetDate) {
        if (binding == null) {
            return;
        }
        // The first page in the same month wins; it switches without animation and passes the
        // page's own date to the parent rather than targetDate.
        for (int i = 0; i < monthEntities.size(); i++) {
            Date date = monthEntities.get(i);
            if (DateUtils.isSameMonth(targetDate, date)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(date);
                break;
            }
        }
    }


}
