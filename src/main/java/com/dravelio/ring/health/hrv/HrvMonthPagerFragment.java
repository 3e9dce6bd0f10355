/*
 * Builds one month chart page for each month covered by the inherited date list and records the
 * date each page was built with, so page positions can be mapped to dates and back. Selecting a
 * page publishes its date on the shared monthChanged event. setCurrentPager moves to the page for
 * a given month.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class HrvMonthPagerFragment extends HrvPagerFragment {
    /**
     * Runs parallel to the fragments list: entry i is the date page i was built with.
     */
    List<Date> monthDates = new ArrayList<>();
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            Date dateEndDate = DateUtils.getMonthEnd(date).getTime();
            // A date that is the last day of its month stands for that month, so each month-end
            // date in the list yields one page.
            if(DateUtils.isSameDay(date, dateEndDate)){
                BaseHrvChartFragment fragmentInner = new HrvMonthChartFragment();
                fragmentInner.setArguments(date);
                fragments.add(fragmentInner);

                monthDates.add(date);
            }

            // Today's date also yields a page when it is not a month end, so the current,
            // unfinished month gets one. On a month's last day, the check above has already added
            // it.
            if(DateUtils.isSameDay(date, new Date()) &&
                    !DateUtils.isSameDay(date, dateEndDate) ){
                BaseHrvChartFragment fragmentInner = new HrvMonthChartFragment();
                fragmentInner.setArguments(date);
                fragments.add(fragmentInner);
                monthDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // No pages were built, so there is no date to publish.
        if(monthDates.isEmpty()){
            return;
        }
        selectDate = monthDates.get(position);
        RingApplication.eventViewModel.monthChanged.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        if(binding == null){
            return;
        }

        for (int i = 0; i < monthDates.size(); i++) {
            Date monthDate = monthDates.get(i);
            // Matches by month only, so any day of a month finds that month's page. The loop stops
            // at the first match.
            if(DateUtils.isSameMonth(date, monthDate)){
                // Jumps without animation; the base call then publishes the page's stored date,
                // not the requested one.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(monthDate);
                break;
            }
        }
    }
}
