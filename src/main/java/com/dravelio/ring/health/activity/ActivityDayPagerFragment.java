/*
 * Day pager that builds one ActivityDayStatisticsFragment per date in totalDateList and mirrors
 * the selected page's date into the shared selectedDate.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityDayPagerFragment extends ActivityPagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Page index equals the index in totalDateList, which onFragmentPageSelected uses to look
        // the date back up.
        for (int i = 0;i < totalDateList.size(); i++) {
            ActivityBaseTopStatisticsFragment fragment = new ActivityDayStatisticsFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        this.selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(this.selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding == null) {
            return;
        }
        // Moves without animation to the first page on the same day as date; with no match the
        // pager stays where it is.
        for (int i = 0; i < totalDateList.size(); i++) {
            Date dataIndex = totalDateList.get(i);
            if (DateUtils.isSameDay(date, dataIndex)) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }

}
