/*
 * Shows a vertically scrolling list of months as a calendar history for one kind of health data,
 * chosen by a type code in the launching intent. initViewModel maps that code to a
 * CalendarHistoryViewModel subclass, initBinding sets up the toolbar and the month list, and
 * loadData observes the view model's events and starts its load, so the view model must be
 * assigned before loadData runs. Loaded data goes to HistoryCalendarAdapter and the list jumps to
 * the month of the intent's date; when scrolling stops the toolbar shows the year of the top
 * month, and a tapped day opens a screen picked by the same type code.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityCalendarHistoryBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.activity.ActivityDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikHistoryViewModel;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.nova.ring.R;

import java.util.Calendar;
import java.util.Date;

public class BaseCalendarHistoryActivity extends BaseVbActivity<ActivityCalendarHistoryBinding> implements HistoryCalendarAdapter.StatisticsDateListener {
    private CalendarHistoryViewModel viewModel;
    private HistoryCalendarAdapter adapter;

    /**
     * The date and mode are stored under the same keys that getDateExtra and getDataType read
     * back; the mode becomes the type code that drives the view model choice and the routing of
     * tapped days.
     */
    public static Intent createIntent(Context context, Date date, int viewMode) {
        Intent intent = new Intent(context, BaseCalendarHistoryActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", viewMode);
        return intent;
    }

    private Date getDateExtra() {
        return (Date) getIntent().getSerializableExtra("extra_date");
    }

    private int getDataType() {
        // Returns 0 when the extra is absent.
        return getIntent().getIntExtra("extra_band_data_type", 0);
    }

    private String formatYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return "" + calendar.get(Calendar.YEAR);
    }

    /**
     * Reacts only once scrolling settles. adapter.getDateAt adds the first visible row index as
     * months to the loaded data's base date, and the toolbar shows that month's year.
     */
    private void onScrollIdle(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            Date scrollDate = adapter.getDateAt(firstVisibleItem);
            if (scrollDate != null) {
                setToolbarTitle(formatYear(scrollDate));
            }
        }
    }

    /**
     * The adapter receives the intent's date so that getDatePosition can later find the row to
     * scroll to; the scroll listener only forwards state changes to onScrollIdle.
     */
    private void initCalendar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvHistoryCalendar.setLayoutManager(layoutManager);
        adapter = new HistoryCalendarAdapter(this, getDateExtra());
        adapter.setOnStatisticsDateListener(this);
        binding.rcvHistoryCalendar.setAdapter(adapter);
        binding.rcvHistoryCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollIdle(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The observer is registered before the load starts; viewModel is the one assigned in
     * initViewModel.
     */
    private void observeHistory() {
        viewModel.events.observe(this, this::onHistoryLoaded);
        viewModel.loadData();
    }

    /**
     * Any exception while setting the title is printed and otherwise ignored.
     */
    private void setToolbarTitle(String title) {
        try {
            binding.tvToolbarTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by type code: 5 and 16 open MainActivity for the date, with 16 first publishing the
     * date to the shared selectedDate; 4 opens activity detail, 9 HRV statistics, 8 heart rate
     * statistics, 18 the ZenneVik detail screen with type 17 passed on, and every other code the
     * general band statistics screen.
     */
    @Override
    public void onDateSelected(Date date) {
        if (getDataType() == 5) {
            startActivity(MainActivity.getDateIntent(this, date, getDataType(), true));
        } else if (getDataType() == 16) {
            RingApplication.eventViewModel.selectedDate.setValue(date);
            startActivity(MainActivity.getDateIntent(this, date, getDataType(), true));
        }else if(getDataType() == 4){
            startActivity(ActivityDetailActivity.createIntent(this,date,getDataType(),true));
        }else if (getDataType() == 9) {
            startActivity(HrvStatisticsActivity.createIntent(this, date, true));
        } else if (getDataType() == 18) {
            Intent v2Intent = new Intent(this, ZenneVikDetailActivity.class);
            v2Intent.putExtra("extra_date", date);
            v2Intent.putExtra("extra_band_data_type", 17);
            // CLEAR_TOP removes anything above an existing ZenneVikDetailActivity in the task.
            // finish then keeps Back from returning here.
            v2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(v2Intent);
            finish();
        } else if (getDataType() == 8) {
            startActivity(HeatRateStatisticsActivity.getStartIntent(this, date, true));
        } else {
            startActivity(BandDataStatisticsActivity.buildDateIntent(this, date, getDataType(), true));
        }
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_2_blue_dark);
    }

    @Override
    protected void initBinding() {
        setActionBar();

        setToolbarTitle(formatYear(getDateExtra()));
        initCalendar();
    }

    @Override
    protected void initViewModel() {
        // Codes 2 and 4 share the activity view model, 3 and 5 the sleep one, 15 and 16 the
        // recovery one; any other code assigns nothing. The type the adapter styles by comes from
        // the loaded data, not from this code, so code 8 loads heart rate data that
        // HeartRateHistoryViewModel tags as 19.
        switch (getDataType()) {
            case 4:
            case 2:
                viewModel = getViewModelProvider().get(ActivityHistoryViewModel.class);
                break;
            case 5:
                viewModel = getViewModelProvider().get(SleepHistoryViewModel.class);
                break;
            case 9:
                viewModel = getViewModelProvider().get(HrvHistoryViewModel.class);
                break;
            case 16:
                viewModel = getViewModelProvider().get(RecoveryHistoryViewModel.class);
                break;
            case 8:
                viewModel = getViewModelProvider().get(HeartRateHistoryViewModel.class);
                break;
            case 15:
                viewModel = getViewModelProvider().get(RecoveryHistoryViewModel.class);
                break;
            case 3:
                viewModel = getViewModelProvider().get(SleepHistoryViewModel.class);
                break;
            case 18: {
                viewModel = getViewModelProvider().get(ZenneVikHistoryViewModel.class);
                break;
            }
        }
    }

    @Override
    protected void loadData() {
        observeHistory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow arrives as android.R.id.home and is treated as Back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The scroll target depends on the new data, because getDatePosition counts months from the
     * loaded data's base date to the intent's date.
     */
    public void onHistoryLoaded(CalendarHistoryData data) {
        adapter.setData(data);
        int datePosition = adapter.getDatePosition();
        binding.rcvHistoryCalendar.scrollToPosition(datePosition);
    }

    @Override
    protected void setActionBar() {
        // The built-in title is hidden because tvToolbarTitle shows the year instead.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationIcon(R.drawable.statusbar_back);
    }
}
