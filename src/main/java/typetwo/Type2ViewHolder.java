/*
 * Shows today's activity card: steps, calories and active minutes as numbers, each also as one
 * ring of a three-ring progress chart, with the step share as a grade. bindViewHolder reads
 * today's entry from ActivityRepository, and the app-wide activity event redraws the card with
 * each new entity; both go through showActivity. Goals are read from GoalSettings on every draw,
 * so a changed goal shows on the next draw.
 */
package typetwo;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.BaseHealthViewHolder;
import com.nova.ring.R;

import java.util.Date;

import app.device.settings.GoalSettings;
import app.repository.ActivityRepository;

/**
 * Today card 2: today's steps, calories and active minutes, each against its goal on the three
 * progress rings, and the share of the step goal reached.
 */
public class Type2ViewHolder extends BaseHealthViewHolder {

    public Type2ViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_sleep_ratio_title, R.string.activity_title);
        RingApplication.eventViewModel.activityEntityEvent.observeInActivity((AppCompatActivity) context, this::showActivity);
    }

    @Override
    public void bindViewHolder() {
        showActivity(ActivityRepository.getInstance().findByDate(new Date()));
    }

    private void showActivity(ActivityEntity entity) {
        // A null entity or a null field counts as zero, so an empty day draws every ring empty and
        // a grade of 0%.
        int steps = entity == null || entity.getSteps() == null ? 0 : entity.getSteps();
        float calories = entity == null || entity.getCalories() == null ? 0f : entity.getCalories();
        int minutes = entity == null || entity.getTime() == null ? 0 : entity.getTime();

        holder.setText(R.id.tv_activity_steps, String.valueOf(steps));
        // The cast drops the fraction: 245.8 kcal shows as 245.
        holder.setText(R.id.tv_activity_kcal, String.valueOf((int) calories));
        holder.setText(R.id.tv_activity_time, String.valueOf(minutes));

        float stepProgress = percent(steps, GoalSettings.getCurrentGoalSteps());
        CirclesProgressChart progressChart = holder.getView(R.id.recovery_act_progress);
        progressChart.setBar1Progress(stepProgress);
        progressChart.setBar2Progress(percent(calories, GoalSettings.getCurrentGoalCalories()));
        progressChart.setBar3Progress(percent(minutes, GoalSettings.getCurrentGoalDuration()));
        // The grade is cut to a whole number and capped like the step ring. For example, 6700
        // steps against a 10000 goal gives 67.0 and "67%", while 12000 steps gives 100 and "100%".
        holder.setText(R.id.tv_activity_grade, ((int) stepProgress) + "%");
    }

    /** Share of the goal in percent, at most 100; 0 without a goal. */
    private static float percent(float value, int goal) {
        // A zero or negative goal returns 0 instead of being divided by.
        if (goal <= 0) {
            return 0f;
        }
        return Math.min(100f, value * 100f / goal);
    }

    @Override
    public void destroy() {
    }
}
