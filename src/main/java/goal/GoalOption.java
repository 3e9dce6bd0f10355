package goal;

/**
 * One row of a workout goal picker: the goal value and an optional label (a food, a distance
 * name, "last target"). Rows with value 0 and no label are the blank padding rows.
 */
public class GoalOption {
    public float value;
    public String label;

    public GoalOption(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
