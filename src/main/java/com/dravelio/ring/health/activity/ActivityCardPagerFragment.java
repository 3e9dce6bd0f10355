/*
 * Pager that shows one ActivityStatisticsFragment per date in totalDateList and publishes the
 * visible page's date to the app-wide selectedDate, so other observers follow the page.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class ActivityCardPagerFragment extends ActivityPagerFragment {

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Pages follow totalDateList order, so a page position is also an index into that list;
        // onFragmentPageSelected and setCurrentPager rely on this.
        for (int i = 0;i < totalDateList.size(); i++) {
            ActivityStatisticsFragment statisticsFragment = new ActivityStatisticsFragment();
            statisticsFragment.setArguments(totalDateList.get(i));
            fragments.add(statisticsFragment);
        }
        return fragments;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Once the binding exists, opens on the date returned by getDate.
        setCurrentPager(getDate());
    }

    @Override
    public void onFragmentPageSelected(int position) {
        this.selectDate = totalDateList.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(this.selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Before the binding exists there is no pager to move, so only the parent's handling runs.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                // The first date on the same calendar day wins, and false switches pages without
                // animation. A date with no match leaves the current page unchanged.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }

}
