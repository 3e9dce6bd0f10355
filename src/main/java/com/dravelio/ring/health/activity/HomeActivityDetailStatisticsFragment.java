/*
 * Hosts the activity detail screen: a title date, a back button, a calendar shortcut, and a tab
 * bar over day, week and month pages. Tabs and pages are built in initBinding and rebuilt each
 * time the shared syncFinished event fires. Each rebuild detaches the previous tab mediator and
 * listener before attaching new ones. The date comes from the arguments, or from now, until the
 * shared selectedDate event supplies one. After that, tab changes show that selected date.
 */
package com.dravelio.ring.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentActivityBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.track.util.AppUtils;
import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;

public class HomeActivityDetailStatisticsFragment extends BaseDbFragment<FragmentActivityBinding> {

    private Date selectedDate = new Date();
    private boolean dateSelected;
    private TabLayoutMediator tabMediator;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    ActivityDayPagerFragment dayFragment;
    ActivityWeekPagerFragment weekFragment;
    ActivityMonthPagerFragment monthFragment;
    /**
     * Static, so the last chosen tab index is shared by every instance and outlives this fragment.
     */
    public static int tabPosition = 0;

    /**
     * Returns -1 when there are no arguments or the key is absent. getDate treats -1 as "use the
     * current time".
     */
    private int getType() {
        if (getArguments() != null) {
            return getArguments().getInt("extra_band_data_type", -1);
        }
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void loadData() {
        RingApplication.eventViewModel.syncFinished.observe(getViewLifecycleOwner(),s->{
            try{
                // requireActivity inside initTabLayout throws IllegalStateException when the
                // fragment is no longer attached. A late sync event therefore only logs instead of
                // crashing.
                initTabLayout();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }
        });

        RingApplication.eventViewModel.selectedDate.observe(getViewLifecycleOwner(), this::onDateSelected);
    }

    @Override
    protected void setActionBar() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                binding.llActivity.getLayoutParams();
        // Pushes the header below the status bar by using the status bar height as its top margin.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.llActivity.setLayoutParams(layoutParams);
        showDateText(getDate());

        binding.tvTitleDate.setOnClickListener(this::onCalendarClick);
        binding.ivTitleBack.setOnClickListener(this::onBackClick);

    }

    @Override
    protected void initBinding() {
        initTabLayout();
        showDateText(getDate());
    }

    private void initTabLayout() {
        binding.tabStepsBar.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> fragments = new ArrayList<>();
        // New page fragments are created on every call, so a rebuild after sync reloads all three
        // pages. All three share one argument bundle holding the same start date.
        dayFragment = new ActivityDayPagerFragment();
        weekFragment = new ActivityWeekPagerFragment();
        monthFragment = new ActivityMonthPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", getDate());
        dayFragment.setArguments(bundle);
        weekFragment.setArguments(bundle);
        monthFragment.setArguments(bundle);

        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        FragmentActivity activity = requireActivity();
        ContentPagerAdapter adapter = new ContentPagerAdapter(activity);
        adapter.setFragments(fragments);
        // Pages change only through the tabs because swiping is disabled.
        binding.vpStepsStatisticsContent.setUserInputEnabled(false);
        binding.vpStepsStatisticsContent.setAdapter(adapter);
        binding.vpStepsStatisticsContent.setSaveEnabled(false);
        // With three pages, a limit of two keeps every page alive, whichever one is showing.
        binding.vpStepsStatisticsContent.setOffscreenPageLimit(2);
        // A mediator left attached to the pager would keep driving the tabs, so the old one is
        // detached before the new one is made.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(binding.tabStepsBar,
                binding.vpStepsStatisticsContent,
                (tab, position) -> {
                    int[] tabTitles = {
                            R.string.activity_day_title,
                            R.string.activity_week_title,
                            R.string.activity_month_title
                    };
                    // The position indexes the titles in order 0 day, 1 week, 2 month, matching
                    // the order the fragments were added.
                    tab.setText(tabTitles[position]);
                });
        tabMediator.attach();
        // Without this removal, every rebuild would add another listener and each tab change would
        // fire once per rebuild.
        if (tabSelectedListener != null) {
            binding.tabStepsBar.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // The title follows the selected date only after onDateSelected has run. Before
                // that it shows the argument date, or now.
                showDateText(dateSelected ? selectedDate : getDate());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabStepsBar.addOnTabSelectedListener(tabSelectedListener);
        AppUtils.disableTabLongClick(binding.tabStepsBar);
    }

    private void onDateSelected(Date date) {
        selectedDate = date;
        // This flag lets tab changes keep showing this date instead of falling back to getDate.
        dateSelected = true;
        showDateText(date);

    }

    private void onCalendarClick(View view) {
        // Before any date is picked, selectedDate is the time this fragment was created.
        startActivity(BaseCalendarHistoryActivity.createIntent(requireActivity(),
                selectedDate, 4));

    }

    private void onBackClick(View view) {
        startActivity(MainActivity.getCallingIntent(requireActivity()));
        // Opens the main screen and then closes this one, instead of popping the back stack.
        requireActivity().finish();
    }

    private void showDateText(Date date) {
        String format = getString(R.string.global_date_day_month);
        binding.tvTitleDate.setText(DateUtils.format(date, format));

    }

    /**
     * Only reads extra_date when a band data type was passed. A missing type, missing bundle or
     * missing date each give the current time.
     */
    protected Date getDate() {
        int type = getType();
        if (type == -1) {
            return new Date();
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return new Date();
        }

        Date date = (Date) bundle.getSerializable("extra_date");
        if (date == null) {
            date = new Date();
        }
        return date;
    }
}
