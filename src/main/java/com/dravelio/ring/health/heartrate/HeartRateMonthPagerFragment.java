/*
 * Builds one month-chart page for each month in the inherited date list and keeps dates parallel
 * to the pages, so a page index maps to its key date. Selecting a page publishes that date to the
 * app-wide selectedDate. setCurrentPager works the other way and jumps to the page whose month
 * contains a given date.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class HeartRateMonthPagerFragment extends HeartRatePagerFragment {
    /**
     * Page key dates: entry i belongs to fragment i returned by getFragments.
     */
    List<Date> dates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date lastDayOfMonth = DateUtils.getMonthEnd(date).getTime();
            // One page for each month, keyed by its last day
            if (DateUtils.isSameDay(date, lastDayOfMonth)) {
                BaseHeartRateChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                dates.add(date);
            }
            // Always add fragment of today
            Date today = new Date();
            // The current month has not ended yet, so it gets a page keyed by today. The second
            // check avoids a duplicate page when today is the month's last day.
            if (DateUtils.isSameDay(date, today) && !DateUtils.isSameDay(date, lastDayOfMonth)) {
                BaseHeartRateChartFragment fragment = new HeartRateMonthChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                dates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Guards the lookup below before any pages exist.
        if (dates.isEmpty()) return;
        selectDate = dates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding != null) {
            for (int i = 0; i < dates.size(); i++) {
                Date selectDate2 = dates.get(i);
                // Picks the first page in the same month, switches to it without animation, then
                // publishes its key date. Nothing happens before the view exists or when no page
                // matches.
                if (DateUtils.isSameMonth(date, selectDate2)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(selectDate2);
                    return;
                }
            }
        }
    }
}
