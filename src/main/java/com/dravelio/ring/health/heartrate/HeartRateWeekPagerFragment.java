/*
 * Builds one week-chart page for each week in the inherited date list and keeps dates parallel to
 * the pages, so a page index maps to its key date. Selecting a page publishes that date to the
 * app-wide selectedDate. setCurrentPager jumps to the page whose week contains a given date.
 */
package com.dravelio.ring.health.heartrate;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class HeartRateWeekPagerFragment extends HeartRatePagerFragment {
  /**
   * The day-of-week value treated as the week's last day; each date with this value keys a page.
   */
  public static int DAYS_IN_WEEK = 7;

  List<Date> dates = new ArrayList<>();

  @Override
  public List<Fragment> getFragments() {
    List<Fragment> list = new ArrayList<>();
    for (int i = 0; i < totalDateList.size(); i++) {
      Date date = totalDateList.get(i);
      int day = DateUtils.getDayOfWeek(date);
      // One page for each week, keyed by its last day
      if(day == DAYS_IN_WEEK) {
        BaseHeartRateChartFragment fragment = new HeartRateWeekChartFragment();
        fragment.setArguments(date);
        list.add(fragment);
        dates.add(date);
      }

      // Always add fragment of today
      Date today = new Date();
      // The current week has not ended yet, so it gets a page keyed by today unless today is
      // already the last day.
      if(DateUtils.isSameDay(date, today) && (day != DAYS_IN_WEEK)) {
        BaseHeartRateChartFragment fragment = new HeartRateWeekChartFragment();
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
        // Picks the first page in the same week, switches to it without animation, then publishes
        // its key date. Nothing happens before the view exists or when no page matches.
        if (DateUtils.isSameWeek(date, selectDate2)) {
          binding.vpStatisticsContent.setCurrentItem(i, false);
          super.setCurrentPager(selectDate2);
          return;
        }
      }
    }
  }
}
