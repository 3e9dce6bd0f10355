package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

/**
 * Weekly pager. One page is built for each date whose day-of-week equals WEEK_SIX, plus today
 * when its day-of-week differs from it, as the activity and heart-rate week pagers do.
 */
public class SleepWeekPagerFragment extends SleepPagerFragment {

    public static int WEEK_SIX = 7;
    /**
     * Index i holds the date of page i. Page selection and setCurrentPager depend on this
     * alignment. This class only appends to the list.
     */
    List<Date> weekEntities = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date dateItem = totalDateList.get(i);
            int weekNumber = DateUtils.getDayOfWeek(dateItem);
            if (weekNumber == WEEK_SIX) {
                BaseSleepStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(dateItem);
                fragments.add(fragment);
                weekEntities.add(dateItem);
            }
            if (DateUtils.isSameDay(dateItem, new Date()) && weekNumber != WEEK_SIX) {
                BaseSleepStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(dateItem);
                fragments.add(fragment);
                weekEntities.add(dateItem);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Before any pages exist there is nothing to map a position to.
        if (weekEntities == null || weekEntities.isEmpty()) {
            return;
        }
        selectDate = weekEntities.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date selectedDate) {
        // Before the view binding exists this does nothing. Any day of a page's week selects that
        // page, as in the activity week pager.
        if(binding != null){
            for (int i = 0; i < weekEntities.size(); i++) {
                Date date = weekEntities.get(i);
                if (DateUtils.isSameWeek(selectedDate, date)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(date);
                    break;
                }
            }
        }
    }

}
