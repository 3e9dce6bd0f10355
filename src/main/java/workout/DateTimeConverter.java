package workout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Workout times as "HH:mm" text (the form DetectedActivity.timeToMinutes reads back), the draft of
 * a detected workout being edited, and the selectable training types of the workout picker.
 */
public class DateTimeConverter {
    private Long startTime;
    private Long endTime;
    private Long timeStamp;
    private Float calories;
    private int step;
    private int trainingType;
    private int workoutNameRes;

    /** "HH:mm" of the moment in milliseconds; 13:05 gives "13:05". */
    public String format(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }

    public String formatTime(Long time) {
        return format(time);
    }

    public String toTime(long time) {
        return format(time);
    }

    public String convertTime(long time) {
        return format(time);
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * The steps of the draft: callers divide them by its minutes and band the cadence (up to 49
     * inactive, 50-99 little, 100-149 medium, then high), as the details screen does.
     */
    public int getTotalBpm() {
        return step;
    }

    public int getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public int getWorkoutNameRes() {
        return workoutNameRes;
    }

    public void setWorkoutNameRes(int workoutNameRes) {
        this.workoutNameRes = workoutNameRes;
    }

    /** One training type in the picker: its icon, its name and whether it is ticked. */
    public static class TrainingItem {
        private final int iconRes;
        private final int nameRes;
        private boolean selected;

        public TrainingItem(int iconRes, int nameRes) {
            this.iconRes = iconRes;
            this.nameRes = nameRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        /** The name as a string resource. */
        public int getName() {
            return nameRes;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
