/*
 * Builds the weekly activity pager. From the inherited date list it makes one week statistics page
 * for every date whose day of week equals 7, plus a page for today when today is not that day.
 * pageDates keeps each page's date at the same position as its fragment, so page selection and
 * setCurrentPager can map between dates and positions. Both publish the chosen date to the shared
 * event view model.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityWeekPagerFragment extends ActivityPagerFragment {
    /**
     * Compared against DateUtils.getDayOfWeek; each date with this value gets its own page.
     */
    public static int DAYS_PER_WEEK = 7;


    List<Date> pageDates = new ArrayList<>();


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date currentDate = totalDateList.get(i);
            int dayOfWeek = DateUtils.getDayOfWeek(currentDate);
            if (dayOfWeek == DAYS_PER_WEEK) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityWeekStatisticsFragment();
                fragment.setArguments(currentDate);
                fragments.add(fragment);
                pageDates.add(currentDate);
            }
            if (DateUtils.isSameDay(currentDate, new Date()) && dayOfWeek != DAYS_PER_WEEK) {
                ActivityBaseTopStatisticsFragment fragment = new ActivityWeekStatisticsFragment();
                fragment.setArguments(currentDate);
                fragments.add(fragment);
                pageDates.add(currentDate);
            }
        }

        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Publishes only while HomeActivityDetailStatisticsFragment.tabPosition is 1. An empty
        // pageDates means no pages were built.
        if (HomeActivityDetailStatisticsFragment.tabPosition == 1) {
            if (pageDates.isEmpty()) {
                return;
            }
            Date selectDate = pageDates.get(position);
            this.selectDate = selectDate;
            RingApplication.eventViewModel.selectedDate.setValue(selectDate);
        }
    }


    @Override
    public void setCurrentPager(Date date) {
        // binding is null until the view exists, so there is no pager to move yet.
        if (binding == null) {
            return;
        }
        // Jumps without animation to the first page in the same week as date and publishes that
        // page's date rather than the requested one. A date with no matching page leaves the pager
        // unchanged.
        for (int i = 0; i < pageDates.size(); i++) {
            Date page = pageDates.get(i);
            if (DateUtils.isSameWeek(date, page)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);

                super.setCurrentPager(page);
                return;
            }

        }

    }

}
