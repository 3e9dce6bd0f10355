/*
 * Hosts the heart-rate statistics screen: day, week and month tabs, each backed by a pager
 * fragment, plus a title bar showing the selected date. The selected date and tab held here decide
 * which pager jumps to which date. The pagers in turn publish the date of the page shown to the
 * app-wide selectedDate, which this activity observes to refresh the title. Launch extras set the
 * starting date and the from-history flag, and a new intent resets the screen to the day tab.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityHeartrateDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import app.track.util.AppUtils;

import logger.Logger;

public class HeatRateStatisticsActivity extends BaseVbActivity<ActivityHeartrateDataStatisticsBinding> {
    /**
     * Kept so date changes can be routed to the pager behind the selected tab.
     */
    HeartRateDayPagerFragment dayFragment;
    HeartRateWeekPagerFragment weekFragment;
    HeartRateMonthPagerFragment monthFragment;

    /**
     * The last date taken from the extras or published by a pager; it defaults to now.
     */
    Date selectedDate = new Date();
    /**
     * 0 is day, 1 is week and 2 is month, matching the tab order.
     */
    int selectedTab = 0;

    private boolean fromHistory = false;

    @Override
    protected void initBinding() {
        binding.barTitle.ivDateTriangle.setVisibility(View.VISIBLE);
        // Must run before setupTabs, which copies selectedDate into the pagers' arguments.
        readExtras(getIntent());
        setupTabs();
        binding.barTitle.tvTitle.setText(R.string.heart_rate_title);
        // The record icon is replaced only when the screen was not opened from history.
        if (!fromHistory) {
            binding.barTitle.ivRecord.setImageResource(2131231043);
        }
        updateTitleDate(selectedDate);
        // Moves the pager behind the starting tab to the starting date.
        updatePagerDate(selectedDate, selectedTab);
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void setActionBar() {
        bindRecordButton();

        binding.barTitle.llTitleDate.setOnClickListener(v -> {
            startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, 8));
        });

        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void loadData() {
        // Pagers publish the date of the page shown. Storing it in selectedDate keeps a later tab
        // switch on that same date.
        RingApplication.eventViewModel.selectedDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                updateTitleDate(date);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the date and flag, because this activity instance is reused.
        readExtras(intent);
        if (!fromHistory) {
            binding.barTitle.ivRecord.setImageResource(2131231043);
        }
        updateTitleDate(selectedDate);
        // A new intent always returns to the day tab, even when another tab was open.
        binding.tabHeartRateBar.selectTab(binding.tabHeartRateBar.getTabAt(0));
        selectedTab = 0;
        updatePagerDate(selectedDate, selectedTab);
    }

    private void readExtras(Intent intent) {
        // The keys must match getStartIntent. A missing date falls back to now, and a missing flag
        // to false.
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        if (selectedDate == null) selectedDate = new Date();

        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        
        Logger.log("getExtra data :" +  selectedDate);
        Logger.log("getExtra isFromHistory :" +  fromHistory);
    }

    private void bindRecordButton() {
        binding.barTitle.ivRecord.setOnClickListener(this::openRecords);
    }

    private void setupTabs() {
        binding.tabHeartRateBar.setTabMode(TabLayout.MODE_FIXED);

        List<Fragment> list = new ArrayList<>();
        dayFragment = new HeartRateDayPagerFragment();
        weekFragment = new HeartRateWeekPagerFragment();
        monthFragment = new HeartRateMonthPagerFragment();

        Bundle bundle = new Bundle();
        // One shared Bundle gives all three pagers the same starting date.
        bundle.putSerializable("extra_date", selectedDate);
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);

        list.add(dayFragment);
        list.add(weekFragment);
        list.add(monthFragment);

        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(list);

        binding.vpHeartRateStatisticsContent.setAdapter(adapter);
        // A limit of 2 keeps the pages on either side of the current one, which covers all three
        // tabs, so switching tabs does not recreate them.
        binding.vpHeartRateStatisticsContent.setOffscreenPageLimit(2);

        // Swiping is off, so pages change only through the tabs.
        binding.vpHeartRateStatisticsContent.setUserInputEnabled(false); // for view pager 2

        int[] tabs = new int[]{
                R.string.activity_day_title,
                R.string.activity_week_title,
                R.string.activity_month_title
        };

        new TabLayoutMediator(binding.tabHeartRateBar, binding.vpHeartRateStatisticsContent, (tab, position) -> {
            setTabTitle(tabs, tab, position);
        }).attach();

        // On each tab switch, the newly shown pager jumps to the current selectedDate.
        binding.tabHeartRateBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                updatePagerDate(selectedDate, selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        AppUtils.disableTabLongClick(binding.tabHeartRateBar);
    }

    private void updatePagerDate(Date selectedDate, int selectedTab) {
        // Positions outside 0 to 2 are ignored.
        switch (selectedTab) {
            case 0:
                dayFragment.setCurrentPager(selectedDate);
                break;
            case 1:
                weekFragment.setCurrentPager(selectedDate);
                break;
            case 2:
                monthFragment.setCurrentPager(selectedDate);
                break;
        }
    }

    private void updateTitleDate(Date date) {
        String dateFormat = getString(R.string.global_date_day_month);
        String currentDate = DateUtils.format(date, dateFormat);
        binding.barTitle.tvTitleDate.setText(currentDate);
    }

    private void openRecords(View v) {
        Intent intent = HeartRateMeasureRecordsActivity.getCallingIntent(HeatRateStatisticsActivity.this);
        startActivity(intent);
    }

    /**
     * Builds a launch intent carrying the extras that readExtras expects.
     */
    public static Intent getStartIntent(Context context, Date date, boolean fromHistory) {
        Intent intent = new Intent(context, HeatRateStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    private static void setTabTitle(int[] tabs, TabLayout.Tab tab, int position) {
        // position indexes the three titles, so the adapter must hold exactly three pages.
        tab.setText(tabs[position]);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }
}
