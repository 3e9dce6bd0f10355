/*
 * Day pager that builds one HeartRateDayChartFragment for each date in the inherited
 * totalDateList, each told its date through setArguments. It keeps selectDate and the app-wide
 * selectedDate in step with the visible page. setCurrentPager jumps without animation to the first
 * page on the same calendar day as the requested date.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class HeartRateDayPagerFragment extends HeartRatePagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> result = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            HeartRateDayChartFragment fragment = new HeartRateDayChartFragment();
            fragment.setArguments(totalDateList.get(i));
            result.add(fragment);
        }
        return result;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Until the view binding exists the pager cannot move, so only the superclass handling
        // runs.
        if(binding != null) {
            for (int i = 0; i < totalDateList.size(); i++) {
                if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }
}
