/*
 * Looks up the workout record whose start time equals trainingId through WorkOutRecordsRepository,
 * then writes the activity name, icon, clock times, whole minutes and steps into the holder's
 * views and starts the Lottie animation. bindViewHolder does nothing when the record or either of
 * its dates is missing. release undoes what bindViewHolder started by cancelling the animation,
 * and it also posts the removal event.
 */
package workout;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.nova.ring.R;

import app.repository.WorkOutRecordsRepository;

/**
 * Fills the Today card of a detected workout (item_today_workout_detected) from its workout
 * record: the kind of activity, start and end time, duration and steps. The edit, confirm and
 * close taps are handled by the Today screen.
 */
public class WorkoutViewHolderHelper {

    private final Context context;
    private final BaseViewHolder holder;
    /**
     * The record's start time in milliseconds, used as the lookup key; a null id leaves the card
     * unbound.
     */
    private final Long trainingId;

    public WorkoutViewHolderHelper(Context context, BaseViewHolder holder, Long trainingId) {
        this.context = context;
        this.holder = holder;
        this.trainingId = trainingId;
    }

    public void bindViewHolder() {
        // A null id skips the repository. The record is matched on its start time, which must
        // equal trainingId exactly.
        WorkOutRecordsEntity entity = trainingId == null ? null
                : new WorkOutRecordsRepository().findFirstByStartTime(trainingId);
        // Without a record or either date, no view is written. The card keeps whatever its views
        // already show, and no animation starts.
        if (entity == null || entity.getStartDate() == null || entity.getEndDate() == null) {
            return;
        }
        // A missing training type becomes -1 before its name resource is looked up.
        int trainingType = entity.getTrainingType() == null ? -1 : entity.getTrainingType();
        int nameRes = DetectedActivity.getTrainingNameRes(trainingType);
        holder.setText(R.id.tv_title, R.string.workout_detected_being_active);
        holder.setText(R.id.tv_title_1, nameRes);
        ImageView icon = holder.getView(R.id.tmiv_wkdetected);
        // The icon is chosen from the name resource, not from the training type, so both depend on
        // getTrainingNameRes.
        icon.setImageResource(DetectedActivity.getTrainingIconRes(nameRes));

        TimeConverter timeConverter = new TimeConverter();
        holder.setText(R.id.tv_time, timeConverter.toTimeString(entity.getStartDate().getTime())
                + " - " + timeConverter.toTimeString(entity.getEndDate().getTime()));
        // Duration rounds up to whole minutes: 90,001 ms gives 1.50001, shown as 2, while exactly
        // 60,000 ms gives 1.
        long minutes = (long) Math.ceil((entity.getEndDate().getTime() - entity.getStartDate().getTime()) / 60000.0);
        holder.setText(R.id.tv_time_1, String.valueOf(minutes));
        // A record without steps shows 0.
        int steps = entity.getStep() == null ? 0 : entity.getStep();
        holder.setText(R.id.tv_workout_describe, context.getString(R.string.gps_training_label_steps) + " " + steps);

        LottieAnimationView animationView = holder.getView(R.id.la_view);
        // Each bind restarts the animation; release cancels it.
        animationView.playAnimation();
    }

    /** Stops the card's animation and tells the Today screen the card can go (workoutRemoved). */
    public void release() {
        LottieAnimationView animationView = holder.getView(R.id.la_view);
        animationView.cancelAnimation();
        RingApplication.eventViewModel.workoutRemoved.postValue(true);
    }
}
