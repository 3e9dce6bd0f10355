/*
 * Drives the workout card on the main screen. The constructor fills in today's totals, picks the
 * start button's background and hides the button when no device is connected. It then subscribes
 * to app-wide events. Training-state, mode and measure events re-evaluate whether the start button
 * is enabled. Loading-state events recompute today's totals. The connect-state and connection
 * events control the button's visibility.
 */
package app.workout;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.device.settings.GoalSettings;
import app.device.settings.MeasureState;
import app.repository.WorkOutRecordsRepository;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.DateViewHolder;
import com.dravelio.ring.health.MeasureEvent;
import com.nova.ring.R;

import workout.DateTimeConverter;

import device.BleConnectionManager;

import java.util.Date;
import java.util.List;

public class WorkoutCard extends DateViewHolder {
    public WorkoutCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        updateTime(new Date());
        refreshWorkoutStats();
        // The background is chosen only here, at construction. Later events change only the icon,
        // text color and enabled state through refreshStartButton, not this drawable.
        if (MeasureState.isMeasuring() || MeasureState.isCharging()) {
            this.holder.setBackgroundResource(R.id.ll_start_workout, R.drawable.shape_main_inhibit_btn_bg_p_4);
        } else {
            this.holder.setBackgroundResource(R.id.ll_start_workout, R.drawable.selector_main_btn_bg_4);
        }

        // Hidden while no device is connected. onConnectionChanged only hides it again, and only
        // onWorkoutCountChanged (the connection state) can show it.
        this.holder.setGone(R.id.ll_start_workout, !BleConnectionManager.getInstance().isDeviceConnected());
        // Every observer casts context to AppCompatActivity, so this card must be built with an
        // AppCompatActivity as its context or the constructor throws ClassCastException.
        RingApplication.eventViewModel.workoutRecommendEvent.observeInActivity((AppCompatActivity) context, it -> {
            showRecommendation(holder, context, it);
        });

        RingApplication.eventViewModel.connectStateEvent.observeInActivity((AppCompatActivity) context, it -> {
            onWorkoutCountChanged(it);
        });
        RingApplication.eventViewModel.trainingStateEvent.observeInActivity((AppCompatActivity) context, this::onTrainingStateChanged);
        RingApplication.eventViewModel.connectionEvent.observeInActivity((AppCompatActivity) context, this::onConnectionChanged);
        RingApplication.eventViewModel.modeEvent.observeInActivity((AppCompatActivity) context, this::onModeChanged);
        RingApplication.eventViewModel.measureEvent.observeInActivity((AppCompatActivity) context, this::onWorkoutEvent);
        RingApplication.eventViewModel.loadingStateEvent.observeInActivity((AppCompatActivity) context, this::onSyncChanged);
    }

    /**
     * The Boolean payload is not read. The text is rebuilt from the current goal duration, so a
     * duration of 30 shows "30 " followed by the minute unit string.
     */
    private void showRecommendation(BaseViewHolder holder, Context context, Boolean enable) {
        if (!holder.equals(this.holder)) {
            return;
        }
        int current = GoalSettings.getCurrentGoalDuration();
        String recommendStr = current + " " + context.getString(R.string.unit_minute);
        this.holder.setText(R.id.tv_recommend_data, recommendStr);
    }

    @Override
    public void bindViewHolder() {

    }
    @Override
    public void destroy(){

    }

    /**
     * The Integer is unboxed for the comparison, so this event must never deliver null.
     */
    private void onWorkoutCountChanged(Integer count) {
        // Only the connected state (2) shows the button. Every other state hides it.
        if (count == 2) {
            holder.setVisible(R.id.ll_start_workout, true);
        } else {
            holder.setGone(R.id.ll_start_workout, true);
        }
    }

    private void onTrainingStateChanged(CRPTrainingState crpTrainingState) {
        refreshStartButton();
    }

    /**
     * A true value changes nothing, so showing the button again is left to the connect-state
     * observer.
     */
    private void onConnectionChanged(Boolean isConnected) {
        if (!isConnected) {
            holder.setGone(R.id.ll_start_workout, true);
        }
    }

    private void onModeChanged(Integer newMode) {
        refreshStartButton();
    }

    private void onWorkoutEvent(MeasureEvent event) {
        refreshStartButton();
    }

    /**
     * This override is empty, so the calls from the constructor and from refreshWorkoutStats have
     * no effect on this card.
     */
    @Override
    protected void updateTime(Date date) {
    }

    private void onSyncChanged(Boolean isSync) {
        refreshWorkoutStats();
    }

    /**
     * Totals today's records and writes the count, calories and minutes. A record counts only if
     * its training state is non-null and equal to 0, and it is not a detected record saved with
     * type 0 or 1. Minutes are rounded up per record, so two 30-second records add 1 + 1 = 2
     * minutes, not 1.
     */
    private void refreshWorkoutStats() {
        //历史次数
        List<WorkOutRecordsEntity> historyTimes = new WorkOutRecordsRepository().listByDay(new Date());
        int caloriesSum = 0;
        int durationSum = 0;
        int times = 0;
        new DateTimeConverter();
        for (int i = 0; i < historyTimes.size(); i++) {
            if (historyTimes.get(i).getTrainingState() != null) {
                // The null checks come before the Boolean is unboxed. A record with a null
                // detected flag or a null save type is therefore not skipped and can still be
                // counted.
                if (historyTimes.get(i).getIsDetected() != null &&
                        historyTimes.get(i).getSaveType() != null &&
                        historyTimes.get(i).getIsDetected() &&
                        (historyTimes.get(i).getSaveType().equals(0) || historyTimes.get(i).getSaveType().equals(1))
                ) {
                    continue;
                }

                if (historyTimes.get(i).getTrainingState() == 0) {
                    caloriesSum += historyTimes.get(i).getCalories();
                    if (historyTimes.get(i).getTrainingSeconds() != null) {
                        //时间
                        double trainingMinute = Math.ceil((double) historyTimes.get(i).getTrainingSeconds() / 60);
                        durationSum += (int) trainingMinute;
                    } else {
                        // This fallback is used when no training seconds are stored, and it needs
                        // both dates to be non-null. A span of 61000 ms gives ceil(1.017) = 2
                        // minutes.
                        Long endTime = historyTimes.get(i).getEndDate().getTime();
                        Long startTime = historyTimes.get(i).getStartDate().getTime();
                        double duration = Math.ceil((double) (endTime - startTime) / 60000);
                        durationSum += (int) (duration);
                    }
                    times++;
                }
            }

        }
        holder.setText(R.id.tv_times_value, String.valueOf(times));
        holder.setText(R.id.tv_kcal_value, String.valueOf(caloriesSum));
        holder.setText(R.id.tv_duration_value, String.valueOf(durationSum));
        // These checks run after the numeric texts are set, so any total of 0 is shown as the
        // blank placeholder instead of "0".
        if (caloriesSum == 0) {
            holder.setText(R.id.tv_kcal_value, R.string.data_blank);
        }
        if (durationSum == 0) {
            holder.setText(R.id.tv_duration_value, R.string.data_blank);
        }
        if (times == 0) {
            holder.setText(R.id.tv_times_value, R.string.data_blank);
        }
        updateTime(new Date());
    }

    /**
     * The button is enabled only while MeasureState reports idle. This method swaps the icon and
     * the label color and sets the layout's enabled flag, but never its visibility.
     */
    private void refreshStartButton() {
        boolean enabled = MeasureState.isIdle();
        ImageView imageView = (ImageView) holder.getView(R.id.iv_start_workout);
        int color = enabled ? ContextCompat.getColor(context, R.color.assist_1_white) :
                ContextCompat.getColor(context, R.color.assist_5_white_50);
        if (enabled) {
            imageView.setImageResource(R.mipmap.mainfunc_pic_exercise_btn);
        } else {
            imageView.setImageResource(R.mipmap.mainfunc_pic_exercise_btn_d);
        }
        holder.setTextColor(R.id.tv_start_workout, color);
        holder.setEnabled(R.id.ll_start_workout, enabled);
    }
}
