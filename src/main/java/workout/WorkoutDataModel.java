package workout;

/**
 * The Today card of a detected workout that waits for the user (type 22), keyed by the workout
 * record's time stamp.
 */
public class WorkoutDataModel extends WorkoutTrainingModel {

    public WorkoutDataModel(int type, Long timeStamp) {
        super(type, timeStamp);
    }

    public long getTimeStamp() {
        return getTrainingId() == null ? 0L : getTrainingId();
    }
}
