package workout;

import com.dravelio.ring.health.ItemTypeKey;

/**
 * A Today list item that stands for one workout record, found by its training id (the record's
 * time stamp).
 */
public class WorkoutTrainingModel extends ItemTypeKey {

    private final Long trainingId;

    public WorkoutTrainingModel(int type, Long trainingId) {
        super(type);
        this.trainingId = trainingId;
    }

    public Long getTrainingId() {
        return trainingId;
    }
}
