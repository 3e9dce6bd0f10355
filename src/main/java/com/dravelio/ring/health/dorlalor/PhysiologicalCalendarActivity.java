package com.dravelio.ring.health.dorlalor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.databinding.ActivityPhysiologcalCalendarBinding;
import com.dravelio.ring.health.dorlalor.event.PhysiologicalToCalenderEvent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nova.ring.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.db.DaoSessionHolder;
import app.dorlalor.PhysiologicalCalendarViewModel;
import app.repository.AnalyticsTracker;
import app.util2.DateUtils;

/**
 * The menstrual cycle calendar: recorded and predicted periods, fertile window and ovulation day
 * month by month, the tip for today, the phase of a picked day, and the way to the cycle settings
 * and the reminders. A past day can be marked as the start of a period.
 */
public class PhysiologicalCalendarActivity extends BaseVbActivity<ActivityPhysiologcalCalendarBinding> {

    private final PhysiologicalCalendarViewModel viewModel = new PhysiologicalCalendarViewModel();
    private Map<String, Calendar> schemes;
    private Calendar selectedDay;
    private boolean updatingSwitch;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalCalendarActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.tvTitle.setText(R.string.home_card_title_physiological_cycle);
        binding.ivTitleBack.setOnClickListener(v -> finish());
        binding.ivLastMonth.setOnClickListener(v -> viewModel.prevMonth());
        binding.ivNextMonth.setOnClickListener(v -> viewModel.nextMonth());
        binding.tvYearMonth.setOnClickListener(v -> showYearMonthPicker());
        binding.llToday.setOnClickListener(v -> binding.cvPhysiologcal.scrollToCurrent());
        binding.rlCycleSetting.setOnClickListener(v -> startActivity(PhysiologicalGuideActivity.getCallingIntent(this)));
        binding.ivSettings.setOnClickListener(v -> startActivity(PhysiologicalGuideActivity.getCallingIntent(this)));
        binding.rlReminderMode.setOnClickListener(v -> startActivity(PhysiologicalReminderActivity.getCallingIntent(this)));
        binding.ivAlerts.setOnClickListener(v -> startActivity(PhysiologicalReminderActivity.getCallingIntent(this)));
        binding.sbtnIsMenstruation.setOnCheckedChangeListener((button, checked) -> {
            if (!updatingSwitch) {
                onMenstruationChanged(checked);
            }
        });

        binding.cvPhysiologcal.setOnMonthChangeListener((year, month) -> {
            viewModel.setCurrentYearMonth(year, month);
            viewModel.updateTitle(this, year, month);
        });
        binding.cvPhysiologcal.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                showSelectedDay(calendar);
            }
        });

        viewModel.getTitle().observe(this, title -> binding.tvYearMonth.setText(title));
        viewModel.getMonthLiveData().observe(this, yearMonth ->
                binding.cvPhysiologcal.scrollToCalendar(yearMonth.getYear(), yearMonth.getMonth(), 1));
        viewModel.getCalendarMapLiveData().observe(this, this::showSchemes);
        viewModel.getTipLiveData().observe(this, tip -> binding.tvDescription.setText(tip));
        viewModel.getReminderLiveData().observe(this, tip -> {
            if (tip != null && !tip.isEmpty()) {
                PhysiologicalReminderDialog.showReminder(this, tip, viewModel.getReminderType().getValue());
            }
        });
    }

    @Override
    protected void loadData() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        int month = now.get(java.util.Calendar.MONTH) + 1;
        viewModel.initYearMonth(year, month);
        viewModel.updateTitle(this, year, month);
        binding.tvTitleToday.setText(DateUtils.format(now.getTime(), getString(R.string.physiological_year_month_day_format)));
        reload();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Settings or records may have changed on the screens opened from here.
        reload();
    }

    private void reload() {
        Calendar minCalendar = new Calendar();
        minCalendar.setYear(getResources().getInteger(R.integer.calendar_min_year));
        Calendar maxCalendar = new Calendar();
        maxCalendar.setYear(getResources().getInteger(R.integer.calendar_max_year));
        viewModel.load(this, minCalendar, maxCalendar);
    }

    private void showSchemes(Map<String, Calendar> map) {
        schemes = map;
        binding.cvPhysiologcal.setSchemeDate(map);
        if (selectedDay != null) {
            showSelectedDay(selectedDay);
        }
    }

    private void showYearMonthPicker() {
        new YearMonthPickerDialog(this)
                .setYear(binding.cvPhysiologcal.getCurYear())
                .setMonth(binding.cvPhysiologcal.getCurMonth())
                .setOnSelectedListener((year, month) -> {
                    viewModel.setCurrentYearMonth(year, month);
                    viewModel.updateTitle(this, year, month);
                    binding.cvPhysiologcal.scrollToCalendar(year, month, 1);
                })
                .show();
    }

    /**
     * Shows the picked day's date and phase; the period switch is offered for today and earlier.
     */
    private void showSelectedDay(Calendar day) {
        selectedDay = day;
        Date date = toDate(day);
        binding.tvDate.setText(DateUtils.format(date, getString(R.string.physiological_year_month_day_format)));
        Calendar scheme = schemes == null ? null : schemes.get(day.toString());
        String phase = scheme == null ? null : scheme.getScheme();
        // Days before the first recorded cycle carry the period title too, but no colour.
        boolean inCycle = phase != null && !phase.isEmpty() && !"luanPao".equals(phase) && !"huangTi".equals(phase)
                && scheme.getSchemeColor() != getColor(R.color.transparent);
        binding.rlPhysiologicalPhase.setVisibility(inCycle ? View.VISIBLE : View.GONE);
        binding.tvPhysiologicalPhase.setText(inCycle ? phase : "");
        boolean isPeriod = isPeriodDay(scheme);
        binding.ivPhysiologicalMenstruation.setVisibility(isPeriod ? View.VISIBLE : View.INVISIBLE);
        boolean editable = !date.after(new Date());
        binding.sbtnIsMenstruation.setEnabled(editable);
        updatingSwitch = true;
        binding.sbtnIsMenstruation.setChecked(isPeriod);
        updatingSwitch = false;
    }

    private boolean isPeriodDay(Calendar scheme) {
        if (scheme == null) {
            return false;
        }
        int color = scheme.getSchemeColor();
        return color == getColor(R.color.cycle_1_main) || color == getColor(R.color.cycle_4_predict);
    }

    /**
     * On: the picked day starts a period, with the stored cycle and period lengths. Off: a period
     * recorded as starting on that day is removed (the first recorded cycle stays).
     */
    private void onMenstruationChanged(boolean checked) {
        if (selectedDay == null) {
            return;
        }
        Date date = DateUtils.getStartOfDay(toDate(selectedDay));
        AnalyticsTracker tracker = new AnalyticsTracker();
        PhysiologicalPeriodEntity current = tracker.loadPeriodEntity();
        if (current == null) {
            return;
        }
        if (checked) {
            if (findRecordStartingOn(date) == null) {
                PhysiologicalPeriodEntity record = new PhysiologicalPeriodEntity(null, current.getPhysiologicalPeriod(),
                        current.getMenstrualPeriod(), date, false);
                DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao().insert(record);
            }
        } else {
            PhysiologicalPeriodEntity record = findRecordStartingOn(date);
            List<PhysiologicalPeriodEntity> all = tracker.getPeriodEntities();
            if (record != null && all != null && all.size() > 1 && !isEarliestStart(date, all)) {
                DaoSessionHolder.getInstance().getSession().getPhysiologicalPeriodEntityDao().delete(record);
            }
        }
        RingApplication.eventViewModel.toCalendarEvent.postValue(new PhysiologicalToCalenderEvent());
        reload();
    }

    private PhysiologicalPeriodEntity findRecordStartingOn(Date date) {
        List<PhysiologicalPeriodEntity> all = new AnalyticsTracker().getPeriodEntities();
        if (all == null) {
            return null;
        }
        for (PhysiologicalPeriodEntity entity : all) {
            if (entity.getLastMenstrualDate() != null && DateUtils.isSameDay(entity.getLastMenstrualDate(), date)) {
                return entity;
            }
        }
        return null;
    }

    private static boolean isEarliestStart(Date date, List<PhysiologicalPeriodEntity> all) {
        for (PhysiologicalPeriodEntity entity : all) {
            if (entity.getLastMenstrualDate() != null
                    && DateUtils.getStartOfDay(entity.getLastMenstrualDate()).before(date)) {
                return false;
            }
        }
        return true;
    }

    private static Date toDate(Calendar day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return calendar.getTime();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }
}
