/*
 * Hosts the HRV statistics screen: a title bar plus three tabs holding day, week and month pagers
 * in a ViewPager2. selectedDate is the state they share. It is read from the launching intent and
 * passed to a pager whenever its tab is selected. It is rewritten, along with the title, each time
 * any pager publishes a date on the monthChanged event. A new intent rereads the extras and
 * returns to the day tab at that date.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.track.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityHrvDataStatisticsBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logger.Logger;
import app.util2.DateUtils;

public class HrvStatisticsActivity extends BaseVbActivity<ActivityHrvDataStatisticsBinding> {
    /**
     * True when launched from history; the record icon is set on the title bar only when this is
     * false.
     */
    private boolean fromHistory;
    Date selectedDate = new Date();
    /**
     * Index of the selected tab: 0 day, 1 week, 2 month, matching the fragment order in initTabs.
     */
    int tabPosition = 0;
    HrvDayPagerFragment dayFragment;
    HrvWeekPagerFragment weekFragment;
    HrvMonthPagerFragment monthFragment;
    private void readExtras(Intent intent) {
        // A missing or null extra falls back to the current time.
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);

        Logger.log("getExtra data :" + selectedDate);
        Logger.log("getExtra isFromHistory :" + fromHistory);
    }

    private void setRecordClickListener() {
        binding.barTitle.ivRecord.setOnClickListener(this::openMeasureRecords);
    }
    private void initTabs() {
        binding.tabHrvBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragments = new ArrayList<>();
        dayFragment = new HrvDayPagerFragment();
        weekFragment = new HrvWeekPagerFragment();
        monthFragment = new HrvMonthPagerFragment();
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        adapter.setFragments(fragments);
        // Swiping is disabled, so only tab taps change the page. An offscreen limit of 2 keeps all
        // three pagers alive.
        binding.vpHrvStatisticsContent.setUserInputEnabled(false);
        binding.vpHrvStatisticsContent.setAdapter(adapter);
        binding.vpHrvStatisticsContent.setOffscreenPageLimit(2);
        // Titles are looked up by position, so this order must match the fragments list.
        int[] titleResId = new int[]{R.string.activity_day_title, R.string.activity_week_title, R.string.activity_month_title};
        new TabLayoutMediator(binding.tabHrvBar, binding.vpHrvStatisticsContent, (tab, position) -> configureTab(titleResId, tab, position)).attach();

        binding.tabHrvBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // The newly shown pager jumps to the date last shown on any tab.
                setPagerDate(selectedDate, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        AppUtils.disableTabLongClick(binding.tabHrvBar);
    }

    private void openMeasureRecords(View v) {
        startActivity(HrvMeasureRecordsActivity.getCallingIntent(this));
    }

    private static void configureTab(int[] titleResId, TabLayout.Tab tab, int position) {
        tab.setText(titleResId[position]);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void setPagerDate(Date date, int tabPosition) {
        // Positions outside 0 to 2 do nothing.
        switch (tabPosition) {
            case 0:
                dayFragment.setCurrentPager(date);
                break;
            case 1:
                weekFragment.setCurrentPager(date);
                break;
            case 2:
                monthFragment.setCurrentPager(date);
                break;
        }
    }

    private void updateTitleDate(Date date) {
        String dataFormat = getString(R.string.global_date_day_month);
        binding.barTitle.tvTitleDate.setText(DateUtils.format(date, dataFormat));
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void initBinding() {
        binding.barTitle.ivDateTriangle.setVisibility(View.VISIBLE);
        // readExtras runs before updateTitleDate so the first title shows the intent's date.
        readExtras(getIntent());
        initTabs();
        updateTitleDate(selectedDate);

        binding.barTitle.tvTitle.setText(R.string.hrv_title);

        if (!fromHistory) {
            binding.barTitle.ivRecord.setImageResource(R.drawable.ic_measure_record);
        }
    }

    @Override
    protected void loadData() {
        // Every pager publishes through this shared event, so the title follows whichever page was
        // last selected or set.
        RingApplication.eventViewModel.monthChanged.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                selectedDate = date;
                updateTitleDate(selectedDate);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);

        if (!fromHistory) {
            binding.barTitle.ivRecord.setImageResource(R.drawable.ic_measure_record);
        }

        updateTitleDate(selectedDate);
        // Selecting the day tab from another tab also fires onTabSelected. setPagerDate is still
        // called directly for the case where the day tab was already showing, since reselecting
        // does not fire onTabSelected.
        binding.tabHrvBar.selectTab(binding.tabHrvBar.getTabAt(0));
        tabPosition = 0;
        setPagerDate(selectedDate, 0);
    }

    @Override
    protected void setActionBar() {
        setRecordClickListener();
        binding.barTitle.llTitleDate.setOnClickListener(view -> {
            // Opens the calendar history at the date currently shown.
            startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, 9));
        });
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * The extra keys match those read by readExtras; a null date opens the screen at the current
     * time.
     */
    public static Intent createIntent(Context context, Date date, boolean fromHistory) {
        Intent intent = new Intent(context, HrvStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }
}
