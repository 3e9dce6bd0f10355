/*
 * Shows a swipeable pager with one recovery detail page per day, from the date of the first stored
 * recovery record up to today. Swiping writes the page's date to the shared `selectedDate`
 * LiveData. Observing that LiveData moves the pager and the title date, which keeps them in step
 * with other screens. The date list is built once when the instance is constructed, and
 * `initBinding` creates the pages from that list.
 */
package com.dravelio.ring.health.recovery;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.databinding.FragmentRecoveryBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.RecoveryDao;

import app.data.store.AnalyticsHelper;

import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

public class HomeRecoveryDetailFragment extends BaseDbFragment<FragmentRecoveryBinding> {
    Date currentDate = new Date();

    /**
     * Built during construction through `getTotalDate`, which queries the database. The range
     * therefore stops at the day the fragment was created.
     */
    protected List<Date> dates = getTotalDate();

    private void selectDate(Date date){
        currentDate = date;
        setCurrentPager(date);
        showDateText(date);
    }

    private void openCalendarHistory(View view) {
        startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(), currentDate, 16));
    }

    /**
     * Adds each day from the start until the same calendar day as now, then appends now. A start
     * two days ago gives [two days ago, yesterday, now], which is three pages. A start of today
     * gives only [now].
     */
    private List<Date> getTotalDate() {
        Date start = DateUtils.toCalendar(getStartDate()).getTime();
        List<Date> dates = new ArrayList<>();
        while (!DateUtils.isSameDay(start, new Date())) {
            dates.add(start);
            start = DateUtils.addDays(start, 1);
        }
        dates.add(new Date());
        return dates;
    }

    private void showRecoveryTips(View view) {
        RecoveryTipsDialog.show(requireActivity());
    }

    private void showDateText(Date date) {
        String datePattern = getString(R.string.global_date_day_month);
        binding.tvTitleDate.setText(DateUtils.format(date, datePattern));
    }

    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            RecoveryDetailFragment fragment = new RecoveryDetailFragment();
            // Each page receives its own date, so pages and `dates` share indexes.
            fragment.setArguments(dates.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recovery;
    }

    protected Date getStartDate() {
        List<RecoveryEntity> all = new RecoveryDao().getAll();
        // The first entity returned by `getAll` is taken as the start. With no records it falls
        // back to today, which gives a single page.
        return all.isEmpty() ? new Date() : all.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), requireActivity().getLifecycle());
        List<Fragment> fragments = getFragments();
        pagerAdapter.setFragments(fragments);
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(pagerAdapter);
        // Opens on the last page, which is today, without animation.
        binding.vpStatisticsContent.setCurrentItem(fragments.size() - 1, false);
        binding.vpStatisticsContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onFragmentPageSelected(position);
            }
        });
        // `currentDate` starts as the construction time, so this normally selects today's page
        // again.
        setCurrentPager(currentDate);
    }

    @Override
    protected void loadData() {
        // A swipe sets this value, and the observer then calls `setCurrentPager` for the page that
        // is already selected.
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::selectDate);
    }

    protected void onFragmentPageSelected(int position) {
        currentDate = dates.get(position);
        RingApplication.eventViewModel.selectedDate.setValue(currentDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getClass(), "HomeRecoveryDetailFragment");
    }

    @Override
    protected void setActionBar() {
        showDateText(currentDate);
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.clRecovery.getLayoutParams();
        // A top margin of the status bar height keeps the content below the status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.clRecovery.setLayoutParams(layoutParams);

        binding.tvTitleDate.setOnClickListener(this::openCalendarHistory);
        binding.ivTips.setOnClickListener(this::showRecoveryTips);
    }

    protected void setCurrentPager(Date date) {
        // Returns without touching views when the binding is not set.
        if (binding ==null) {
            return;
        }
        // A date outside the range matches no entry, so the pager stays where it is.
        for (int i = 0; i < dates.size(); i++) {
            if (DateUtils.isSameDay(date, dates.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }
}
