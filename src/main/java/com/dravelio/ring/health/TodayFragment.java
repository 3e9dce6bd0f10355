/*
 * Runs the Today tab: a RecyclerView of cards whose integer item types come from band
 * capabilities, today's insight record, pending detected workouts and menstrual-cycle settings.
 * The hooks initViewModel, initBinding and loadData create the view model, list, pull-to-refresh,
 * activity-result launcher and date receiver, then request recovery and subscribe to the
 * RingApplication.eventViewModel streams. Most events end in refreshTodayData, which rebuilds the
 * whole list, or in targeted add and remove calls for the sleep clock (type 14), insight (20),
 * detected workout (22) and menstrual (13) cards. Card taps open detail screens or start and stop
 * band measurements through BandDataManager and MeasureState. A one-minute timer, running only
 * between onStart and onStop, re-checks the sleep clock card.
 */
package com.dravelio.ring.health;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ble.service.BandDataManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.recyclerview.SpacesItemDecoration;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.databinding.FragmentTodayBinding;
import com.dravelio.ring.health.Insights.InsightConditionDify;
import com.dravelio.ring.health.Insights.activity.InsightDetailActivity;
import com.dravelio.ring.health.activity.ActivityDetailActivity;
import com.dravelio.ring.health.zennevik.ZenneVikDetailActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.dorlalor.PhysiologicalCalendarActivity;
import com.dravelio.ring.health.dorlalor.PhysiologicalGuideActivity;
import com.dravelio.ring.health.recovery.RecoveryManager;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkoutListSelectActivity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.nova.ring.R;

import cycle.CycleGuideStatus;

import device.BandDevice;
import device.BleConnectionManager;
import device.OtaStateManager;

import dialog.AppDialogBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logger.Logger;

import app.repository.ZenneVikRepository;
import app.repository.InsightRepository;
import app.repository.SleepChronotypeManager;
import app.repository.WorkOutRecordsRepository;

import app.device.settings.BandBatterySettings;
import app.device.settings.BandInfo;
import app.device.settings.GenderSettings;
import app.device.settings.GoMoreSettings;
import app.device.settings.MeasureState;
import app.device.settings.MenstrualCycleSettings;

import app.util2.DateUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.DensityUtils;
import util.NetworkUtil;
import util.ToastHelper;

import app.track.util.VibrationHelper;

import workout.TimeConverter;
import workout.WorkoutDataModel;

/**
 * Handles both whole-card taps (onItemClick) and taps on views inside a card (onItemChildClick).
 * The adapter's list holds ItemTypeKey entries whose type picks the card; type 22 entries are
 * WorkoutDataModel objects that also carry the workout's timestamp.
 */
public class TodayFragment extends BaseVbFragment<FragmentTodayBinding> implements com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {
    private BandDataAdapter adapter;
    private TodayRefreshHeader refreshHeader;
    /**
     * Date label in the list header. It is set when the header is inflated, and set again on time
     * changes and when the Today tab is reselected.
     */
    TextView dateView;
    /**
     * Band whose capabilities decide which cards are built. It is re-read from OtaStateManager on
     * band-changed events and when measure status reports 0.
     */
    BandDevice currentBand;
    /**
     * Card type of the last tapped measure button. It is kept in a field so that the wear reminder
     * result, which arrives later, starts the same measurement.
     */
    private int measureType;
    /**
     * Guards the workout confirm button. It is set on the first tap and cleared only in
     * onWorkoutConfirmed, so further taps before the removal event arrives do nothing.
     */
    boolean isButtonClicked = false;
    /**
     * Timestamp of the workout opened in DetectedActivity. It is released from the adapter when
     * that screen reports 1.
     */
    private long selectedTimeStamp;
    /**
     * Timestamp of the detected workout card that removeWorkoutItem deletes. Both the confirm and
     * the edit buttons set it.
     */
    private long pendingTimeStamp;
    private final String TAG = "TodayFragment.Class";
    private int removedWorkoutCount = 0;
    private DateChangedReceiver dateChangedReceiver;
    private ProgressBarViewModel progressViewModel;
    /**
     * Counts progress-loaded events for five info types. It holds one entry per event, not per
     * distinct type, so two SLEEP events count as two toward the threshold of five.
     */
    private List<Boolean> isInsightLoadAllDataList = new ArrayList<>();
    /**
     * Last value received on the shared network-state event. This is separate from the live
     * NetworkUtil check that requestRecovery also consults.
     */
    private boolean isNetworkConnected = false;
    /**
     * Snapshot of the gender code, taken in initBinding together with the cycle flag below.
     * refreshMenstrualCard compares both against the current settings and skips all work when
     * neither has changed.
     */
    private int menstrualCycleType = 1;
    private boolean hasMensuralCycleEnabled = false;


    private final long ONE_MINUTE_MILLIS = 60 * 1000;
    private final long MAX_COUNT_DOWN_MILLIS = Long.MAX_VALUE;
    InsightRepository insightRepository = new InsightRepository();
    private  ActivityResultLauncher<android.content.Intent> activityResultLauncher;


    /**
     * The duration is Long.MAX_VALUE, so the timer in practice never finishes and acts as a
     * repeating one-minute tick that re-checks the sleep clock card. onStart starts it and onStop
     * cancels it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(MAX_COUNT_DOWN_MILLIS, ONE_MINUTE_MILLIS) {
        public void onTick(long millisUntilFinished) {
            updateSleepClockCard();
        }

        public void onFinish() {

        }
    };

    @Override
    protected void initBinding() {
        // currentBand has to be set before initRecyclerView runs, because buildTodayDataList reads
        // it to decide on the SpO2, step and insight cards.
        currentBand = OtaStateManager.getInstance().getCurrentBand();
        // The refresh layout's top margin is set to the status bar height, so the content starts
        // below the status bar.
        int topMargin = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeBandData.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);
        binding.swipeBandData.setLayoutParams(layoutParams);
        binding.setTodayViewModel(progressViewModel);
        initRecyclerView();
        initRefreshLayout();

        // Results from WearReminderActivity come back to handleWearReminderResult, which starts
        // the pending measurement only on RESULT_OK.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::handleWearReminderResult
        );

        registerDateReceiver();
        // Takes the settings snapshot that refreshMenstrualCard later compares against.
        menstrualCycleType = GenderSettings.decodeGender();
        hasMensuralCycleEnabled = MenstrualCycleSettings.isMenstrualCycleEnabled();
    }

    @Override
    protected void initViewModel() {
        // Created directly with the application context rather than through a ViewModelProvider,
        // so each fragment instance gets its own copy. initBinding binds it to the layout, and
        // requestRecovery uses it.
        progressViewModel = new ProgressBarViewModel((Application) RingApplication.getAppContext());
    }

    /**
     * 在就寝时间前后显示睡眠时钟卡片，否则移除该卡片
     */
    private void updateSleepClockCard() {

        // The card is managed only for GoMore-capable bands that have a stored chronotype with a
        // bedtime; in every other case the list is left untouched.
        if (GoMoreSettings.isGoMoreSupported()) {
            SleepChronotypeManager manager = SleepChronotypeManager.getInstance();
            SleepChronotypeEntity chronotype = manager.getChronotype();
            if (chronotype != null && chronotype.getBedtime() != null) {
                // 获取当前时间戳
                long currentTime = System.currentTimeMillis();
                // Publishes the current time on each check, so observers of currentTime get a
                // fresh value once a minute while the timer runs.
                RingApplication.eventViewModel.currentTime.postValue(currentTime);
                // The card is shown only when isClosedClockStale holds and the current hour falls
                // inside the bedtime window. The close button stores its time through
                // setClosedClockTime, which is what isClosedClockStale is based on.
                if (GoMoreSettings.isClosedClockStale() && isNightHour(chronotype.getBedtime())) {
                    boolean isExist = false;
                    // Looks for an existing type 14 card before adding one, so repeated ticks
                    // don't stack duplicates. The scan stops one index short of getItemCount().
                    for (int i = 0; i < adapter.getItemCount() - 1; i++) {
                        if (adapter.getItem(i).getType() == 14) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        // A new sleep clock card is inserted at position 0, above every other
                        // card.
                        adapter.addData(0, new ItemTypeKey(14));
                    }
                } else {
                    // Outside the window, or right after the card was closed, the first type 14
                    // card found is removed. If none is found, nothing changes.
                    int removePosition = -1;
                    for (int i = 0; i < adapter.getItemCount() - 1; i++) {
                        if (adapter.getItem(i).getType() == 14) {
                            removePosition = i;
                            break;
                        }
                    }
                    if (removePosition >= 0) {
                        adapter.removeAt(removePosition);
                    }
                }
            }
        }
    }

    /**
     * 当前时间是否处于就寝时间前1小时至就寝时间后4小时之间（12点前的小时按次日计）
     */
    public static boolean isNightHour(int bedtimeHour) {
        // Uses the hour of day only; minutes are ignored.
        int currentHour = DateUtils.getHourOfDay(System.currentTimeMillis());
        // Hours before noon are shifted by 24 so that a window crossing midnight compares on one
        // scale. For example, with bedtime 23 and current hour 2, the current hour becomes 26,
        // which is 3 hours after bedtime.
        if (currentHour < 12) {
            currentHour += 24;
        }
        if (bedtimeHour < 12) {
            bedtimeHour += 24;
        }
        int hoursUntilBedtime = bedtimeHour - currentHour;
        boolean isNight = true;
        // The result is night when bedtime is 0 or 1 hour ahead, or 0 to 4 hours past. With
        // bedtime 22: hour 21 gives 1 hour until bedtime and counts; hour 2 becomes 26 and counts
        // (4 hours since); hour 3 becomes 27, which is 5 hours since, so it does not count.
        if (hoursUntilBedtime < 0 || hoursUntilBedtime > 1) {
            int hoursSinceBedtime = currentHour - bedtimeHour;
            if (hoursSinceBedtime < 0 || hoursSinceBedtime > 4) {
                isNight = false;
            }
        }
        return isNight;
    }

    @Override
    protected void loadData() {
        // Recovery is requested before the subscriptions are set up, so the first request does not
        // wait for an event.
        requestRecovery();
        observeViewModelEvent();
    }

    private void observeViewModelEvent() {
        RingApplication.eventViewModel.sleepChronotype.observeEvent(getViewLifecycleOwner(), this::onSleepChronotypeChanged);

        RingApplication.eventViewModel.bandChanged.observeEvent(getViewLifecycleOwner(), this::onInsightStateChanged);
        RingApplication.eventViewModel.cardData.observeEvent(getViewLifecycleOwner(), this::onCardDataChanged);
        // Status 2 rebuilds the list and then re-adds the sleep clock card if it applies. Status 0
        // only re-reads currentBand and leaves the cards as they are until the next rebuild.
        RingApplication.eventViewModel.measureStatus.observeEvent(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                case 2 -> {
                    refreshTodayData();
                    updateSleepClockCard();
                }
                case 0 -> currentBand = OtaStateManager.getInstance().getCurrentBand();
            }
        });
        RingApplication.eventViewModel.bundleEvent.observe(getViewLifecycleOwner(), this::onTodayTabReselected);
        RingApplication.eventViewModel.autoMeasure.observe(getViewLifecycleOwner(), this::onAutoMeasureChanged);
        RingApplication.eventViewModel.timeChanged.observe(getViewLifecycleOwner(), this::onTimeChanged);
        // Seeds the shared zenneVik value with today's record only when nothing has been published
        // yet, so a value that is already present is kept.
        if (RingApplication.eventViewModel.zenneVik.getValue() == null) {
            RingApplication.eventViewModel.zenneVik.postValue(ZenneVikRepository.getInstance().findByDate(new Date()));
        }
        RingApplication.eventViewModel.workOutSynced.observe(getViewLifecycleOwner(), this::onUnsyncedChanged);
        RingApplication.eventViewModel.insightUpdated.observe(getViewLifecycleOwner(), this::onInsightUpdated);
        RingApplication.eventViewModel.infoTypeEvent.observe(getViewLifecycleOwner(), this::onProgressLoaded);
        RingApplication.eventViewModel.recoveryRequested.observe(getViewLifecycleOwner(), this::onRecoveryRequested);
        RingApplication.eventViewModel.networkState.observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
    }

    private void onNetworkStateChanged(Boolean connected) {
        isNetworkConnected = connected;
    }

    private void onRecoveryRequested(Boolean requested) {
        // Only a true request triggers recovery; false is ignored.
        if (requested) {
            requestRecovery();
        }
    }

    private void onProgressLoaded(TodayProgressBarHelper.InfoType infoType) {
        // Other info types fall through without adding an entry.
        switch (infoType) {
            case SLEEP:
            case STEP:
            case HEART_RATE:
            case HRV:
            case ACTIVITY:
                isInsightLoadAllDataList.add(true);
                break;
        }
        Log.d(TAG, "loadData: isInsightLoadAllDataList == " + isInsightLoadAllDataList);
        // After five qualifying events, the insight message is generated and the counter is
        // emptied, so the next round needs five new events.
        if (isInsightLoadAllDataList.size() == 5) {
            saveInsightMessage();
            isInsightLoadAllDataList.clear();
        }
    }

    private void onInsightUpdated(Integer integer) {
        showInsightCard();
    }

    /**
     * 显示今日Tab页上的Insight卡片
     */
    private void showInsightCard() {
        // Reads today's insight record. It leads to three outcomes: generate a message, show the
        // card, or do nothing.
        InsightEntity entity = insightRepository.findByDate(new Date());

        // With no record or a zero suggestion, no card is shown. A message is generated only when
        // the record is missing or has no save time.
        if (entity == null || entity.getSuggest() == 0) {
            if (entity == null || entity.getSaveTime() == null)
                saveInsightMessage();
        } else if (entity.getState() != 0) {
            Logger.log("showInsightCard:" + entity.toString());
            for (ItemTypeKey item : adapter.getData()) {
                if (item.getType() == 20) {
                    return;
                }
            }
            adapter.addData(0, new ItemTypeKey(20));
            adapter.notifyDataSetChanged();
        }
    }

    private void onUnsyncedChanged(Boolean aBoolean) {
        addUnsyncedWorkouts();
    }

    private void onTimeChanged(Boolean aBoolean) {
        Logger.log("timeChangeEvent——Today：");
        // A time change asks the band for fresh data, rewrites the header date, and rebuilds the
        // list for the new day.
        BandDataManager.getInstance().refreshBandData();
        dateView.setText(DateUtils.format(new Date(), getString(R.string.today_date_format)));
        refreshTodayData();
    }

    private void onAutoMeasureChanged(Boolean enabled) {
        // Turning auto-measure off while a measurement runs clears the measuring flag, publishes a
        // stop event, and shows a non-cancelable dialog. No stop command goes to the band from
        // here.
        if (!enabled && MeasureState.isMeasuring()) {
            disableAutoMeasure();
            showMeasureCorrectDialog();
        }
    }

    private void onTodayTabReselected(Bundle bundle) {
        // Only bundles carrying the Today tab id are handled. Refreshing the menstrual card here
        // picks up setting changes made on other tabs.
        if (bundle.getInt("extra_tab_item_id") == R.id.navigation_today) {

            String today = DateUtils.format(new Date(), getString(R.string.today_date_format));
            dateView.setText(today);
            refreshMenstrualCard();
        }
    }

    private void onSleepChronotypeChanged(SleepChronotypeEntity sleepChronotypeEntity) {
        updateSleepClockCard();
    }


    private void onInsightStateChanged(Boolean aBoolean) {
        // Re-reads the band first, so the rebuilt list uses the new band's capabilities.
        currentBand = OtaStateManager.getInstance().getCurrentBand();
        refreshTodayData();
    }

    private void onCardDataChanged(Integer integer) {
        refreshTodayData();
    }

    private void handleWearReminderResult(ActivityResult result) {
        // Any other result code leaves the measurement unstarted. measureType still holds the
        // tapped card's type.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 用户确认佩戴提醒后开始测量
            startMeasure();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //启动一个周期为 1 分钟的倒计时
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消计时器
        countDownTimer.cancel();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // New repository instances are created for each tap; this local insightRepository shadows
        // the field.
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        InsightRepository insightRepository = new InsightRepository();
        int viewId = view.getId();

        switch (viewId) {
            case R.id.iv_insight_close: {
                // Closing the insight card writes state 0 for today. Both buildTodayDataList and
                // showInsightCard skip a record with state 0, so the card stays gone after later
                // rebuilds.
                insightRepository.updateState(new Date(), 0);
                this.adapter.removeAt(position);
                this.adapter.notifyDataSetChanged();
                break;
            }

            case R.id.ll_insight_learn_more: {
                Intent intent = InsightDetailActivity.getCallingIntent(requireActivity());
                startActivity(intent);
                break;
            }
            case R.id.tv_reminder_ok: {
                // Acknowledging the reminder writes state 2. Because this is non-zero,
                // buildTodayDataList and showInsightCard still treat the record as showable.
                insightRepository.updateState(new Date(), 2);
                this.adapter.removeAt(position);
                this.adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_confirm:

                Logger.log("isButtonClicked: " + isButtonClicked);
                // 点击了确认按钮
                if (!isButtonClicked) {
                    isButtonClicked = true;
                    WorkoutDataModel item = (WorkoutDataModel) adapter.getItem(position);

                    // Marks the record with save type 2 and stores an intensity label derived from
                    // its steps per minute.
                    workOutRecordsRepository.updateSaveType(item.getTimeStamp(),
                            2,
                            getWorkoutIntensityText(workOutRecordsRepository, item.getTimeStamp()));

                    pendingTimeStamp = item.getTimeStamp();
                    Log.d(TAG, "onItemChildClick: adapter == " + pendingTimeStamp);

                    // The card is not removed here. The adapter releases the holder for this
                    // timestamp, and removal waits for workoutRemoved, handled in
                    // onWorkoutConfirmed with the fragment itself as lifecycle owner.
                    this.adapter.releaseWorkoutHolder(pendingTimeStamp);
                    RingApplication.eventViewModel.workoutRemoved.observe(this, this::onWorkoutConfirmed);
                }
                break;
            case R.id.tv_edit:
                // Edit sets both timestamps to the tapped workout, so either branch of
                // onDetectedTimeSelected can find the card.
                WorkoutDataModel item = (WorkoutDataModel) adapter.getItem(position);
                selectedTimeStamp = item.getTimeStamp();
                pendingTimeStamp = item.getTimeStamp();
                Intent intent = new Intent(requireActivity(), DetectedActivity.class);
                intent.putExtra("timeStamp", selectedTimeStamp);
                Log.d(TAG, "onItemChildClick: position == " + position);
                // Earlier detectedTime observers are removed first, so exactly one callback
                // handles the result of this edit.
                RingApplication.eventViewModel.detectedTime.removeObservers(this);
                RingApplication.eventViewModel.detectedTime.observe(this, this::onDetectedTimeSelected);
                startActivity(intent);
                break;
            case R.id.btn_add_band:
                startActivity(DeviceScanActivity.getCallingIntent(requireActivity()));
                break;
            case R.id.ic_close_sleep_clock:
                // Removing the sleep clock card also stores the close time, which
                // isClosedClockStale checks before the card is shown again.
                this.adapter.removeAt(position);
                GoMoreSettings.setClosedClockTime(System.currentTimeMillis());
                break;
            case R.id.ll_start_workout:
                // Starting a workout is ignored while a measurement runs or the band is charging.
                // A critical battery shows a blocking dialog instead of opening the workout list.
                if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
                    return;
                }
                if (BandBatterySettings.isBatteryCritical()) {
                    new AppDialogBuilder(requireActivity())
                            .content(R.string.dialog_device_cant_training_battery_low)
                            .positiveText(R.string.dialog_ok)
                            .onPositive(TodayFragment::dismissCannotTrainDialog)
                            .cancelable(false)
                            .show();
                    return;
                }
                startActivity(WorkoutListSelectActivity.getCallingIntent(requireActivity()));
                break;
            case R.id.ic_close_workout_detected:
                // Dismissing a detected workout writes save type 1 with an empty label and removes
                // the card at once. buildTodayDataList lists only save type 0, so the card does
                // not come back.
                workOutRecordsRepository.updateSaveType(((WorkoutDataModel) adapter.getItem(position)).getTimeStamp(), 1, "");
                this.adapter.removeAt(position);
                this.adapter.notifyDataSetChanged();

                break;
            case R.id.fl_measure:
                ItemTypeKey itemTypeKey = (ItemTypeKey) adapter.getItem(position);
                // Measure taps are ignored while another measurement runs or the band is charging.
                if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
                    return;
                }
                // The card type doubles as the measurement kind. startDeviceMeasure maps 6 to
                // blood oxygen, 8 to heart rate, 9 to HRV and 11 to stress.
                measureType = itemTypeKey.getType();

                // When the first-wear reminder applies, the measurement starts only from that
                // screen's RESULT_OK callback.
                if (MeasureState.isFirstWearReminder()) {
                    Intent activityIntent = new Intent(requireContext(), WearReminderActivity.class);
                    activityResultLauncher.launch(activityIntent);
                    return;
                }
                startMeasure();
                break;
            case R.id.ic_close_anim:
                Log.e("hj", "close");
                // Stopping needs a connected band. Otherwise a toast is shown and the measuring
                // flag stays set.
                if (!BleConnectionManager.getInstance().isDeviceConnected()) {
                    ToastHelper.show(requireActivity(), getString(R.string.band_setting_send_fail));
                    return;
                }
                // Stops the kind saved in MeasureState by startMeasure, not the tapped card's
                // type, and then clears the flag and publishes the stop.
                stopDeviceMeasure(MeasureState.getMeasureType());
                disableAutoMeasure();
                break;
            default:
                break;
        }
    }

    private void onWorkoutDeleted(Boolean aBoolean) {
        Logger.log("revomeWorkoutItem");

        // Runs when workoutRemoved fires after an edit and removes the card matching
        // pendingTimeStamp.
        removeWorkoutItem();
    }


    private static void dismissCannotTrainDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ItemTypeKey itemTypeKey = (ItemTypeKey) adapter.getItem(position);
        int typeKey = itemTypeKey.getType();
        // 去除默认点击事件及去除测量事件
        if (typeKey == 19 || typeKey == 14 || typeKey == 22) {
            return;
        }
        // Type 20 opens the insight detail unless today's record has conditionFour set to true.
        // Type 21 does nothing. Every other type goes to openDetailPage.
        if (typeKey == 19 || typeKey == 14 || typeKey == 20 || typeKey == 21) {
            if (typeKey == 20) {
                InsightEntity entity = insightRepository.findByDate(new Date());
                if (entity.getConditionFour() == null || !entity.getConditionFour())
                    startActivity(InsightDetailActivity.getCallingIntent(requireActivity()));
            }
            return;
        }
        openDetailPage(requireActivity(), typeKey);
    }


    private static void dismissBatteryLowDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private static void dismissMeasureWarningDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private void initRecyclerView() {
        binding.rcvBandData.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A fixed size plus a cache of 8 off-screen item views lets cards scrolled back into view
        // reappear without rebinding.
        binding.rcvBandData.setHasFixedSize(true);
        binding.rcvBandData.setItemViewCacheSize(8);

        // The gap between cards is 16 dp, converted to pixels for the decoration.
        int space = DensityUtils.dpToPx(requireContext(), 16);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(space);
        binding.rcvBandData.addItemDecoration(itemDecoration);

        View rcvHeaeder = LayoutInflater.from(requireContext()).inflate(R.layout.layout_today_header, binding.rcvBandData, false);

        dateView = rcvHeaeder.findViewById(R.id.today_date);
        String today = DateUtils.format(new Date(), getString(R.string.today_date_format));
        dateView.setText(today);

        // The adapter takes its first list from buildTodayDataList, and the header holding the
        // date label is added on top.
        adapter = new BandDataAdapter(requireActivity(), buildTodayDataList(), binding.rcvBandData);
        adapter.addHeaderView(rcvHeaeder);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.rcvBandData.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshHeader = new TodayRefreshHeader(getContext());
        binding.swipeBandData.setRefreshHeader(refreshHeader);
        refreshHeader.setAnimationViewJson("ani_loading.json");
        binding.swipeBandData.setEnableLoadMore(false);
        binding.swipeBandData.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                Logger.log("OnRefreshLoadMoreListener onRefresh ");
                // The spinner closes after 300 ms whether or not the band fetch has finished.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeBandData.finishRefresh();

                    }
                }, 300);
                // Sleep is ended on every pull. Without a connection, nothing else is refreshed.
                SleepEndManager.getInstance().endSleep();
                // Every pull with the ring connected fetches from it.
                if (BleConnectionManager.getInstance().isDeviceConnected()) {
                    RingApplication.eventViewModel.networkState.postValue(true);
                    BandDataManager.getInstance().refreshBandData();
                    refreshTodayData();
                    updateSleepClockCard();
                }
            }

        });
    }

    public List<ItemTypeKey> buildTodayDataList() {
        // Cards are appended in display order: type 1 when BandInfo state is false, then pending
        // detected workouts, insight, type 2, the SpO2 (15) and step (17) cards when supported,
        // the fixed cards, and the menstrual card last.
        List<ItemTypeKey> todayDataList = new ArrayList<>();

        InsightEntity entity = insightRepository.findByDate(new Date());

        if (!BandInfo.getState()) {
            todayDataList.add(new ItemTypeKey(1));
        }
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();


        // Records since yesterday, newest first. Only save type 0 records become type 22 cards
        // carrying their timestamp, so confirmed (2) and dismissed (1) records stay out.
        List<WorkOutRecordsEntity> workOutRecordsEntities = workOutRecordsRepository.listSinceYesterdayDesc();

        Log.d(TAG, "getTodayDataList: getTodayDataList === " + workOutRecordsEntities.size());

        if (!workOutRecordsEntities.isEmpty()) {
            for (int i = 0; i < workOutRecordsEntities.size(); i++) {
                if (workOutRecordsEntities.get(i).getSaveType() != null && workOutRecordsEntities.get(i).getSaveType() == 0) {
                    Log.d(TAG, "getSaveTypeISZero: getTodayDataList ===" + workOutRecordsEntities.get(i).toString());
                    todayDataList.add(new WorkoutDataModel(22, workOutRecordsEntities.get(i).getTimeStamp()));
                }
            }
        }

        // The insight card needs heart-rate support and a record with both a non-zero suggestion
        // and a non-zero state.
        if (null != currentBand && currentBand.supportsHeartRate() && entity != null && entity.getSuggest() != 0 && entity.getState() != 0) {
            Logger.log("getTodayDataList InsightEntity: " + entity.toString());
            todayDataList.add(new ItemTypeKey(20));
        }

        todayDataList.add(new ItemTypeKey(2));


        if (null != currentBand && currentBand.supportsSpo2()) {
            todayDataList.add(new ItemTypeKey(15));
        }
        if (null != currentBand && currentBand.supportsStepCount()) {
            todayDataList.add(new ItemTypeKey(17));
        }

        todayDataList.add(new ItemTypeKey(3));
        todayDataList.add(new ItemTypeKey(12));
        todayDataList.add(new ItemTypeKey(19));
        todayDataList.add(new ItemTypeKey(8));
        todayDataList.add(new ItemTypeKey(9));
        todayDataList.add(new ItemTypeKey(6));
        todayDataList.add(new ItemTypeKey(11));

        // A stored cycle setting decides when it exists. Without one, gender code 0 alone adds the
        // card.
        if (MenstrualCycleSettings.hasMenstrualCycleState()) {
            if (MenstrualCycleSettings.isMenstrualCycleEnabled()) {
                todayDataList.add(new ItemTypeKey(13));
            }
        } else {
            int type = GenderSettings.decodeGender();
            if (type == 0)
                todayDataList.add(new ItemTypeKey(13));
        }

        return todayDataList;
    }


    private void openDetailPage(Activity activity, int typeKey) {
        // Types 0 and 1 have no detail screen.
        if (typeKey < 2)
            return;

        Intent intent = null;

        // Types 3 and 15 open statistics for today's date, while 6 and 11 use id -1. Type 13 opens
        // the calendar once the cycle guide is completed, and the guide otherwise.
        switch (typeKey) {
            case 2:
                intent = ActivityDetailActivity.createIntent(activity, new Date(), typeKey, false);
                break;

            case 3:
            case 15:
                intent = BandDataStatisticsActivity.buildDateIntent(activity, new Date(), typeKey, false);
                break;

            case 8:
                intent = HeatRateStatisticsActivity.getStartIntent(activity, new Date(), false);
                break;

            case 9:
                intent = HrvStatisticsActivity.createIntent(activity, new Date(), false);
                break;
            case 6:
            case 11:
                intent = BandDataStatisticsActivity.buildIdIntent(activity, -1, typeKey, false);
                break;
            case 17:
                intent = ZenneVikDetailActivity.createIntent(activity, new Date(), typeKey, false);
                break;
            case 12:
                intent = WorkOutRecordsActivity.getCallingIntent(activity);
                break;
            case 13:
                intent = CycleGuideStatus.isCompleted() ? PhysiologicalCalendarActivity.getCallingIntent(getContext()) : PhysiologicalGuideActivity.getCallingIntent(getContext());
                break;
            default:
                break;
        }
        activity.startActivity(intent);
    }

    private void onDetectedTimeSelected(Long aLong) {
        // A value of 1 releases the holder for selectedTimeStamp and defers removal to
        // workoutRemoved. Any other value removes the card for pendingTimeStamp at once.
        if (aLong.equals(1L)) {
            adapter.releaseWorkoutHolder(selectedTimeStamp);
            RingApplication.eventViewModel.workoutRemoved.observe(this, this::onWorkoutDeleted);
        } else {
            removeWorkoutItem();
        }
    }

    private void onWorkoutConfirmed(Boolean aBoolean) {
        // Clears workoutRemoved, removes the card for pendingTimeStamp, then re-enables the
        // confirm button.
        RingApplication.eventViewModel.workoutRemoved.clear();
        removeWorkoutItem();
        isButtonClicked = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static cache, so requestRecovery fetches RecoveryManager again next time.
        recoveryManager = null;
        if (dateChangedReceiver != null) {
            // Unregisters from the same activity that registerDateReceiver registered with.
            getActivity().unregisterReceiver(dateChangedReceiver);
        }
    }

    /**
     * Receives date changes from registration in initBinding until onDestroy.
     */
    private class DateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When disconnected, the list is rebuilt from local data right away. When connected,
            // posting timeChanged routes through onTimeChanged, which also asks the band for fresh
            // data.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                // 日期已变化，刷新数据
                if (!BleConnectionManager.getInstance().isDeviceConnected()) {
                    refreshTodayData();
                } else {
                    // Connected: onTimeChanged fetches from the ring and rebuilds.
                    RingApplication.eventViewModel.timeChanged.postValue(true);
                }
            }
        }
    }


    private void refreshTodayData() {
        // setNewInstance swaps in a fresh list, so cards added outside buildTodayDataList, such as
        // the sleep clock card, disappear until added again. Some callers call
        // updateSleepClockCard right afterwards for that reason.
        adapter.setNewInstance(buildTodayDataList());
        ZenneVikEntity zenneVikEntity = ZenneVikRepository.getInstance().findByDate(new Date(System.currentTimeMillis()));
        // A missing record becomes an empty entity with a null mood, so the published value is
        // never null.
        if (zenneVikEntity == null) {
            zenneVikEntity = new ZenneVikEntity();
            zenneVikEntity.setMoodValue(null);
        }
        // Recovery and the zenneVik publish run only for SpO2-capable bands. LiveData setValue has
        // to be called on the main thread.
        if (currentBand != null && currentBand.supportsSpo2()) {
            requestRecovery();
            RingApplication.eventViewModel.zenneVik.setValue(zenneVikEntity);
        }
    }

    private void registerDateReceiver() {
        dateChangedReceiver = new DateChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens only for ACTION_DATE_CHANGED, which the platform sends when the calendar date
        // changes.
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        getActivity().registerReceiver(dateChangedReceiver, intentFilter);
    }

    private void removeMenstrualItem() {
        int removePosition = -1;
        List<ItemTypeKey> todayDataList = adapter.getData();
        Logger.log("revomeWorkoutItem_list:" + todayDataList.size());

        // Keeps the position of the last type 13 card, so at most one card is removed per call.
        for (int i = 0; i < todayDataList.size(); i++) {
            if (todayDataList.get(i).getType() == 13) {
                removePosition = i;
            }
        }
        if (removePosition >= 0) {
            adapter.removeAt(removePosition);
        }
    }

    private void removeWorkoutItem() {
        int removePosition = -1;
        List<ItemTypeKey> todayDataList = adapter.getData();
        Logger.log("revomeWorkoutItem_list:" + todayDataList.size());

        // Only type 22 WorkoutDataModel entries are compared. If several share pendingTimeStamp,
        // the last one is removed; if none match, nothing changes.
        for (int i = 0; i < todayDataList.size(); i++) {
            ItemTypeKey item = todayDataList.get(i);
            if (item.getType() == 22 && item instanceof WorkoutDataModel) {
                WorkoutDataModel detected = (WorkoutDataModel) item;
                Logger.log("revomeWorkoutItem_deleteTimeStamp: " + pendingTimeStamp + "/" + detected.getTimeStamp());
                if (detected.getTimeStamp() == pendingTimeStamp) {
                    removePosition = i;
                }
            }
        }
        Log.d(TAG, "removePosition: " + removePosition);
        if (removePosition >= 0) {
            adapter.removeAt(removePosition);
        }


    }

    private void addUnsyncedWorkouts() {
        WorkOutRecordsRepository workOutRecordsRepository = new WorkOutRecordsRepository();
        // Checks each record since yesterday against the current list rather than rebuilding it,
        // so cards already shown keep their place.
        List<WorkOutRecordsEntity> workOutRecordsEntities = workOutRecordsRepository.listSinceYesterday();
        if (!workOutRecordsEntities.isEmpty()) {
            for (int j = 0; j < workOutRecordsEntities.size(); j++) {
                Log.d(TAG, "getSaveTypeISZero_1: " + workOutRecordsEntities.get(j).toString());

                List<ItemTypeKey> todayDataList = adapter.getData();

                boolean isContain = false;
                for (int i = 0; i < todayDataList.size(); i++) {
                    ItemTypeKey item = todayDataList.get(i);
                    if (item.getType() == 22 && item instanceof WorkoutDataModel) {
                        WorkoutDataModel detected = (WorkoutDataModel) item;
                        // A record is "contained" when the list already holds its card.
                        if (detected.getTimeStamp() == workOutRecordsEntities.get(j).getTimeStamp()) {
                            Logger.log("getSaveTypeISZero_contain:");
                            isContain = true;
                            break;
                        }
                    }
                }
                if (isContain) {
                    continue;
                }

                // Without a card, a pending record (save type 0) gets one at the top, and is
                // marked shown.
                if (workOutRecordsEntities.get(j).getSaveType() != null && workOutRecordsEntities.get(j).getSaveType() == 0) {
                    Logger.log("getSaveTypeISZero_unContain:");
                    // Each insertion goes to position 0, so later records end up above earlier
                    // ones: records A then B leave B first and A second at the top.
                    adapter.addData(0, new WorkoutDataModel(22, workOutRecordsEntities.get(j).getTimeStamp()));
                    adapter.notifyDataSetChanged();
                    // The record is flagged as shown once its card has been inserted.
                    workOutRecordsRepository.setShow(workOutRecordsEntities.get(j).getTimeStamp(), true);

                    removedWorkoutCount += 1;
                }
            }
        }

    }

    private void saveInsightMessage() {
        // A new InsightConditionDify is built on each call, using the fragment's context.
        InsightConditionDify dify = new InsightConditionDify(getContext());

        // Messages are produced only for bands that support heart rate.
        if (null != currentBand && currentBand.supportsHeartRate()) {
            Logger.log("renderInsightMsg hasInsight");
            String message = dify.getCondition();

            // The condition text is computed first and saved only when isSaveTime returns false.
            if (!dify.isSaveTime()) {
                dify.saveMessage(message);
            }
        }
    }


    private void enableAutoMeasure() {
        // Sets the measuring flag and publishes a MeasureEvent with the stored type and true, for
        // observers elsewhere in the app.
        MeasureState.setMeasuring(true);
        MeasureEvent measureEvent = new MeasureEvent(MeasureState.getMeasureType(), true);
        RingApplication.eventViewModel.measureEvent.setValue(measureEvent);

    }

    private void disableAutoMeasure() {
        // Clears the flag and publishes the stored type with false. No band command is sent from
        // here.
        MeasureState.setMeasuring(false);
        MeasureEvent measureEvent = new MeasureEvent(MeasureState.getMeasureType(), false);
        RingApplication.eventViewModel.measureEvent.setValue(measureEvent);
    }

    protected void startDeviceMeasure(int measureType) {
        // Maps card types to band start commands; unknown types send nothing.
        switch (measureType) {
            case 6: {
                BandDataManager.getInstance().requestStartMeasureBloodOxygen();
            }
            break;

            case 8: {
                BandDataManager.getInstance().requestStartMeasureHeartRate();
            }
            break;

            case 9:
                BandDataManager.getInstance().requestStartMeasureHrv();
                break;

            case 11:
                BandDataManager.getInstance().requestStartMeasureStress();
                break;

            default:
                break;
        }
    }

    protected void stopDeviceMeasure(int measureType) {
        // Same mapping as startDeviceMeasure, but for stop commands.
        switch (measureType) {
            case 6: {
                BandDataManager.getInstance().requestStopMeasureBloodOxygen();
            }
            break;

            case 8:
                BandDataManager.getInstance().requestStopMeasureHeartRate();
                break;

            case 9:
                BandDataManager.getInstance().requestStopMeasureHrv();
                break;

            case 11:
                BandDataManager.getInstance().requestStopMeasureStress();
                break;

            default:
                break;
        }
    }

    private void startMeasure() {

        // The checks run in order: a connection is required, and a low battery shows a blocking
        // dialog. Only then does the device vibrate, the type get stored, the start command go
        // out, and the event get published.
        if (!BleConnectionManager.getInstance().isDeviceConnected()) {
            ToastHelper.show(requireActivity(), getString(R.string.band_setting_send_fail));
            return;
        }

        if (BandBatterySettings.isBatteryLow()) {
            new AppDialogBuilder(requireActivity()).content(R.string.dialog_device_battery_low).positiveText(R.string.dialog_ok).onPositive(TodayFragment::dismissBatteryLowDialog).cancelable(false).show
                    ();
            return;
        }

        VibrationHelper.getInstance().vibrate(requireContext());
        // The type is stored before the command is sent, so the close button later stops the same
        // kind of measurement.
        MeasureState.setMeasureType(measureType);
        startDeviceMeasure(measureType);
        enableAutoMeasure();
    }

    private void showMeasureCorrectDialog() {
        new AppDialogBuilder(requireActivity()).content(R.string.measure_correct_war_ring).positiveText(R.string.dialog_ok).onPositive(TodayFragment::dismissMeasureWarningDialog).cancelable(false).show
                ();
    }

    public String getWorkoutIntensityText(WorkOutRecordsRepository workOutRecordsRepository, Long timeStamp) {
        // Looks up the record by its start timestamp.
        WorkOutRecordsEntity entity = workOutRecordsRepository.findFirstByStartTime(timeStamp);
        TimeConverter timeConverter = new TimeConverter();
        // Start and end times are formatted as time strings and turned into minute counts by
        // DetectedActivity.timeToMinutes; the duration is end minus start.
        Long startTime = DetectedActivity.timeToMinutes(timeConverter.toTimeString(entity.getStartDate().getTime()));

        Long endTime = DetectedActivity.timeToMinutes(timeConverter.toTimeString(entity.getEndDate().getTime()));
        int duration = (int) (endTime - startTime);
        // A zero duration or a record whose isDetected is null yields the inactive label. The zero
        // check also keeps the step division below from dividing by zero.
        if (duration == 0 || entity.getIsDetected() == null) {
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        }
        //强度平均值 = 每分钟的步数总和 / 持续时间（分钟）

        int per = entity.getStep() / duration;
        // Integer steps per minute pick the label: up to 49 inactive, 50 to 99 little, 100 to 149
        // medium, 150 or more high. For example, 3600 steps over 30 minutes gives 120, which is
        // medium.
        if (per <= 49)
            return getResources().getString(R.string.workout_detected_intensity_inactive);
        if (per <= 99)
            return getResources().getString(R.string.workout_detected_intensity_little);
        if (per <= 149)
            return getResources().getString(R.string.workout_detected_intensity_medium);
        return getResources().getString(R.string.workout_detected_intensity_high);
    }


    private void refreshMenstrualCard() {
        // Returns early when neither the gender code nor the cycle flag changed since the last
        // snapshot.
        if (menstrualCycleType == GenderSettings.decodeGender() && hasMensuralCycleEnabled == MenstrualCycleSettings.isMenstrualCycleEnabled()) {
            return;
        }

        // Updates the snapshot before editing the list, so the next call compares against these
        // values.
        menstrualCycleType = GenderSettings.decodeGender();
        hasMensuralCycleEnabled = MenstrualCycleSettings.isMenstrualCycleEnabled();
        List<ItemTypeKey> todayDataList = adapter.getData();
        boolean hasMenstrualCard = false;
        for (int i = 0; i < todayDataList.size(); i++) {
            if (todayDataList.get(i).getType() == 13) {
                Logger.log("showMenstrualCycle: BandDataTypeModel.TODAY_PHYSIOLOGICAL");
                hasMenstrualCard = true;
            }
        }
        // The same rule as buildTodayDataList, applied to the live list: add the card if missing
        // when it applies, remove it otherwise.
        if (MenstrualCycleSettings.hasMenstrualCycleState()) {
            if (MenstrualCycleSettings.isMenstrualCycleEnabled()) {
                if (!hasMenstrualCard) {
                    // The card is inserted at adapter.getItemCount() - 1 rather than appended.
                    adapter.addData(adapter.getItemCount() - 1, new ItemTypeKey(13));
                }
            } else {
                removeMenstrualItem();
            }
        } else {
            if (menstrualCycleType == 0) {
                if (!hasMenstrualCard) {
                    adapter.addData(adapter.getItemCount() - 1, new ItemTypeKey(13));
                }
            } else {
                removeMenstrualItem();
            }
        }

    }


    /**
     * Static, so one cached RecoveryManager is shared by every instance of this fragment until
     * onDestroy clears it.
     */
    private static RecoveryManager recoveryManager;

    public void requestRecovery() {
        if (recoveryManager == null) {
            recoveryManager = RecoveryManager.getInstance();
        }
        // tryRequestRecovery returns whether the manager was ready to request.
        boolean isReady = recoveryManager.tryRequestRecovery();
        Logger.log("RequestRecovery  isReady:    " + isReady + "  isNetworkConnected: " + NetworkUtil.isConnected(requireActivity()));
        // The 10 countdown starts only when the last posted network state said connected, the
        // manager is ready, and NetworkUtil reports no connection right now.
        if (isNetworkConnected && isReady && !NetworkUtil.isConnected(requireActivity())) {
            //无网络情况直接进入补偿倒计时
            progressViewModel.startReconnectTimer(10);

        }

    }

}
