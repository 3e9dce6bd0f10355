/*
 * Day-level HRV pager: one HrvDayChartFragment per date in the inherited totalDateList, with each
 * page change published as the app-wide selected date.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrvDayPagerFragment extends HrvPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseHrvChartFragment fragment = new HrvDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            fragmentList.add(fragment);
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
        // Without a view there is no pager to move yet, so only the superclass handles the date.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                // Jumps without animation to the first page on the same calendar day; with no
                // match, the current page stays.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }

}
