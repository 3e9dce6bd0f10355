/*
 * Shows a detail screen for one kind of health data, chosen by the integer bandDataType carried in
 * the launch intent. readIntentExtras copies the extras into fields. setupNavGraph then picks the
 * nav graph's start destination, the title and the record icon from that type, and forwards the
 * same values to the fragment as arguments. setActionBar styles the screen and wires the title-bar
 * buttons. The shared eventViewModel carries dates both ways: observed start, end and selected
 * dates rewrite the title date, postDateTitle publishes formatted titles, and onBackPressed resets
 * the selected date.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBinding;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.recovery.RecoveryTipsDialog;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.nova.ring.R;

import java.util.Date;

import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import util.StatusBarHelper;

import logger.Logger;

public class BandDataStatisticsActivity extends BaseDbActivity<ActivityBandDataStatisticsBinding> {
    /**
     * Date shown in the title; it is replaced by whichever of the observed start, end or selected
     * dates changed last.
     */
    private Date date;
    private int bandDataType;
    private int trainingType;
    /**
     * Stays -1 when the launch intent carries no id.
     */
    private int id = -1;
    private boolean fromHistory;

    /**
     * Only this builder sets training_type, which setupNavGraph uses for type 12 titles; intents
     * from the other builders read it as 0.
     */
    public static Intent buildTrainingIntent(Context context, int id, int trainingType, int bandDataType, boolean isFromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", isFromHistory);
        return intent;
    }

    /**
     * This intent has no extra_date, so readIntentExtras falls back to the current time.
     */
    public static Intent buildIdIntent(Context context, int id, int bandDataType, boolean isFromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", isFromHistory);
        return intent;
    }

    /**
     * This intent has no extra_id, so the screen and its fragment receive -1; the date travels as
     * a Serializable extra.
     */
    public static Intent buildDateIntent(Context context, Date date, int bandDataType, boolean isFromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", isFromHistory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_data_statistics;
    }

    @Override
    protected void initBinding() {
        // Order matters here: readIntentExtras must fill bandDataType before setupNavGraph
        // switches on it. With no type extra the value is 0, which setupNavGraph rejects with
        // IllegalStateException.
        binding.barTitle.ivDateTriangle.setVisibility(View.VISIBLE);
        readIntentExtras(getIntent());
        setupNavGraph();
        Logger.log("initBinding :");
    }

    @Override
    protected void setActionBar() {
        // Types 11, 6, 3 and 15 draw their content under a transparent status bar, pushed down by
        // applyStatusBarPadding. This relies on bandDataType already being read from the intent.
        if (bandDataType == 11
                || bandDataType == 6
                || bandDataType == 3 || bandDataType == 15) {
            applyStatusBarPadding();
        }
        // Blood oxygen (6) shows view1 and an image behind the content, sleep (3) gets a gradient
        // background, and recovery (15) only reveals the background image view.
        if (bandDataType == 6) {
            binding.view1.setVisibility(View.VISIBLE);
            binding.recoveryDetailBg.setImageResource(2131230813);
            binding.recoveryDetailBg.setVisibility(View.VISIBLE);
        }
        if (bandDataType == 3) {
            binding.llBandDataLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_sleep_bg_gradient));
        }
        if (bandDataType == 15) {
            binding.recoveryDetailBg.setVisibility(View.VISIBLE);
        }

        // Tied to the binding's lifecycle owner, so every selected-date change resets the content
        // scroll; loadData adds a second selectedDate observer that updates the title.
        RingApplication.eventViewModel.selectedDate.observe(binding.getLifecycleOwner(), this::resetContentScroll);

        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        bindRecordClick();

        binding.barTitle.llTitleDate.setOnClickListener(this::onTitleDateClicked);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void loadData() {
        updateTitleDate();
        // All three observers write the same field, so the title shows whichever date was posted
        // last. LiveData also delivers the current value on observe, if one is set.
        RingApplication.eventViewModel.startDate.observe(this, this::onStartDateChanged);
        RingApplication.eventViewModel.endDate.observe(this, this::onEndDateChanged);
        RingApplication.eventViewModel.selectedDate.observe(this, this::onSelectedDateChanged);
    }

    @Override
    public void onBackPressed() {
        // Runs before either exit path, so observers of the shared selected date see today again.
        RingApplication.eventViewModel.selectedDate.setValue(new Date());
        // A workout detail opened outside history (type 12, fromHistory false) starts MainActivity
        // and finishes, rather than returning to whatever launched it.
        if (bandDataType == 12 && !fromHistory) {
            startActivity(MainActivity.getCallingIntent(this));
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new intent directly and rebuilds the graph, so a relaunch with another type or
        // date restarts the fragment at the matching destination.
        readIntentExtras(intent);
        setupNavGraph();
    }

    private void onStartDateChanged(Date date) {
        this.date = date;
        updateTitleDate();
    }

    private void onEndDateChanged(Date date) {
        this.date = date;
        updateTitleDate();
    }

    private void onSelectedDateChanged(Date date) {
        this.date = date;
        updateTitleDate();
    }

    /**
     * The date argument is ignored: every selected-date change shows view1 with the recovery
     * background colour and scrolls the content back to the top.
     */
    private void resetContentScroll(Date date) {
        binding.view1.setBackground(ContextCompat.getDrawable(this, R.color.recovery_1_bg));
        binding.view1.setVisibility(View.VISIBLE);
        binding.nsvContent.scrollTo(0, 0);
    }

    private void updateTitleDate() {
        String pattern = getString(R.string.global_date_day_month);
        binding.barTitle.tvTitleDate.setText(DateUtils.format(date, pattern));
    }

    private void onTitleDateClicked(View view) {
        // Clicks do nothing unless the triangle is visible; initBinding makes it visible. Types 6,
        // 7, 10, 11 and 12 hide the whole date row in setupNavGraph, and a GONE view receives no
        // clicks, so those types never reach the switch.
        if (binding.barTitle.ivDateTriangle.getVisibility() != View.VISIBLE) {
            return;
        }
        switch (bandDataType) {
            // Only these types open the calendar history, passing the current date and type; any
            // other value throws IllegalStateException.
            case 2, 3, 4, 5, 8, 9, 15, 16 -> {
                startActivity(BaseCalendarHistoryActivity.createIntent(this, date, bandDataType));
            }
            default -> throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void applyStatusBarPadding() {
        // Both flags let the window draw under the status bar. The top margin set below equals the
        // status bar height, so content starts just below the bar instead of behind it; for
        // example, a 24 px bar gives a 24 px top margin.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarHelper.setStatusBarTransparent(this);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) binding.llBandDataContent.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.llBandDataContent.setLayoutParams(layoutParams);
    }

    private void readIntentExtras(Intent intent) {
        // Missing extras fall back to defaults: the date to now, id to -1, both type values to 0
        // and the history flag to false.
        date = (Date) intent.getSerializableExtra("extra_date");
        if (date == null) {
            date = new Date();
        }
        id = intent.getIntExtra("extra_id", -1);
        bandDataType = intent.getIntExtra("extra_band_data_type", 0);
        trainingType = intent.getIntExtra("training_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);
        Logger.log("getExtra data :" + date);
        Logger.log("getExtra id :" + id);
        Logger.log("getExtra type :" + bandDataType);
        Logger.log("getExtra isFromHistory :" + fromHistory);
    }

    private void bindRecordClick() {
        // Recovery (15) opens a tips dialog instead of a records screen. For types 8 and 9 outside
        // history the record icon is replaced; from history it keeps whatever image it already
        // has.
        if (bandDataType == 15) {
            binding.barTitle.ivRecord.setOnClickListener(this::onRecoveryRecordClicked);
        } else {
            binding.barTitle.ivRecord.setOnClickListener(this::onRecordClicked);
            if (bandDataType == 8 || bandDataType == 9) {
                if (!fromHistory) {
                    binding.barTitle.ivRecord.setImageResource(2131231043);
                }
            }
        }
    }

    private void onRecoveryRecordClicked(View view) {
        RecoveryTipsDialog.show(this);
    }

    private void onRecordClicked(View view) {
        switch (bandDataType) {
            // Activity and sleep have no records screen, so the tap does nothing. Types 7 and 8
            // both open heart-rate records, 9 and 10 both open HRV records; unlisted types such
            // as 4 and 5 throw.
            case 2:
            case 3:
                break;
            case 6:
                startActivity(BloodOxygenRecordsActivity.getCallingIntent(this));
                break;
            case 7:
                startActivity(HeartRateMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 8:
                startActivity(HeartRateMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 9:
            case 10:
                startActivity(HrvMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 11:
                startActivity(StressMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 12:
                startActivity(WorkOutRecordsActivity.getCallingIntent(this));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
    }

    private void setupNavGraph() {
        // A fresh graph is inflated on each call, and setGraph at the end replaces any previous
        // one. So a second call from onNewIntent restarts navigation at the newly chosen start
        // destination with the new arguments.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_band_data);
        NavGraph navGraph =
                navController.getNavInflater().inflate(R.navigation.navigation_health_statistics);
        final Bundle bundle = new Bundle();
        // Types 6, 7, 10, 11 and 12 hide the title's date row, while 2, 3, 4, 5 and 15 keep it.
        // Any other value, including the default 0, throws before the graph is set.
        switch (bandDataType) {
            case 2:
                configureTitle(navGraph, R.id.navigation_activity_fragment, R.string.activity_title,
                        2131231045, false);
                break;
            case 3:
                configureTitle(navGraph, R.id.navigation_sleep_fragment, R.string.sleep_title,
                        2131231045, false);
                break;
            case 4:
                configureTitle(navGraph, R.id.navigation_activity_detail_fragment, R.string.activity_title,
                        2131231045, false);
                break;
            case 5:
                configureTitle(navGraph, R.id.navigation_sleep_detail_fragment, R.string.sleep_title,
                        2131231045, false);
                break;
            case 6:
                configureTitle(navGraph, R.id.navigation_blood_oxygen_fragment,
                        R.string.blood_oxygen_title, 2131231043, true);
                binding.barTitle.llTitleDate.setVisibility(View.GONE);
                break;
            case 7:
                // Heart rate (7) sets its destination and title directly instead of through
                // configureTitle, so the record icon image is not changed for it.
                navGraph.setStartDestination(R.id.navigation_once_heart_rate_fragment);
                binding.barTitle.tvTitle.setText(R.string.heart_rate_title);
                binding.barTitle.llTitleDate.setVisibility(View.GONE);
                break;
            case 10:
                configureTitle(navGraph, R.id.navigation_hrv_once_fragment, R.string.hrv_title,
                        2131231043, true);
                binding.barTitle.llTitleDate.setVisibility(View.GONE);
                break;
            case 11:
                configureTitle(navGraph, R.id.navigation_stress_fragment, R.string.stress_title,
                        2131231043, true);
                binding.barTitle.llTitleDate.setVisibility(View.GONE);
                break;
            case 12:
                // 普通的运动详情
                navGraph.setStartDestination(R.id.navigation_popular_workout_fragment);
                if (!fromHistory) {
                    binding.barTitle.ivRecord.setImageResource(2131231043);
                }
                String[] names =
                        getResources().getStringArray(R.array.training_names128);
                WorkOutTrainingType[] values = WorkOutTrainingType.values();
                // Titles are matched by position: the index of the enum constant whose getValue
                // equals trainingType picks the string at the same index. For example, a match at
                // values[3] shows names[3]. This needs training_names128 to list names in enum
                // order with at least as many entries; with no match the title keeps its previous
                // text.
                for (int i = 0; i < values.length; i++) {
                    if (trainingType == values[i].getValue()) {
                        binding.barTitle.tvTitle.setText(names[i]);
                    }
                }
                binding.barTitle.llTitleDate.setVisibility(View.GONE);
                break;
            case 15:
                configureTitle(navGraph, R.id.navigation_recovery_fragment, R.string.recovery_title,
                        2131231432, false);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
        // These arguments reach the start destination, so the fragment sees the same date, type,
        // history flag and id as this activity.
        bundle.putSerializable("extra_date", date);
        bundle.putInt("extra_band_data_type", bandDataType);
        bundle.putBoolean("extra_data_from_history", fromHistory);
        bundle.putInt("extra_id", id);
        navController.setGraph(navGraph, bundle);
    }

    /**
     * Sets the start destination and title, then handles the record icon. Recovery (15) always
     * hides the icon and returns early. Other types swap the icon's image only when showRecordIcon
     * is true and the screen wasn't opened from history; for example, stress (11) opened live
     * shows the given icon, while stress opened from history keeps its current image.
     */
    private void configureTitle(NavGraph navGraph, @IdRes int startDestinationId, @StringRes int titleResId, @DrawableRes int recordIconResId,
                                boolean showRecordIcon) {
        navGraph.setStartDestination(startDestinationId);

        if (bandDataType == 15) {
            binding.barTitle.tvTitle.setText(titleResId);
            binding.barTitle.ivRecord.setVisibility(View.GONE);
            return;
        }

        binding.barTitle.tvTitle.setText(titleResId);
        if (!fromHistory && showRecordIcon) {
            binding.barTitle.ivRecord.setImageResource(recordIconResId);
        }
    }

    public void updateStressBackground(int value) {
        // Each range includes its upper bound: up to 30 is level 1, 31 to 60 level 2, 61 to 80
        // level 3 and 81 to 100 level 4, so 45 gives level 2. Values above 100 leave the
        // background unchanged, and negatives fall into level 1.
        if (value <= 30) {
            binding.llBandDataLayout
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.stress_level_1_detail_bg));
        } else if (value <= 60) {
            binding.llBandDataLayout
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.stress_level_2_detail_bg));
        } else if (value <= 80) {
            binding.llBandDataLayout
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.stress_level_3_detail_bg));
        } else if (value <= 100) {
            binding.llBandDataLayout
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.stress_level_4_detail_bg));
        }
    }

    /**
     * Formats a title for a range kind and posts it to the shared dateTitle: 0 gives day-month, 1
     * the week containing date, and 2 month-year. Any other dateType posts nothing. postValue
     * hands the value to the main thread, so this method may be called from other threads.
     */
    public void postDateTitle(Date date, int dateType) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (dateType) {
            case 2:
                stringBuilder.append(DateUtils.format(date,
                        getString(R.string.global_date_month_year)));
                RingApplication.eventViewModel.dateTitle.postValue(stringBuilder);
                break;
            case 1:
                String day = getString(R.string.global_date_day);
                Date startDate = DateUtils.getWeekStart(date).getTime();
                Date endDate = DateUtils.getWeekEnd(date).getTime();
                String startDay = DateUtils.format(startDate, day);
                String endDay = DateUtils.format(endDate, day);
                String month = getString(R.string.global_date_month);
                String monthStart = DateUtils.format(startDate, month);
                String monthEnd = DateUtils.format(endDate, month);
                String year = DateUtils.format(date, getString(R.string.global_date_year));
                // When the week's start and end share a month, the month is written once before
                // the days: month, start day, '-', end day, ',' and year. Otherwise both ends use
                // the day-month pattern. The year comes from date itself, not from the week's
                // ends. If either month string is null, an empty builder is still posted.
                if (monthStart != null && monthEnd != null) {
                    if (monthStart.equals(monthEnd)) {
                        stringBuilder.append(monthStart).append(startDay).append("-").append(endDay)
                                .append(",").append(year);
                    } else {
                        String pattern = getString(R.string.global_date_day_month);
                        String dayMonthStart = DateUtils.format(startDate, pattern);
                        String dayMonthEnd = DateUtils.format(endDate, pattern);
                        stringBuilder.append(dayMonthStart).append("-").append(dayMonthEnd)
                                .append(",").append(year);
                    }
                }
                RingApplication.eventViewModel.dateTitle.postValue(stringBuilder);
                break;
            case 0:
                stringBuilder.append(DateUtils.format(date,
                        getString(R.string.global_date_day_month)));
                RingApplication.eventViewModel.dateTitle.postValue(stringBuilder);
                break;
        }
    }


    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.bg_3_gray);
    }
}
