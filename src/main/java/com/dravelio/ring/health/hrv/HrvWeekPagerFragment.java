/*
 * Builds one weekly HRV chart page per week from totalDateList and keeps, in dates, the date given
 * to each page at the same index as its fragment. A date gets a page when its day-of-week equals
 * daysPerWeek, and today also gets one when it does not, so the current week is shown. Selecting a
 * page publishes that page's date to the shared selectedDate. setCurrentPager jumps to the page
 * whose stored date matches. Both rely on getFragments having filled dates first.
 */
package com.dravelio.ring.health.hrv;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

public class HrvWeekPagerFragment extends HrvPagerFragment {

    public static int daysPerWeek = 7;//每周7天
    /**
     * Parallel to the list getFragments returns: entry i is the date handed to fragment i, so a
     * pager position can be used directly as an index here.
     */
    List<Date> dates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int dayOfWeek = DateUtils.getDayOfWeek(date);

            if (dayOfWeek == daysPerWeek) {
                BaseHrvChartFragment fragment = new HrvWeekChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                dates.add(date);
            }

            //如果是当天，并且不是一周的第7天，也需要初始化当前周的页面
            if (DateUtils.isSameDay(date, new Date()) && dayOfWeek != daysPerWeek) {
                BaseHrvChartFragment fragment = new HrvWeekChartFragment();
                fragment.setArguments(date);
                list.add(fragment);
                //初始化周期
                dates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Before getFragments has run there is no date to map the position to, so selection is
        // ignored.
        if (dates.isEmpty()) {
            return;
        }
        selectDate = dates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(selectDate);
    }

    /**
     * 滚动到指定的position
     *
     * @param selectDate
     */
    @Override
    public void setCurrentPager(Date selectDate) {
        // Without a view binding, or when no stored date falls on the same day as selectDate,
        // nothing moves and the superclass is not told.
        if (binding != null) {
            //查找指定日期的时间，然后滚动到特定的fragment
            for (int i = 0; i < dates.size(); i++) {
                Date date = dates.get(i);
                if (DateUtils.isSameDay(selectDate, date)) {
                    // Position i is valid because dates and the pages are built in the same order.
                    // false jumps without a scroll animation.
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(date);
                    return;
                }
            }
        }
    }
}
