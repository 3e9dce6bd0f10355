/*
 * Month pager. It keeps one page per month, represented by the month-end dates in totalDateList
 * plus today when today is not a month end. monthDates runs parallel to the pages, so a page
 * position maps back to its date.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityMonthPagerFragment extends ActivityPagerFragment{

    /**
     * Same order and size as the fragments built in getFragments; filled there and not cleared.
     */
    List<Date> monthDates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i =0; i< totalDateList.size(); i++) {
            Date item = totalDateList.get(i);
            Date end = DateUtils.getEndOfMonth(item).getTime();
            // A month-end date stands for its whole month.
            if (DateUtils.isSameDay(item,end)) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(item);
                fragments.add(fragment);
                monthDates.add(item);
            }
            // Today gets its own page only when it was not already added as a month end, which
            // avoids a duplicate page.
            if (DateUtils.isSameDay(item, new Date()) && !DateUtils.isSameDay(item, end)) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityMonthStatisticsFragment();
                fragment.setArguments(item);
                fragments.add(fragment);
                monthDates.add(item);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Page changes are ignored unless HomeActivityDetailStatisticsFragment.tabPosition is 2,
        // so selectedDate is left alone otherwise.
        if (HomeActivityDetailStatisticsFragment.tabPosition != 2) {
            return;
        }
        if (monthDates.isEmpty()) {
            return;
        }
        this.selectDate = monthDates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(this.selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding == null) {
            return;
        }
        for (int i = 0; i < monthDates.size(); i++) {
            Date monthDate = monthDates.get(i);
            // Matches by month, so any day maps to its month's page. The parent receives the
            // stored month date rather than the requested day, and only when a match exists.
            if (DateUtils.isSameMonth(date, monthDate)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(monthDate);
                return;
            }
        }
    }
}
