/*
 * Pairs a display name with a resource id, both fixed at construction. Category and training type
 * can be set later, and Lombok generates getters for all four fields.
 */
package app.workout;

import com.dravelio.ring.health.workout.WorkOutTrainingType;

import lombok.Getter;
import lombok.Setter;

@Getter
public class WorkoutItem {
    private String name;
    private int resource;
    @Setter
    private int category;
    @Setter
    private WorkOutTrainingType trainingType;

    public WorkoutItem(String name, int resource) {
        this.name = name;
        this.resource = resource;
    }
}
