/*
 * Builds a sleep detail screen with three tabs (day, week, month), each backed by a pager fragment
 * that receives the same date argument. initBinding creates the tabs, subscribes to shared events
 * on the application's event view model, and shows or hides the title date row depending on the
 * "extra_band_data_type" argument. The selectedDate field is shared state. The selectedDate event
 * and getDate update it, the title displays it, the calendar screen receives it, and refreshData
 * uses it to move the active pager when a tab is selected. A tabLayoutRefresh event rebuilds the
 * whole tab setup from scratch.
 */
package com.dravelio.ring.health.sleep;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentHomeSleepBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.store.AnalyticsHelper;

import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

import app.track.util.AppUtils;

/**
 * 睡眠详情页
 */
public class HomeSleepDetailFragment extends BaseDbFragment<FragmentHomeSleepBinding> {

    /**
     * Starts as the current moment. It is replaced whenever a pager publishes a selected date or
     * getDate reads a date from the arguments.
     */
    Date selectedDate = new Date();

    private SleepDayPagerFragment dayPagerFragment;
    private SleepWeekPagerFragment weekPagerFragment;
    private SleepMonthPagerFragment monthPagerFragment;
    /**
     * Index of the active tab: 0 day, 1 week, 2 month, matching the order in which fragments are
     * added and the titles array.
     */
    int tabPosition = 0;
    /**
     * The mediator and listener are kept so a rebuild can detach and remove the previous ones
     * before attaching new ones; otherwise each rebuild would add another selection listener.
     */
    private TabLayoutMediator tabMediator;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Returns -1 when there are no arguments or the key is absent; getDate and renderHead both
     * branch on that -1.
     */
    private int getType() {
        return getArguments() != null ? getArguments().getInt("extra_band_data_type", -1) : -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sleep;
    }

    /**
     * Can run more than once (from initBinding and from each tabLayoutRefresh), so it first tears
     * down the previous mediator and listener, then creates fresh child fragments that replace the
     * three fields.
     */
    private void initTabLayout() {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        if (tabSelectedListener != null) {
            binding.tabSleepBar.removeOnTabSelectedListener(tabSelectedListener);
        }
        binding.tabSleepBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragmentList = new ArrayList<>();
        dayPagerFragment = new SleepDayPagerFragment();
        weekPagerFragment = new SleepWeekPagerFragment();
        monthPagerFragment = new SleepMonthPagerFragment();
        // One Bundle is shared by all three children, so each starts on the same date; calling
        // getDate here may also overwrite selectedDate.
        Bundle args = new Bundle();
        args.putSerializable("extra_date", getDate());
        dayPagerFragment.setArguments(args);
        weekPagerFragment.setArguments(args);
        monthPagerFragment.setArguments(args);
        fragmentList.add(dayPagerFragment);
        fragmentList.add(weekPagerFragment);
        fragmentList.add(monthPagerFragment);
        FragmentActivity activity = requireActivity();
        //设置子fragment
        ContentPagerAdapter adapter = new ContentPagerAdapter(activity);
        adapter.setFragments(fragmentList);
        // Swiping is disabled, so pages change only through the tabs.
        binding.vpSleepStatisticsContent.setUserInputEnabled(false);
        binding.vpSleepStatisticsContent.setAdapter(adapter);
        // The pager does not save and restore its own state, so a recreated view starts from the
        // freshly built adapter.
        binding.vpSleepStatisticsContent.setSaveEnabled(false);
        // With three pages, a limit of 2 keeps every page alive alongside the current one.
        binding.vpSleepStatisticsContent.setOffscreenPageLimit(2);
        int[] titles = {R.string.activity_day_title, R.string.activity_week_title, R.string.activity_month_title};
        // Titles are looked up by position, so the array needs one entry per fragment in
        // fragmentList.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabSleepBar, binding.vpSleepStatisticsContent, (tab, position) -> tab.setText(titles[position]));
        mediator.attach();
        tabMediator = mediator;

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs moves the newly shown pager to selectedDate, so the chosen date
                // carries across day, week and month.
                tabPosition = tab.getPosition();
                refreshData(selectedDate, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabSleepBar.addOnTabSelectedListener(tabSelectedListener);
        AppUtils.disableTabLongClick(binding.tabSleepBar);
    }

    private void initTitleDate() {
        showDateText(selectedDate);
        // Opens the calendar history with the date currently shown in the title.
        binding.tvTitleDate.setOnClickListener(v -> {
            startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(), selectedDate, 5));
        });
    }

    @Override
    protected void setActionBar() {
        // Uses the status bar height as the top margin so the layout sits below the status bar.
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llSleepLayout.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.llSleepLayout.setLayoutParams(layoutParams);
        initTitleDate();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Tabs are built before events are registered so that refreshData always finds the child
     * fragments.
     */
    @Override
    protected void initBinding() {
        initTabLayout();
        registerEvent();
        renderHead();
    }

    /**
     * Dispatches to the pager that matches the tab index; any other index is ignored. For example,
     * selectedTab 1 calls weekPagerFragment.setCurrentPager(date).
     */
    private void refreshData(Date date, int selectedTab) {
        if (selectedTab == 0) {
            dayPagerFragment.setCurrentPager(date);
        } else if (selectedTab == 1) {
            weekPagerFragment.setCurrentPager(date);
        } else if (selectedTab == 2) {
            monthPagerFragment.setCurrentPager(date);
        }
    }

    private void registerEvent() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        RingApplication.eventViewModel.bundleEvent.observe(getViewLifecycleOwner(), bundle -> {
            int tabItemId = bundle.getInt("extra_tab_item_id");
            // Bundle events are shared across the app's tabs; only those carrying navigation_sleep
            // are handled here.
            if (tabItemId != R.id.navigation_sleep) {
                return;
            }
            // Replacing the arguments makes getType and getDate read this bundle's type and date;
            // the screen then switches to the day tab and moves it to that date.
            setArguments(bundle);
            binding.tabSleepBar.selectTab(binding.tabSleepBar.getTabAt(0));
            tabPosition = 0;
            refreshData(getDate(), tabPosition);
        });
        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), date -> {
            selectedDate = date;
            showDateText(date);
        });
        RingApplication.eventViewModel.tabLayoutRefresh.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Rebuilding calls requireActivity, which throws IllegalStateException when the
                // fragment is not attached; the exception is caught and printed so the event does
                // not crash the app.
                try {
                    initTabLayout();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Falls back to the current moment when the type is -1, there are no arguments, or there is no
     * date. Otherwise it returns the stored date and also writes it into selectedDate as a side
     * effect.
     */
    protected Date getDate() {
        if (getType() == -1) {
            return new Date();
        }
        if (getArguments() == null) {
            return new Date();
        }
        Date date = (Date) getArguments().getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        selectedDate = date;
        return date;
    }

    private void renderHead() {
        // The title row is shown only when no data type was passed in.
        if (getType() == -1) {
            binding.llTitleDate.setVisibility(View.VISIBLE);
        } else {
            binding.llTitleDate.setVisibility(View.GONE);
        }
    }


    private void showDateText(Date date) {
        String formatDay = getString(R.string.global_date_day_month);
        String dateText = DateUtils.format(date, formatDay);
        binding.tvTitleDate.setText(dateText);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this.getClass(), "HomeSleepDetailFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so this fragment holds no view references until
        // the view is created again.
        this.binding = null;
    }
}
