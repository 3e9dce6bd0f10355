/*
 * Base for pager screens with one page per day, from a subclass-chosen start date through today.
 * It builds the date list at construction and fills a ViewPager2 with the subclass's fragments. It
 * opens on the page whose day matches the extra_date argument and reports page changes to
 * onFragmentPageSelected. When the app posts a time change, the list is rebuilt and the binding
 * rerun, so the list extends to the new today.
 */
package com.dravelio.ring.health;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logger.Logger;

import app.util2.DateUtils;

public abstract class PagerFragment extends BaseVbFragment<FragmentPagerBinding>{
    protected Date selectDate = new Date();
    /**
     * Built during field initialization, so getStartDate runs on a subclass before that subclass's
     * own fields and constructor have run.
     */
    protected List<Date> totalDateList = getTotalDate();
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    // One entry per day from the start date up to today.
    private List<Date> getTotalDate() {
        Date startDate = DateUtils.toCalendar(getStartDate()).getTime();
        List<Date> dateList = new ArrayList<>();
        // Compares by day, so the loop stops at today and the last entry is the current time; the
        // start date's time of day is kept. Example: a start two days back gives [start, start+1,
        // now].
        while (!DateUtils.isSameDay(startDate, new Date())) {
            dateList.add(startDate);
            startDate = DateUtils.addDays(startDate, 1);
        }
        dateList.add(new Date());
        return dateList;
    }

    protected abstract Date getStartDate();
    protected abstract List<Fragment> getFragments();

    protected Date getDate() {
        if (getArguments() == null) {
            return new Date();
        }
        // Returns null when arguments exist but hold no extra_date.
        return (Date) getArguments().getSerializable("extra_date");
    }

    @Override
    protected void initBinding() {
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), getLifecycle());
        contentPagerAdapter.setFragments(getFragments());
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(contentPagerAdapter);

        Date date = getDate();
        // The page index is the position in totalDateList, so getFragments must return pages in
        // the same day order.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
        // initBinding is rerun on each time change, so the old callback is removed first to avoid
        // duplicate onFragmentPageSelected calls. Registering after setCurrentItem keeps the
        // initial jump from reaching the callback.
        if (pageChangeCallback != null) {
            binding.vpStatisticsContent.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onFragmentPageSelected(position);
            }
        };
        binding.vpStatisticsContent.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected void loadData() {
        // Bound to the view lifecycle; each event rebuilds the date list and a whole new adapter.
        RingApplication.eventViewModel.timeChanged.observe(getViewLifecycleOwner(), timeChangeEvent -> {
            Logger.log("timeChangeEvent：");
            totalDateList = getTotalDate();
            initBinding();
        });
    }

    protected abstract void onFragmentPageSelected(int position);

    protected abstract void setCurrentPager(Date date);
}
